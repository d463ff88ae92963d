/*
 * Sets a star rating's score from the clicked star's zero-based index and notifies that rating's
 * listener.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.order.service.StarsLinearLayout;

/**
 * 星级评论点击事件监听者
 * 
 */
public final class StarClickListener
  implements View.OnClickListener
{
	/**
	 * 星级评论控件
	 */
  private StarsLinearLayout starsLayout;
  /**
   * 被点击的星的位置
   */
  private int index;
  
  public StarClickListener(StarsLinearLayout starsLayout, int index)
  {
    this.starsLayout = starsLayout;
    this.index = index;
  }
  
  @Override
  public final void onClick(View clickedView)
  {
    StarRating starRating = StarsLinearLayout.getStarAdapter(this.starsLayout);
    // Index 0 gives score 1 and index 4 gives score 5, so scores start at one.
    starRating.score = (this.index + 1);
    // With no listener the score changes silently.
    if (starRating.listener != null) {
      starRating.listener.onScoreChanged(starRating.score);
    }
  }
}
