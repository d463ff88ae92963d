package unnamed;

import com.iflytek.ui.custommv.SelectPhotoActivity;

public final class PhotoUploadListener3 implements PhotoUploadListener {
    private SelectPhotoActivity activity;

    public PhotoUploadListener3(SelectPhotoActivity activity2) {
        this.activity = activity2;
    }

    /**
     * The upload button stays disabled from the first onStart until onFinished. onError and
     * onComplete do not enable it again.
     */
    public final void onStart(int uploadIndex) {
        new StringBuilder("开始上传: ").append(uploadIndex);
        Logger.flush();
        SelectPhotoActivity.getUploadButton(this.activity).setEnabled(false);
    }

    public final void onError(int uploadIndex) {
        new StringBuilder("上传错误: ").append(uploadIndex);
        Logger.flush();
    }

    public final void onComplete(int uploadIndex) {
        new StringBuilder("上传完成: ").append(uploadIndex);
        Logger.flush();
    }

    public final void onFinished() {
        SelectPhotoActivity.getUploadButton(this.activity).setEnabled(true);
    }
}
