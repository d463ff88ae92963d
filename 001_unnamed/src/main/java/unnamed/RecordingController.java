/*
 * Coordinates a room session's recording and remote stream for a chat screen. startPlayback picks
 * a player for the stream type and wires it into the shared StreamController. While the network is
 * up, it also registers a connectivity receiver, subscribes the stream to the event bus, polls
 * stream info every five seconds and fetches the stream at once. Recording runs through
 * startRecording, then uploadRecording or shareRecording, both of which stop the current Recorder.
 * releaseResources undoes the playback setup, and stopAndExit logs out, saves the user back,
 * releases resources through a TaskRunner and finishes the activity.
 */
package unnamed;

import android.content.IntentFilter;

import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.torbevo.kalaok.entitys.UserInfo;
import com.torbevo.kalaok.utils.Const;
import com.lidroid.xutils.download.DownLoadUtil;
import com.lidroid.xutils.download.IDownLoadListener;

import java.io.IOException;
import java.util.Date;
import java.util.Timer;

import tv.danmaku.ijk.media.widget.VideoView;

/**
 * 录制控制类
 */
public final class RecordingController {
    /**
     * Shared with the upload and stream callbacks, which use it for progress dialogs and
     * isFinishing checks.
     */
    public BaseFragmentActivity activity;

    /**
     * 录制器
     */
    private Recorder recorder;

    /**
     * 音频控制
     */
    AudioPlayer mediaSession;

    /**
     * 音频状态
     */
    StreamController state;


    /**
     * 视频播放控件
     */
    VideoView videoView;

    /**
     * 是否静音
     */
    boolean muted;

    /**
     * Sent with the RoomRequest by UploadCallback; nothing in this class assigns it, so it stays 0
     * unless it is set from outside.
     */
    public int recordTime;

    /**
     * 上传工具
     */
    private AudioUploader uploader;

    /**
     * 下载监听
     */
    private IDownLoadListener downloadListener = new AudioDownloadListener(this);

    /**
     * 构造方法
     */
    public RecordingController(BaseFragmentActivity activity) {
        // Leaves videoView null; startPlayback hands that null to VideoViewPlayerFactory if the
        // stream turns out to be video.
        this(activity, null);
    }

    /**
     * 构造方法
     */
    public RecordingController(BaseFragmentActivity activity, VideoView videoView) {
        this.activity = activity;
        this.mediaSession = new AudioPlayer();
        this.state = new StreamController();
        this.videoView = videoView;
    }

    /**
     * 根据流类型创建播放器， 并在有网络时开始监听网络和定时拉取流
     */
    static void startPlayback(RecordingController controller, boolean isVideo, StreamListener listener) {
        // The flag picks the factory: false gives IjkPlayerFactory, and true gives
        // VideoViewPlayerFactory on the stored videoView.
        PlayerFactory factory = !isVideo ? new IjkPlayerFactory() : new VideoViewPlayerFactory(controller.videoView);
        StreamController stream = controller.state;
        stream.listener = listener;
        stream.player = factory.createPlayer();
        // Player events go to a PlayerCallback on the stream, and the UrlCursor gets the same
        // player, so both depend on createPlayer having run first.
        stream.player.setListener(new PlayerCallback(stream));
        stream.cursor = new UrlCursor(stream.player);
        StreamController stream1 = controller.state;
        // Without a network only failed is set: no receiver, subscription or timer is started, and
        // nothing is fetched.
        if (!NetworkMonitor.isNetworkAvailable(KtvApplication.getInstance())) {
            stream1.failed = true;
        } else {
            // finished marks that the connectivity receiver is registered; releaseResources
            // unregisters only when it is true, and then resets it.
            stream1.finished = true;
            stream1.failed = false;
            stream1.currentStreamInfo = null;
            NetworkMonitor monitor = stream1.networkMonitor;
            monitor.listener = new NetworkChangeListener(stream1);
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            monitor.context.registerReceiver(monitor.receiver, filter);
            // Unregistering before registering keeps a second startPlayback from subscribing the
            // same stream twice.
            AppComponent.getInstance().eventBus.unregister(stream1);
            AppComponent.getInstance().eventBus.register(stream1);
            // Cancelling the old timer keeps a single poll loop. The new timer runs
            // StreamInfoPollTask now and then every 5000 ms.
            if (stream1.pollTimer != null) {
                stream1.pollTimer.cancel();
            }
            stream1.pollTimer = new Timer();
            stream1.pollTimer.schedule(new StreamInfoPollTask(stream1), new Date(), 5000L);
            stream1.fetchStream();
        }
    }

    /**
     * 显示确认对话框
     */
    public final void showStopDialog() {
        // The confirm button runs RecordingStopClickListener, which calls stopAndExit; the cancel
        // button has no listener.
        KtvHelper.showDialogFull(activity, activity.getResources().getString(R.string.stop_recording_confirm), null, activity.getResources().getString(R.string.dialog_yes_button), activity.getResources().getString(R.string.dialog_cancel_button), new RecordingStopClickListener(this), null);
    }

    /**
     * 退出房间操作
     */
    public final void stopAndExit() {
        // 退出房间
        KtvHelper.showConfirmWithContext(activity, new NoopResultCallback(this));
        // The current user is captured before the logout and handed to saveUser after it.
        UserInfo userInfo = UserSession.getCurrentUser();
        FaceUtils.logoutWithoutContext();
        UserSessionManager.saveUser(userInfo);
        // Release runs through a TaskRunner calling UploadCompleteCallback, and the activity is
        // finished right after that task is started.
        new TaskRunner<Void>().execute(new UploadCompleteCallback(this));
        activity.finish();
    }

    /**
     * 开始录制
     */
    public final void startRecording() {
        try {
            // Each call creates a new Recorder and starts its engine with that recorder's config;
            // on a start IOException it is logged and the recorder is cleared.
            recorder = new Recorder();
            Recorder recorder = this.recorder;
            recorder.engine.start(recorder.config);
        } catch (IOException e) {
            e.printStackTrace();
            this.recorder = null;
        }
    }

    /**
     * 上传录制视频
     */
    public final void uploadRecording() {
        if (recorder == null) {
            return;
        }
        // The dialog is dismissed by UploadCallback.onFailure, or by UploadResultCallback once the
        // room request answers.
        activity.showProgressById(R.string.progress_please_wait);
        // 停止录制
        Recorder recorder2 = recorder;
        // The recorder is stopped before the file name and absolute path from its config naming
        // are passed to the uploader.
        recorder2.stop();
        // 上传
        uploader = new AudioUploader(new AudioUploadInfo(recorder2.config.getNaming().getFileName(), recorder2.config.getNaming().getAbsFilePath()), new UploadCallback(this));
        uploader.upload();
    }

    /**
     * 分享
     */
    public final void shareRecording() {
        if (recorder == null) {
            return;
        }
        // Sharing stops the recording and passes the result of stop() to ShareHelper; the recorder
        // field is kept.
        ShareHelper.share(recorder.stop());
    }

    /**
     * 释放资源
     */
    public final void releaseResources() {
        // The receiver is unregistered only if startPlayback registered it. The bus
        // unsubscription, both timer cancels and the player release run on every call.
        mediaSession.release();
        StreamController stream = state;
        if (stream.finished) {
            stream.finished = false;
            NetworkMonitor monitor = stream.networkMonitor;
            monitor.context.unregisterReceiver(monitor.receiver);
            monitor.listener = null;
        }
        AppComponent.getInstance().eventBus.unregister(stream);
        stream.pollTimer.cancel();
        stream.timeoutTimer.cancel();
        if (stream.player != null) {
            stream.player.release();
        }
    }

    /**
     * 设置音频静音
     */
    public final void setMute(boolean mute) {
        StreamController stream = state;
        if (stream.player != null) {
            stream.player.setMute(mute);
        }
    }

    /**
     * 下载文件
     */
    public final void downloadFile(String url) {
        activity.showProgressById(R.string.progress_please_wait);
        // Any download of this url with this listener is stopped before a new one starts into the
        // speech cache directory.
        DownLoadUtil.instance().stopDownload(url, downloadListener);
        DownLoadUtil.instance().startDownLoad(url, Const.downloadCacheSpeechDir, downloadListener);
    }
}
