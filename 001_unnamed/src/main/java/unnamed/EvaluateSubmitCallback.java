/*
 * Handles the reply to a review submission, keeping the submitted score so it can be shown once
 * the server accepts it.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * 提交评论的回调
 * 
 */
public final class EvaluateSubmitCallback
  implements ResponseCallback
{
	/**
	 * 评论分数
	 */
  private float score;
  private WaiterEvaluatePresenter presenter;
  
  public EvaluateSubmitCallback(WaiterEvaluatePresenter presenter, float score)
  {
    this.presenter = presenter;
    this.score = score;
  }
  
  @Override
  public final void onSuccess(Object result, BaseResultJson resultJson)
  {
    // Shows the stored score as submitted, then reloads the waiter so the screen's summary is
    // fetched again.
    this.presenter.activity.showScore(true, this.score);
    this.presenter.loadWaiter();
  }
  
  @Override
  public final boolean isAlive()
  {
    return this.presenter.activity.isFinishing();
  }
  
  @Override
  public final void onError(BaseResultJson resultJson)
  {
    // On failure only the server tip text is shown.
    FaceUtils.showToast(resultJson.clientForTip);
  }
}
