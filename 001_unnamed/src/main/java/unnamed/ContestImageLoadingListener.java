/*
 * Listens to the share image download for the contest detail screen. A finished load stores the
 * bitmap as the share image, and the cancelled, failed and completed outcomes each dismiss the
 * loading dialog.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.iflytek.ui.action.KtvContestDetailActivity;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public final class ContestImageLoadingListener implements ImageLoadingListener {
	public ContestImageLoadingListener(KtvContestDetailActivity activity) {
		this.activity = activity;
	}

	public final void onLoadingCancelled(String imageUri, View view) {
		KtvContestDetailActivity.getLoadingDialog(activity).dismiss();
	}

	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		KtvContestDetailActivity.setShareImage(activity, loadedImage);
		KtvContestDetailActivity.getLoadingDialog(activity).dismiss();
	}

	public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		KtvContestDetailActivity.getLoadingDialog(activity).dismiss();
	}

	/**
	 * Start needs no action; this listener only closes the dialog and never opens it.
	 */
	public final void onLoadingStarted(String imageUri, View view) {
	}

	private KtvContestDetailActivity activity;
}
