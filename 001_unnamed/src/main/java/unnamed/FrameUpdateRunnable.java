/*
 * Sets the sound view's icon to the frame at MicAnimationTask's current index, on the main thread.
 */
package unnamed;

import com.iflytek.xmmusic.roombinded.sendspeech.SendSoundView;

final class FrameUpdateRunnable implements Runnable {
    private MicAnimationTask task;

    FrameUpdateRunnable(MicAnimationTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // The index may already have reached the array length by the time this runs.
        if (task.frameIndex < task.frameIcons.length) {
            SendSoundView.getIconView(task.view).setImageResource(task.frameIcons[task.frameIndex]);
        }
    }
}
