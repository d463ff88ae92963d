package unnamed;

import com.iflytek.xmmusic.xm.login.BindPhoneActivity;

public final class CountdownCallback implements CountdownListener {
    private BindPhoneActivity activity;
    public CountdownCallback(BindPhoneActivity rootAct) {
        this.activity = rootAct;
    }

    @Override
    public final void onTick(int seconds) {
        if(BindPhoneActivity.getCodeButton(activity).isEnabled()) {
            BindPhoneActivity.getCodeButton(activity).setEnabled(false);
        }


        BindPhoneActivity.getCodeButton(activity).setText(String.valueOf(seconds));
    }

    @Override
    public final void onFinish() {
        BindPhoneActivity.getCodeButton(activity).setText(this.activity.getString(R.string.send_again));
        BindPhoneActivity.getCodeButton(activity).setEnabled(true);
    }

    @Override
    public final void onStart() {
        BindPhoneActivity.getCodeButton(activity).setEnabled(false);
    }
}
