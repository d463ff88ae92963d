/*
 * Receives a star rating's new score after a star is clicked.
 */
package unnamed;

/**
 * 星级评论状态监听者
 * 
 */
public abstract interface StarRatingListener
{
  void onScoreChanged(int newScore);
}
