/*
 * Background task that uploads the processed picture at the jump's handledPicPath. doInBackground
 * performs the upload, and onResult dismisses progress and then picks one of three outcomes.
 */
package unnamed;

import com.iflytek.ui.UploadPicActivity;
import com.iflytek.xmmusic.ui.selectphoto.PicShowPhotoJump;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * <p/>
 * 异步上传图片
 * 
 */
public final class PicUploadTask implements BackgroundTask {
    private PicShowPhotoJump jump;

    public PicUploadTask(PicShowPhotoJump photoJump) {
        this.jump = photoJump;
    }

    public Object doInBackground() {
        return uploadPic();
    }

    public void onResult(Object uploadResult) {
        BaseResultJson result = (BaseResultJson) uploadResult;
        this.jump.activity.dismissProgress();
        // Code 100 counts as success. Any other code shows the server message only if it has text,
        // so a non-100 code with an empty message shows nothing.
        if ((result != null) && ((100 != result.code))
                && (KtvHelper.hasLength(result.message))) {
            FaceUtils.showToast(result.message);
        }
        if (result != null && (100 == result.code)) {
            UploadPicActivity.startWithPath(this.jump.activity, "file://"
                    + this.jump.handledPicPath, 0);
        }
        if (result == null) {
            FaceUtils.showToastResource(R.string.loading_failed);
        }
    }

    private BaseResultJson uploadPic() {
        BaseResultJson result = null;
        try {
            // Exceptions are caught here, so onResult gets null and shows the generic failure
            // toast.
            result = KtvHelper.uploadBigPicShow(this.jump.handledPicPath, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
