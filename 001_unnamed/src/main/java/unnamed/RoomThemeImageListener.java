/*
 * Image listener for the room theme preview. When a load finishes or is cancelled, it displays the
 * stored imageUrl into the activity's theme ImageView. When a load fails, it shows a loading
 * placeholder drawable instead.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.iflytek.room.ui.KtvRoomSettingFragmentActivity;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public final class RoomThemeImageListener extends SimpleImageLoadingListener {

	private KtvRoomSettingFragmentActivity activity;
	/**
	 * The URL shown after the watched load ends. It can differ from the imageUri the callbacks
	 * receive.
	 */
	private String imageUrl;

	public RoomThemeImageListener(KtvRoomSettingFragmentActivity activity, String imageUrl) {
		this.activity = activity;
		this.imageUrl = imageUrl;
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		ImageLoaderHelper.getInstance().displayImage(this.imageUrl, KtvRoomSettingFragmentActivity.getThemeImageView(this.activity));
	}

	/**
	 * Cancellation is handled like completion, so the preview still gets the image.
	 */
	@Override
	public final void onLoadingCancelled(String imageUri, View view) {
		ImageLoaderHelper.getInstance().displayImage(this.imageUrl, KtvRoomSettingFragmentActivity.getThemeImageView(this.activity));
	}

	@Override
	public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		KtvRoomSettingFragmentActivity.getThemeImageView(this.activity).setImageResource(R.drawable.room_theme_detail_pic_loading);
	}

}
