/*
 * Handles the member card load that MemCardPanel starts. A loaded card closes the progress dialog
 * and opens the unbind screen with it; an error toasts its message and closes the dialog.
 */
package unnamed;

import com.iflytek.memcard.MemCardBean;
import com.iflytek.memcard.UnbindMemCardActivity;

final class MemCardLoadCallback implements UnbindMemCardView {

  MemCardLoadCallback(MemCardPanel host) {
    this.host = host;
  }

  @Override
  public final void showResult(MemCardBean bean) {
    host.activity.dismissProgress();
    UnbindMemCardActivity.start(host.activity, bean);
  }

  @Override
  public final void showLoading() {}

  @Override
  public final void showError(String error) {
    FaceUtils.showToast(error);
    host.activity.dismissProgress();
  }

  private MemCardPanel host;
}
