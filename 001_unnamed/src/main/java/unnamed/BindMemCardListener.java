/*
 * Receives the bind task's progress and result for BindMemCardActivity, and stops the shared code
 * countdown once the bind ends either way.
 */
package unnamed;

import com.iflytek.memcard.BindMemCardActivity;
import com.iflytek.memcard.MemCardBean;

public final class BindMemCardListener implements UnbindMemCardView {
    private BindMemCardActivity activity;

    public BindMemCardListener(BindMemCardActivity act) {
        activity = act;
    }

    @Override
    public final void showLoading() {
        activity.showProgressById(R.string.loading);
    }

    @Override
    public final void showResult(MemCardBean data) {
        // The countdown is stopped first, so its ticks no longer change the button after the bind
        // result arrives.
        CountdownTimer.getInstance().stop();

        activity.dismissProgress();
        // A guest is sent to doBindLogin with the card, which leads on to BindLoginCallback. A
        // logged-in user gets the card id stored on the current user at once.
        if (!FaceUtils.isLoggedIn()) { // 先登录
            BindMemCardActivity.doBindLogin(activity, data);
        } else { // 直接成功
            UserSession.currentUser.setHmCardId(data.getCardId());
            FaceUtils.showToast("绑定会员卡成功");
            BindMemCardActivity.onBindSuccess(activity, data);
        }
    }

    @Override
    public final void showError(String reason) {
        // With the countdown stopped, the error path resets the code button itself, using a
        // literal label.
        CountdownTimer.getInstance().stop();
        BindMemCardActivity.getBindButton(activity).setEnabled(true);
        BindMemCardActivity.getBindButton(activity).setText("获取验证码");
        activity.dismissProgress();

        FaceUtils.showToast(reason);
    }
}
