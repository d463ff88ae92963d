/*
 * Finishes an avatar reload started by AvatarChangeCallback: when the image loader delivers a
 * usable bitmap, it sets it on the user center avatar view and passes it, with the VIP icon view,
 * to DateUtils.applyBitmapBackground.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.iflytek.usr.ui.UserCenterActivity;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class AvatarLoadCompleteListener extends SimpleImageLoadingListener
{
    private AvatarChangeCallback owner;

    AvatarLoadCompleteListener(AvatarChangeCallback avatarChangeCallback)
    {
        this.owner = avatarChangeCallback;
    }

    public final void onLoadingComplete(String s, View view, Bitmap bitmap)
    {
        super.onLoadingComplete(s, view, bitmap);
        // A null or recycled bitmap, or a paused activity, skips both view updates entirely.
        if(bitmap != null && !bitmap.isRecycled() && !UserCenterActivity.isPaused(this.owner.activity))
        {
            UserCenterActivity.getAvatarView(this.owner.activity).setImageBitmap(bitmap);
            DateUtils.applyBitmapBackground(bitmap, UserCenterActivity.getVipIconView(this.owner.activity));
        }
    }
}
