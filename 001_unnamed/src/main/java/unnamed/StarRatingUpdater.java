/*
 * Redraws a star row by selecting the first newScore stars and clearing the rest.
 */
package unnamed;

import android.widget.ImageView;

import com.iflytek.xmmusic.order.service.StarsLinearLayout;

public final class StarRatingUpdater
  implements StarRatingListener
{
  public StarRatingUpdater(StarsLinearLayout starsLinearLayout)
  {
    this.starsLayout = starsLinearLayout;
  }
  
  @Override
  public final void onScoreChanged(int newScore)
  {
    for (int i = 0; i < StarsLinearLayout.getStarParams(this.starsLayout).starCount; i++)
    {
      // With five stars and score 3, stars 0 to 2 are selected and 3 to 4 cleared; a score above
      // the count selects all of them.
      if (i < newScore) {
        ((ImageView)StarsLinearLayout.getStarViews(this.starsLayout).get(i)).setSelected(true);
      } else {
        ((ImageView)StarsLinearLayout.getStarViews(this.starsLayout).get(i)).setSelected(false);
      }
    }
  }
  
  private StarsLinearLayout starsLayout;
}
