/*
 * Updates the send-sound view's countdown text on each tick and notifies the view's timeout
 * listener when the countdown ends.
 */
package unnamed;

import com.iflytek.xmmusic.roombinded.sendspeech.SendSoundView;

public final class SendSoundProgressListener implements CountdownListener {

    private SendSoundView view;

    public SendSoundProgressListener(SendSoundView view) {
        this.view = view;
    }

    @Override
    public final void onTick(int step) {
        // step is in seconds and is converted to milliseconds for formatting; only the second
        // colon-separated part is shown, so the formatted text needs a colon.
        String text = KtvHelper.formatDuration(step * 1000);
        SendSoundView.getTimeText(view).setText(text.split(":")[1]);
    }

    @Override
    public final void onFinish() {
        if (SendSoundView.getTimeoutListener(view) != null) {
            SendSoundView.getTimeoutListener(view).onStep(SendSoundView.getRecorder(view).defaultSeconds - 1);
        }
        if (SendSoundView.getTimeoutListener(view) != null) {
            SendSoundView.getTimeoutListener(view).onTick();
        }
    }

    @Override
    public final void onStart() {
    }
}
