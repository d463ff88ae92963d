/*
 * When playback completes, moves the player back to the start without calling start again; the
 * activity argument is not kept.
 */
package unnamed;

import android.media.MediaPlayer;

import com.iflytek.xmmusic.activitys.TwoDimensionalCodeActivity;

public final class PlaybackLoopListener implements MediaPlayer.OnCompletionListener {
    public PlaybackLoopListener(TwoDimensionalCodeActivity activity) {
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        mp.seekTo(0);
    }
}
