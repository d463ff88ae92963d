/*
 * Base for drawable attribute classes; each instance gets the KtvApplication context and a shared
 * -1 constant.
 */
package com.iflytek.drawables;

import android.content.Context;

import com.iflytek.utils.json.Jsonable;
import com.iflytek.xmmusic.activitys.KtvApplication;

public class BaseAttrs
  implements Jsonable
{
  public static final int INVAILD_VALUE = -1;
  protected Context mContext = KtvApplication.getInstance();

  protected BaseAttrs()
  {
  }
}
