/*
 * Reacts to the end of a photo upload on the user center screen. On success it reloads the session
 * user's avatar into the activity's avatar view, with the default drawable as placeholder; on
 * error it shows a toast.
 */
package unnamed;

import com.iflytek.usr.ui.UserCenterActivity;

public final class AvatarChangeCallback implements PhotoUploadListener {
    final UserCenterActivity activity;

    public AvatarChangeCallback(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUploadDone(PhotoUploadResult photoUploadResult) {
        // The URL comes from the session user, not from the upload result, so whatever the session
        // holds right now is displayed.
        String avatarUrl = UserSession.currentUser.avatar;
        ImageLoaderHelper.getInstance().displayImage(avatarUrl, UserCenterActivity.getAvatarView(activity), R.drawable.morentouxiang, new AvatarLoadCompleteListener(this));
    }

    @Override
    public final void onUploadError(String str) {
        // A non-empty message is appended to the failure prefix; a null or empty one falls back to
        // the generic upload-failed text.
        if (KtvHelper.hasLength(str)) {
            FaceUtils.showToast(activity.getString(R.string.update_failed_prefix) + str);
        } else {
            FaceUtils.showToastResource(R.string.image_upload_failed);
        }
    }
}
