/*
 * Stand-in for ijkplayer's VideoView widget (not served, old API, with the app's setIsMute and
 * setPause): Android's VideoView with ijkplayer-style listeners. The listeners get this view as
 * their player.
 */
package tv.danmaku.ijk.media.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VideoView extends android.widget.VideoView implements IMediaPlayer {
    /** The MediaPlayer of the current video, once it is prepared. */
    private MediaPlayer player;
    private boolean mute;
    private IMediaPlayer.OnPreparedListener preparedListener;
    private IMediaPlayer.OnBufferingUpdateListener bufferingListener;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                player = mp;
                applyVolume();
                applyBufferingListener();
                if (preparedListener != null) {
                    preparedListener.onPrepared(VideoView.this);
                }
            }
        });
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnErrorListener(final IMediaPlayer.OnErrorListener listener) {
        super.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return listener.onError(VideoView.this, what, extra);
            }
        });
    }

    public void setOnCompletionListener(final IMediaPlayer.OnCompletionListener listener) {
        super.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                listener.onCompletion(VideoView.this);
            }
        });
    }

    public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener listener) {
        bufferingListener = listener;
        applyBufferingListener();
    }

    @Override
    public void stopPlayback() {
        // The MediaPlayer is released with the video.
        player = null;
        super.stopPlayback();
    }

    public void setIsMute(boolean mute) {
        this.mute = mute;
        applyVolume();
    }

    /** true pauses the video while the screen is away; false leaves it as it is. */
    public void setPause(boolean pause) {
        if (pause) {
            pause();
        }
    }

    private void applyVolume() {
        if (player != null) {
            float volume = mute ? 0f : 1f;
            player.setVolume(volume, volume);
        }
    }

    private void applyBufferingListener() {
        if (player != null && bufferingListener != null) {
            player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    bufferingListener.onBufferingUpdate(VideoView.this, percent);
                }
            });
        }
    }
}
