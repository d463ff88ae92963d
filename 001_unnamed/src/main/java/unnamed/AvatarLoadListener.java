/*
 * Image-loader callback for the user center avatar. A usable bitmap goes into the avatar view and,
 * with the VIP icon view, to DateUtils.applyBitmapBackground; otherwise the default avatar
 * drawable is shown.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.iflytek.usr.ui.UserCenterActivity;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public final class AvatarLoadListener extends SimpleImageLoadingListener {
    private UserCenterActivity activity;

    public AvatarLoadListener(UserCenterActivity activity) {
        this.activity = activity;
    }

    public final void onLoadingComplete(String str, View view, Bitmap bitmap) {
        super.onLoadingComplete(str, view, bitmap);
        // Unlike AvatarLoadCompleteListener, this does not check whether the activity is paused,
        // and it falls back to the default image instead of doing nothing.
        if (bitmap == null || bitmap.isRecycled()) {
            UserCenterActivity.getAvatarView(activity).setImageResource(R.drawable.morentouxiang);
            return;
        }
        UserCenterActivity.getAvatarView(activity).setImageBitmap(bitmap);
        DateUtils.applyBitmapBackground(bitmap, UserCenterActivity.getVipIconView(activity));
    }
}
