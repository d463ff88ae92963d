/*
 * StreamPlayer implementation around IjkMediaPlayer. Each play call discards the current player
 * and builds a new one with HTTP range detection disabled and an RV32 overlay format. It then
 * attaches prepared, error, completion and buffering listeners, each given this controller, and
 * prepares asynchronously. pause, resume and setMute act only while a player exists. stop and
 * release both tear the player down and leave the field null, after which isPlaying is false until
 * the next play.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.KtvApplication;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.option.AvFourCC;
import tv.danmaku.ijk.media.player.option.format.AvFormatOption_HttpDetectRangeSupport;

/**
 * 控制播放
 */
public final class IjkPlayerController implements StreamPlayer {

    /**
     * Replaced on every play and null after release; pause, resume, release, isPlaying and setMute
     * check it for null before use.
     */
    IjkMediaPlayer player;

    /**
     * 播放监听
     */
    PlayerListener listener;

    public IjkPlayerController() {
        resetPlayer();
    }

    /**
     * Releasing the old player before allocating the new one leaves only one player per
     * controller.
     */
    private void resetPlayer() {
        if (player != null) {
            player.release();
            player = null;
        }

        player = new IjkMediaPlayer();

        player.setAvOption(AvFormatOption_HttpDetectRangeSupport.Disable);
        player.setOverlayFormat(AvFourCC.SDL_FCC_RV32);
    }

    /**
     * 设置监听
     */
    @Override
    public final void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    /**
     * 播放流连接
     */
    @Override
    public final void play(String url) {
        // Exceptions from setDataSource or preparation are only printed, so a bad URL throws
        // nothing to the caller and play has no return value to check.
        try {
            resetPlayer();

            // set up listeners
            player.setDataSource(url);
            player.setOnPreparedListener(new PlayerPreparedListener(this));
            player.setOnErrorListener(new PlayerErrorListener(this));
            player.setOnCompletionListener(new PlayerCompletionListener(this));
            player.setOnBufferingUpdateListener(new PlayerBufferingListener(this));

            // prepare
            player.prepareAsync();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 暂停播放
     */
    @Override
    public final void pause() {
        if (player != null) {
            player.pause();
        }
    }

    /**
     * 恢复播放状态
     */
    @Override
    public final void resume() {
        // start() is used to continue after pause; the call is skipped when player is null, for
        // example after stop.
        if (player != null) {
            player.start();
        }
    }

    /**
     * 停止播放
     */
    @Override
    public final void stop() {
        release();
    }

    /**
     * 释放链接资源
     */
    @Override
    public final void release() {
        if (player == null) {
            return;
        }
        // stop() and release() share one try, so an exception is printed and the field is still
        // cleared afterwards.
        try {
            player.stop();
            player.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        player = null;
    }

    /**
     * 返回是否正在播放
     */
    @Override
    public final boolean isPlaying() {
        return this.player != null && this.player.isPlaying();
    }

    @Override
    public final void setMute(boolean mute) {
        if (player != null) {
            player.setIsMute(mute, KtvApplication.getInstance());
        }
    }
}
