/*
 * Reflects tip payment stages on the waiter review screen: a progress dialog while submitting,
 * hidden again on every outcome, and a toast on error.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * 小费奖励监听者
 * 
 */
public final class RewardPayListener
  implements RewardPayCallback
{
  private WaiterEvaluatePresenter presenter;
  
  public RewardPayListener(WaiterEvaluatePresenter presenter)
  {
    this.presenter = presenter;
  }
  
  @Override
  public final void onDismissed()
  {
    this.presenter.activity.dismissProgress();
  }
  
  @Override
  public final void onSubmitting()
  {
    this.presenter.activity.showProgressById(R.string.dialog_submit_loading);
  }
  
  @Override
  public final void onPaySuccess()
  {
    // Success hides progress, reloads the waiter, updates the order and then shows a thank-you
    // dialog.
    this.presenter.activity.dismissProgress();
    
    this.presenter.loadWaiter();
    
    // Marks the in-memory attendant info as rewarded; nothing on this line sends it to the server.
    this.presenter.stockOrder.getAttendantInfo().setIsReward(true);
    
    KtvHelper.showDialogWithTitle(this.presenter.activity, "支付成功，谢谢您的打赏", new EmptyItemClickListener(this));
  }
  
  @Override
  public final void onError(BaseResultJson json)
  {
	  // 支付出错
    this.presenter.activity.dismissProgress();
    // Shows the server-supplied tip text carried in clientForTip.
    FaceUtils.showToast(json.clientForTip);
  }
  
  @Override
  public final void onCancelled()
  {
	// 支付取消
    this.presenter.activity.dismissProgress();
  }
}
