/*
 * Maps stream playback events onto the chat activity's status display through the activity's
 * static helpers. An error or exhausted retries show the failure view, a URL switch refreshes the
 * connecting view, and a stop hides the status. Every event except the stop also calls
 * Logger.error().
 */
package unnamed;

import com.iflytek.xmmusic.roombinded.NewXMCompChatActivity;

/**
 * 获取聊天的 音视频 回调
 */
public final class ChatPlaybackCallback implements StreamListener {
    private NewXMCompChatActivity activity;

    public ChatPlaybackCallback(NewXMCompChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlaybackStarted() {
        NewXMCompChatActivity.showFailure(activity);
        Logger.error();
    }

    @Override
    public final void onPlaybackError() {
        NewXMCompChatActivity.showFailure(activity);
        Logger.error();
    }

    @Override
    public final void onPlaybackStopped() {
        NewXMCompChatActivity.hideStatus(activity);
    }

    @Override
    public final void onRetriesExhausted() {
        Logger.error();
        NewXMCompChatActivity.showFailure(activity);
    }

    @Override
    public final void onSwitchingUrl() {
        NewXMCompChatActivity.refreshConnecting(activity);
        Logger.error();
    }
}
