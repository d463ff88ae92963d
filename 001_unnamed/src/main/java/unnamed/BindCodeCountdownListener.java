/*
 * Drives the bind activity's code button from CountdownTimer events: it is disabled on start,
 * shows the remaining seconds on each tick, and gets its label and enabled state back on finish.
 */
package unnamed;

import com.iflytek.memcard.BindMemCardActivity;

/**
 * 验证码倒计时监听器，倒计时期间锁住获取验证码按钮，并显示倒计时秒数，倒计时结束后还原按钮状态
 */
public final class BindCodeCountdownListener implements CountdownListener {
    private BindMemCardActivity activity;

    public BindCodeCountdownListener(BindMemCardActivity act) {
        activity = act;
    }

    @Override
    public final void onTick(int seconds) {
        // Each tick disables the button again if something re-enabled it, but calls setEnabled
        // only when the button is enabled.
        if (BindMemCardActivity.getBindButton(activity).isEnabled())
            BindMemCardActivity.getBindButton(activity).setEnabled(false);
        BindMemCardActivity.getBindButton(activity).setText(String.valueOf(seconds));
    }

    @Override
    public final void onFinish() {
        // The label comes from the getsmscode string resource.
        BindMemCardActivity.getBindButton(activity).setText(activity.getString(R.string.getsmscode));
        BindMemCardActivity.getBindButton(activity).setEnabled(true);
    }

    @Override
    public final void onStart() {
        BindMemCardActivity.getBindButton(activity).setEnabled(false);
    }
}
