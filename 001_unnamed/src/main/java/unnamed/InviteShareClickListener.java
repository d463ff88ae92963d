/*
 * Shares the invite on click. It needs a loaded invite key and a non-empty invite URL, and
 * otherwise shows a toast and stops. A cached invite image is decoded and shared at once.
 * Otherwise the image is loaded and InviteImageLoadingListener finishes the share.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.View;

import com.iflytek.room.ui.InviteFriActivity;

import java.io.File;

public final class InviteShareClickListener implements View.OnClickListener {
    /**
     * Package-visible so InviteImageLoadingListener can reach the activity for progress and
     * sharing.
     */
    final InviteFriActivity activity;

    public InviteShareClickListener(InviteFriActivity inviteActivity) {
        this.activity = inviteActivity;
    }

    @Override
    public final void onClick(View view) {
        if (InviteFriActivity.getInviteKey(activity) == null) {
            FaceUtils.showToast("邀请码无效");
            return;
        }
        String inviteUrl = InviteFriActivity.getInviteKey(activity).getInviteUrl();
        if (KtvHelper.isEmptyString(inviteUrl)) {
            FaceUtils.showToast("分享链接无效");
            return;
        }
        File imageFile = ImageLoaderHelper.getInstance().getCachedFile(
                InviteFriActivity.getInviteKey(activity).getInviteImage());
        if (imageFile != null) {
            InviteFriActivity.onShareClick(activity, BitmapFactory.decodeFile(imageFile.getAbsolutePath()), view);
            return;
        }
        ImageLoaderHelper.getInstance().loadImage(
                InviteFriActivity.getInviteKey(activity).getInviteImage(),
                R.drawable.rect_ic_launcher, new InviteImageLoadingListener(this, view));
    }
}
