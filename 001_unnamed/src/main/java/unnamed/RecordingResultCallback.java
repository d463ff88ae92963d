/*
 * Wraps the enter-room result: it first forwards the result unchanged to the given ResultCallback,
 * then reacts to it. On failure the saved user session is restored. On success it requests the
 * stream info asynchronously and hands the reply to RecordingStartCallback with the same
 * controller, layout callback and playback callback, so playback setup begins only after a
 * successful result.
 */
package unnamed;

import com.iflytek.ui.base.BaseFragmentActivity;

/**
 * 录制的结束回调
 */
public final class RecordingResultCallback implements ResultCallback {

    /**
     * 录制
     */
    private RecordingController recorder;
    /**
     * 结果回调
     */
    private ResultCallback resultListener;

    // 修改布局
    private ConfirmCancelCallback layoutModifyCallback;
    // 获取音频状态的回调
    private StreamListener playbackCallback;

    /**
     * 构造方法
     */
    public RecordingResultCallback(RecordingController recorder, ResultCallback resultListener, ConfirmCancelCallback layoutModifyCallback, StreamListener playbackCallback) {
        this.recorder = recorder;
        this.resultListener = resultListener;
        this.layoutModifyCallback = layoutModifyCallback;
        this.playbackCallback = playbackCallback;
    }

    @Override
    public final void onResult(String s, boolean success) {
        RecordingController recorder = this.recorder;
        ResultCallback resultListener = this.resultListener;
        BaseFragmentActivity activity = this.recorder.activity;
        ConfirmCancelCallback layoutModifyCallback = this.layoutModifyCallback;
        StreamListener playbackCallback = this.playbackCallback;

        // 结果的回调
        resultListener.onResult(s, success);
        // 失败还原数据
        if (!success) {
            UserSession.restoreUser();
        }

        // 成功去获取请求流连接 及 播放器
        else {
            // The layout and playback callbacks are used only here, passed on to
            // RecordingStartCallback.
            AppUtils.resolveCall(new StreamInfoProvider()).executeAsync(new RecordingStartCallback(recorder, layoutModifyCallback, playbackCallback));
        }
    }
}
