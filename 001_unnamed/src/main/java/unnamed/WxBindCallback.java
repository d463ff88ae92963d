/*
 * Reports the outcome of WeChat authorization for BindWXAcitivy: an auth that needs binding hands
 * the login task back to the activity, while failure, denial and cancellation each show their own
 * toast and close the screen.
 */
package unnamed;

import com.iflytek.xmmusic.xm.login.BindWXAcitivy;

public final class WxBindCallback implements AuthStateListener {
    private BindWXAcitivy activity;
    private WeChatLogin task;
    public WxBindCallback(BindWXAcitivy act, WeChatLogin task) {
        this.activity = act;
        this.task = task;
    }

    @Override
    public final void onNeedBind() {
        BindWXAcitivy.onWeixinAuthed(this.activity, this.task);
    }

    @Override
    public final void onFailed() {
        FaceUtils.showToast("绑定失败");
        this.activity.finish();
    }

    @Override
    public final void onDenied() {
       FaceUtils.showToast("权限被拒绝");
       this.activity.finish();
    }

    @Override
    public final void onCancel() {
        FaceUtils.showToast("绑定取消");
        this.activity.finish();

    }
}
