/*
 * Handles the outcome of an avatar upload from the info-edit screen. Both outcomes hide the
 * progress dialog and show a fixed toast; success also redisplays the uploaded local file in the
 * avatar view.
 */
package unnamed;

import com.iflytek.req.factory.bean.UploadPhotoRes;
import com.iflytek.usr.ui.MyInfoModifyActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class AvatarUploadCallback implements UploadListener {
    private String avatarPath;
    private MyInfoModifyActivity activity;

    public AvatarUploadCallback(MyInfoModifyActivity activity, String path) {
        this.activity = activity;
        this.avatarPath = path;
    }

    public final void onUploadSuccess(UploadPhotoRes uploadPhotoRes, BaseResultJson baseResultJson) {
        this.activity.dismissProgress();
        String picPath = "file://" + this.avatarPath;
        ImageLoaderHelper.getInstance().removeCachedImage(picPath);
        ImageLoaderHelper.getInstance().displayImage(picPath, MyInfoModifyActivity.getAvatarView(this.activity));
        FaceUtils.showToast("头像上传成功");
    }

    public final void onUploadFailure(BaseResultJson baseResultJson) {
        this.activity.dismissProgress();
        FaceUtils.showToast("头像上传失败");
    }
}
