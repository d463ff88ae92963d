/*
 * Receives the result of an audio file download for a RecordingController, hiding its progress
 * indicator and then either handing the downloaded file to the controller's media session or
 * telling the user that the download failed.
 */
package unnamed;

import com.lidroid.xutils.download.IDownLoadListener;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.io.File;

final class AudioDownloadListener implements IDownLoadListener {
    private RecordingController controller;

    AudioDownloadListener(RecordingController controller) {
        this.controller = controller;
    }

    @Override
    public final void onSuccess(ResponseInfo<File> info) {
        controller.activity.dismissProgress();
        // info.result is the downloaded local File, which becomes the media session's data source.
        controller.mediaSession.setDataSource(info.result);
    }

    @Override
    public final void onLoading(long total, long current, boolean isUploading) {
    }

    @Override
    public final void onFailure(HttpException error, String msg) {
        controller.activity.dismissProgress();
        FaceUtils.showToast("下载音频文件失败!");
    }

    @Override
    public final void onCancel() {
    }
}
