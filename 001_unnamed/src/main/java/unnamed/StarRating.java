package unnamed;

/**
 * 星级评论
 * 
 */
public final class StarRating
{
	/**
	 * 评论的分数
	 */
  public int score;
  /**
   * 星级评论状态监听者
   */
  StarRatingListener listener;
  
  /**
   * 
   * @param ratingListener 星级评论监听者
   */
  public StarRating(StarRatingListener ratingListener)
  {
    // score starts at 0; StarClickListener later sets it to the clicked index plus one.
    this.listener = ratingListener;
  }
}
