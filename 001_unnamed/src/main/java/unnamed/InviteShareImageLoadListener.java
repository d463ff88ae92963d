/*
 * Image-loading listener that fills the invite activity's share helper once the invite image load
 * ends. On success the loaded bitmap becomes the share picture. On failure a bundled launcher
 * drawable is decoded instead, so sharing still has a thumbnail. Both paths pass the same image
 * URL, title, info text and invite link from the bean.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.iflytek.req.factory.bean.InviteKeyBean;
import com.iflytek.room.ui.InviteFriActivity;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 异步加载邀请分享页图片
 */
final class InviteShareImageLoadListener extends SimpleImageLoadingListener {

	private InviteKeyBean bean;

	/**
	 * Supplies the activity whose share helper and resources both callbacks use.
	 */
	private InviteKeyCallback owner;

	InviteShareImageLoadListener(InviteKeyCallback owner, InviteKeyBean bean) {
		this.owner = owner;
		this.bean = bean;
	}


	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		InviteFriActivity.getShareHelper(this.owner.activity).setShareData(loadedImage, this.bean.getInviteImage(), this.bean.getInviteInfo2().getTitle(), this.bean.getInviteInfo(), this.bean.getInviteUrl());
	}

	@Override
	public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		InviteFriActivity.getShareHelper(this.owner.activity).setShareData(
				BitmapFactory.decodeResource(this.owner.activity.getResources(), R.drawable.rect_ic_launcher),
				this.bean.getInviteImage(),
				this.bean.getInviteInfo2().getTitle(),
				this.bean.getInviteInfo(), this.bean.getInviteUrl());
	}

}
