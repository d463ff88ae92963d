/*
 * Receives the image loader's result for a poster download and hands a bitmap to the owning item's
 * drawPoster on both failure and completion, so a poster file is rendered even when the download
 * fails.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.iflytek.xmmusic.activitys.KtvApplication;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 图片下载监听
 */
final class PosterLoadListener extends SimpleImageLoadingListener
{
	/**
	 * 下载失败
	 */
	@Override
	public final void onLoadingFailed(String imageUri, View view, FailReason failReason)
	{
		super.onLoadingFailed(imageUri, view, failReason);
		// On failure the decoded placeholder drawable becomes the poster background.
		owner.drawPoster(BitmapFactory.decodeResource(KtvApplication.getInstance().getResources(), owner.placeholderRes));
	}
	
	/**
	 * 下载完成
	 */
	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
	{
		super.onLoadingComplete(imageUri, view, loadedImage);
		
		// A null bitmap on completion is handled the same way as a failure.
		if(loadedImage == null)
		{
			owner.drawPoster(BitmapFactory.decodeResource(KtvApplication.getInstance().getResources(), owner.placeholderRes));
		}
		else
		{
			owner.drawPoster(loadedImage);
		}
	}
	
	private NearbyKtvPosterItem owner;
	
	/***
	 * 构造函数
	 * @param owner 所有者
	 */
	PosterLoadListener(NearbyKtvPosterItem owner)
	{
		this.owner = owner;
	}
}
