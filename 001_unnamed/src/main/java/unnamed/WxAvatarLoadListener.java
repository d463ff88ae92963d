/*
 * Loads a WeChat user's avatar during phone binding. The loaded image is taken from the image
 * loader's disk cache and uploaded as this user's avatar, and WxAvatarUploadCallback finishes the
 * binding from the upload result.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.iflytek.xmmusic.xm.login.BindPhoneActivity;
import com.torbevo.kalaok.entitys.UserInfo;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;

/**
 * Every outcome ends in onBindSuccess. A loaded avatar is uploaded first, while cancel, failure or
 * an exception skip the upload.
 */
public final class WxAvatarLoadListener extends SimpleImageLoadingListener {
    /**
     * Both fields are package-visible so that WxAvatarUploadCallback can read the activity and the
     * user.
     */
    final BindPhoneActivity activity;
    final UserInfo userInfo;
    public WxAvatarLoadListener(BindPhoneActivity rootObj, UserInfo user) {
        this.activity = rootObj;
        this.userInfo = user;
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        try {
            // The upload uses the cached file, not the decoded bitmap.
            File file = ImageLoaderHelper.getInstance().getCachedFile(imageUri);
            // The post header gets this user's uid and token before the upload starts.
            UserSession.postHeader.uid = String.valueOf(this.userInfo.uid);
            UserSession.postHeader.utoken = this.userInfo.utoken;
            PhotoUploader uploader = new PhotoUploader();
            WxAvatarUploadCallback callback = new WxAvatarUploadCallback(this);
            uploader.uploadAvatarAsync(file, callback);
        } catch (Exception e) {
            // Any exception skips the upload but still finishes the binding.
            BindPhoneActivity.onBindSuccess(this.activity, this.userInfo);
            e.printStackTrace();
        }

    }

    @Override
    public final void onLoadingCancelled(String imageUri, View view) {
        BindPhoneActivity.onBindSuccess(this.activity, this.userInfo);
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason reason) {
        BindPhoneActivity.onBindSuccess(this.activity, this.userInfo);
    }
}
