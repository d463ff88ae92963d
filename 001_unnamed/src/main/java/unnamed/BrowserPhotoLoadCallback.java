/*
 * Shows a wait dialog on the photo browser while photos load. When loading ends, it dismisses the
 * dialog and hands the loaded list to the activity.
 */
package unnamed;

import com.iflytek.browser.photobrowser.BrowserPhotoActivity;
import com.iflytek.browser.photobrowser.IPhotoInfoListener;

import java.util.List;

public final class BrowserPhotoLoadCallback implements PhotoLoaderCallback {
	private BrowserPhotoActivity activity;

	public BrowserPhotoLoadCallback(BrowserPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLoadStart() {
		// The dialog is created once per activity and reused on later loads.
		if (BrowserPhotoActivity.getDialog(this.activity) == null) {
			BrowserPhotoActivity.setDialog(this.activity,
					new LoadingDialog(this.activity));
		}

		BrowserPhotoActivity.getDialog(this.activity).setMessage(
				this.activity.getString(R.string.plz_wait_dialog_tips));
		BrowserPhotoActivity.getDialog(this.activity).show();
	}

	@Override
	public final void onLoadFinish(List<IPhotoInfoListener> photos) {
		// Relies on onLoadStart having run first, because the dialog is only created there.
		BrowserPhotoActivity.getDialog(this.activity).dismiss();

		BrowserPhotoActivity.loadPhotos(this.activity, photos);
	}
}
