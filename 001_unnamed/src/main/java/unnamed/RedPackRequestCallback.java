/*
 * Handles the reply to a red pack list action for RedPackListFragmentActivity. It first dismisses
 * the loading dialog. On success it resets and refreshes the fragment at the current index;
 * otherwise it shows a toast.
 */
package unnamed;

import com.iflytek.redpack.ui.RedPackListFragmentActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * 红包列表页的请求回调
 *
 */
public final class RedPackRequestCallback implements HttpResultCallback
{
  private RedPackListFragmentActivity activity;

  public RedPackRequestCallback(RedPackListFragmentActivity listActivity) {
    this.activity = listActivity;
  }

  @Override
  public final boolean isCancelled() {
    // The request counts as cancelled once the activity is finishing.
    return this.activity.isFinishing();
  }

  @Override
  public final boolean isSuccess(BaseResultJson json) {
    // Only a result code of exactly 100 counts as success.
    return json.code == 100;
    }

  @Override
  public final void onResult(BaseResultJson json, boolean succeeded, Object userData)
  {
    // The dialog is dismissed on both outcomes.
    RedPackListFragmentActivity.getLoadingDialog(this.activity).dismiss();
    // 成功后刷新当前页
    if (succeeded)
    {
      RedPackListFragmentActivity.getFragments(this.activity)[RedPackListFragmentActivity.getCurrentIndex(this.activity)].getListHelper().reset();
      RedPackListFragmentActivity.getFragments(this.activity)[RedPackListFragmentActivity.getCurrentIndex(this.activity)].refresh();
      return;
    }
    FaceUtils.showToast(this.activity.getString(R.string.req_and_login_toast));
  }
}
