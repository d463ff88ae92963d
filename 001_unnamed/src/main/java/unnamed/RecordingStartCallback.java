/*
 * Turns the stream-info reply into a layout change and a player. A video stream calls the layout
 * callback's onCancel and starts video playback. Anything else, including a failed request, calls
 * onConfirm and starts audio playback. The layout callback may be null and is then skipped, while
 * the playback callback is passed to startPlayback in every case.
 */
package unnamed;

import com.iflytek.utils.json.FastJson;
import com.iflytek.xmmusic.roombinded.rtmp.RtmpStreamInfo;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * 录制开始的 回调
 */
final class RecordingStartCallback implements ResponseCallback {
    private RecordingController controller;
    // 布局的修改
    private ConfirmCancelCallback layoutCallback;
    // 音频状态的监听
    private StreamListener playbackCallback;

    RecordingStartCallback(RecordingController recordingController, ConfirmCancelCallback layoutCallback, StreamListener playbackCallback) {
        this.controller = recordingController;
        this.layoutCallback = layoutCallback;
        this.playbackCallback = playbackCallback;
    }

    @Override
    public final void onSuccess(Object response, BaseResultJson parsedResponse) {
        // The body is read from the raw response cast to BaseResultJson, not from the parsed
        // argument, and is parsed into RtmpStreamInfo.
        RtmpStreamInfo streamInfo = FastJson.parseObject(((BaseResultJson) response).body, RtmpStreamInfo.class);

        // 播放视频
        if (streamInfo.isVideo()) {
            // 布局转变
            if (layoutCallback != null) {
                layoutCallback.onCancel();
            }

            // 开始 视频播放
            RecordingController.startPlayback(controller, true, playbackCallback);
        } else {
            // 1.布局的转变
            if (layoutCallback != null) {
                layoutCallback.onConfirm();
            }

            // 2.开始 音频播放
            RecordingController.startPlayback(controller, false, playbackCallback);
        }
    }

    @Override
    public final boolean isAlive() {
        return controller.activity == null || controller.activity.isFinishing();
    }

    /**
     * Example: if the stream-info request fails, the screen still switches to the audio layout and
     * tries audio playback.
     */
    @Override
    public final void onError(BaseResultJson parsedResponse) {
        // 1.布局的转变
        if (layoutCallback != null) {
            layoutCallback.onConfirm();
        }

        // 2.开始 音频播放
        RecordingController.startPlayback(controller, false, playbackCallback);
    }
}
