/*
 * Shows the avatar loaded for MyInfoActivity. A null or recycled bitmap puts the default_avatar
 * drawable in the avatar view. A usable one goes into the avatar view and is passed with the
 * background view to DateUtils.applyToBackground. Unlike AvatarImageLoadListener, it does not
 * check whether the activity is paused.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.iflytek.xmmusic.activitys.MyInfoActivity;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 头像加载监听
 *
 */
public final class MyInfoAvatarLoadListener extends SimpleImageLoadingListener {

	public MyInfoAvatarLoadListener(MyInfoActivity activity) {
		this.activity = activity;
	}

	/* 异步读取一个图片，读取成功时的提示 */
	@Override
	public final void onLoadingComplete(String uri, View view, Bitmap bitmap) {
		super.onLoadingComplete(uri, view, bitmap);

		if (bitmap == null || bitmap.isRecycled()) {
			MyInfoActivity.getAvatarView(activity).setImageResource(
					R.drawable.default_avatar);
		} else {
			MyInfoActivity.getAvatarView(activity).setImageBitmap(bitmap);
			DateUtils.applyToBackground(bitmap, MyInfoActivity.getAvatarBgView(activity));
		}
	}

	private MyInfoActivity activity;

}
