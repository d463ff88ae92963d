package unnamed;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.File;

/**
 * Plays one audio file or URL at a time with the platform MediaPlayer. A new play stops the
 * previous sound.
 */
public final class AudioPlayer {

    private MediaPlayer player;

    public AudioPlayer() {
    }

    public final void play(File file) {
        if (file != null) {
            play(file.getAbsolutePath());
        }
    }

    /**
     * Starts as soon as the source is prepared.
     */
    public final void play(String path) {
        open(path, true);
    }

    /**
     * Loads and prepares the file without starting it.
     */
    public final void setDataSource(File file) {
        if (file != null) {
            open(file.getAbsolutePath(), false);
        }
    }

    public final void stop() {
        if (player != null) {
            try {
                if (player.isPlaying()) {
                    player.stop();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    public final void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void open(String path, final boolean start) {
        release();
        if (KtvHelper.isEmptyString(path)) {
            return;
        }
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (start) {
                    mp.start();
                }
            }
        });
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            release();
        }
    }
}
