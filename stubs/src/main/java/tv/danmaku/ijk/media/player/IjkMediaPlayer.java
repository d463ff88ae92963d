/*
 * Stand-in for ijkplayer's IjkMediaPlayer (not served, old API): hands everything on to Android's
 * MediaPlayer. The ffmpeg options have no MediaPlayer counterpart and change nothing.
 */
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.IOException;

import tv.danmaku.ijk.media.player.option.AvFourCC;
import tv.danmaku.ijk.media.player.option.format.AvFormatOption_HttpDetectRangeSupport;

/**
 * Wraps one Android MediaPlayer, made along with this object, and hands each call straight to it;
 * each listener is wrapped so its callback names this object, not the MediaPlayer, as the player.
 */
public class IjkMediaPlayer implements IMediaPlayer {
    private final MediaPlayer player = new MediaPlayer();

    public void setAvOption(AvFormatOption_HttpDetectRangeSupport option) {
    }

    public void setOverlayFormat(AvFourCC format) {
    }

    public void setDataSource(String path) throws IOException {
        player.setDataSource(path);
    }

    public void setOnPreparedListener(final IMediaPlayer.OnPreparedListener listener) {
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                listener.onPrepared(IjkMediaPlayer.this);
            }
        });
    }

    public void setOnErrorListener(final IMediaPlayer.OnErrorListener listener) {
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return listener.onError(IjkMediaPlayer.this, what, extra);
            }
        });
    }

    public void setOnCompletionListener(final IMediaPlayer.OnCompletionListener listener) {
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                listener.onCompletion(IjkMediaPlayer.this);
            }
        });
    }

    public void setOnBufferingUpdateListener(final IMediaPlayer.OnBufferingUpdateListener listener) {
        player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                listener.onBufferingUpdate(IjkMediaPlayer.this, percent);
            }
        });
    }

    public void prepareAsync() {
        player.prepareAsync();
    }

    public void start() {
        player.start();
    }

    public void pause() {
        player.pause();
    }

    public void stop() {
        player.stop();
    }

    public void release() {
        player.release();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void setIsMute(boolean mute, Context context) {
        float volume = mute ? 0f : 1f;
        player.setVolume(volume, volume);
    }
}
