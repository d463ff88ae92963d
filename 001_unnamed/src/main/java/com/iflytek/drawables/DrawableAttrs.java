/*
 * Collects one drawable per view state through chained setters that take either a Drawable or a
 * resource id. Resource ids become drawables through mContext from BaseAttrs, so that context must
 * be set before any int setter is called.
 */
package com.iflytek.drawables;

import android.graphics.drawable.Drawable;

/**
 * 各状态（普通、按下、选中、勾选、不可用）下的图片，用来生成 StateListDrawable。
 * 没有设置的状态为 null。
 */
public class DrawableAttrs
  extends BaseAttrs
{
  private Drawable normalDrawable;
  private Drawable pressedDrawable;
  private Drawable selectedDrawable;
  private Drawable checkedDrawable;
  private Drawable disableDrawable;

  public DrawableAttrs()
  {
  }

  private Drawable load(int resId)
  {
    // Resources.getDrawable(int) throws Resources.NotFoundException for an unknown id.
    return mContext.getResources().getDrawable(resId);
  }

  public DrawableAttrs setNormalDrawable(Drawable drawable)
  {
    this.normalDrawable = drawable;
    // Returning this lets calls be chained, for example new
    // DrawableAttrs().setNormalDrawable(a).setPressedDrawable(b).
    return this;
  }

  public DrawableAttrs setNormalDrawable(int resId)
  {
    // The int form only loads the resource and then stores it through the Drawable form.
    return setNormalDrawable(load(resId));
  }

  public DrawableAttrs setPressedDrawable(Drawable drawable)
  {
    this.pressedDrawable = drawable;
    return this;
  }

  public DrawableAttrs setPressedDrawable(int resId)
  {
    return setPressedDrawable(load(resId));
  }

  public DrawableAttrs setSelectedDrawable(Drawable drawable)
  {
    this.selectedDrawable = drawable;
    return this;
  }

  public Drawable getNormalDrawable()
  {
    return this.normalDrawable;
  }

  public Drawable getPressedDrawable()
  {
    return this.pressedDrawable;
  }

  public Drawable getSelectedDrawable()
  {
    return this.selectedDrawable;
  }

  public Drawable getCheckedDrawable()
  {
    return this.checkedDrawable;
  }

  public Drawable getDisableDrawable()
  {
    return this.disableDrawable;
  }
}
