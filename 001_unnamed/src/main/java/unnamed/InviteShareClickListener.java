package unnamed;

import android.graphics.BitmapFactory;
import android.view.View;

import com.iflytek.room.ui.InviteFriActivity;

import java.io.File;

/**
 * Shares the invite. It needs an invite key and a non-empty invite URL first, or it shows a toast
 * and stops.
 */
public final class InviteShareClickListener implements View.OnClickListener {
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
        String str = InviteFriActivity.getInviteKey(activity).getInviteUrl();
        if (KtvHelper.isEmptyString(str)) {
            FaceUtils.showToast("分享链接无效");
            return;
        }
        // A cached image file is decoded synchronously and shared at once.
        File localFile = ImageLoaderHelper.getInstance().getCachedFile(
                InviteFriActivity.getInviteKey(activity).getInviteImage());
        if (localFile != null) {
            InviteFriActivity.onShareClick(activity, BitmapFactory.decodeFile(localFile.getAbsolutePath()), view);
            return;
        }
        // Otherwise the image is fetched asynchronously, and the share runs from the listener with
        // the clicked view.
        ImageLoaderHelper.getInstance().loadImage(
                InviteFriActivity.getInviteKey(activity).getInviteImage(),
                R.drawable.rect_ic_launcher, new InviteImageLoadingListener(this, view));
    }
}
