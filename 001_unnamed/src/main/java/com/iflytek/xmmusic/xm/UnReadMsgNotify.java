package com.iflytek.xmmusic.xm;

import com.iflytek.utils.json.Jsonable;

/**
 * Holds no fields, so it carries no data beyond its type.
 */
public class UnReadMsgNotify implements Jsonable {
}
