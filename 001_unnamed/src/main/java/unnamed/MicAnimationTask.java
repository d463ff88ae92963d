/*
 * Animates a microphone icon from a timer thread: run cycles through three frame drawables,
 * sleeping 200 ms and then posting a FrameUpdateRunnable to the main thread for each frame, so one
 * cycle takes 600 ms. Setting running to false ends the loop within one frame; run itself sets it
 * to true first.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.iflytek.xmmusic.roombinded.sendspeech.SendSoundView;

import java.util.TimerTask;

public final class MicAnimationTask extends TimerTask {

    public volatile boolean running;
    int frameIndex;
    final SendSoundView view;
    int[] frameIcons = {R.drawable.voice_one, R.drawable.voice_two, R.drawable.voice_three};

    public MicAnimationTask(SendSoundView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        running = true;
        Handler handler = new Handler(Looper.getMainLooper());
        while (running) {
            try {
                for (frameIndex = 0; running && frameIndex < frameIcons.length; frameIndex++) {
                    Thread.sleep(200L);
                    handler.post(new FrameUpdateRunnable(this));
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

}
