/*
 * Star row settings, defaulting to five stars, a score of three and 5dp padding.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.iflytek.xmmusic.activitys.KtvApplication;

public final class StarParams
{
  public Drawable emptyDrawable;
  public int padding = defaultPadding;
  public int score = 3;
  /**
   * Computed once at class load, before any instance reads it for padding.
   */
  private static int defaultPadding = DensityUtils.dp2px(KtvApplication.getInstance(), 5.0F);
  public int starCount = 5;
  public Drawable starDrawable;
  public boolean touchable;
}
