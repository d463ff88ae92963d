/*
 * Shows a wait dialog while online photos load. On success it puts the user's photo list into the
 * activity's adapter and redraws the grid; on either success or failure it dismisses the dialog.
 */
package unnamed;

import com.iflytek.browser.photobrowser.OnlineBrowserPhotoActivity;
import com.torbevo.kalaok.entitys.UserInfo;

import java.util.List;

public final class OnlinePhotoLoadCallback implements OnlinePhotoLoaderContract {
	private OnlineBrowserPhotoActivity activity;

	public OnlinePhotoLoadCallback(OnlineBrowserPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLoadStart() {
		if (OnlineBrowserPhotoActivity.getDialog(this.activity) == null) {
			OnlineBrowserPhotoActivity.setDialog(this.activity, new LoadingDialog(this.activity));
		}
		OnlineBrowserPhotoActivity.getDialog(this.activity).setMessage(this.activity.getString(R.string.progress_please_wait));
		OnlineBrowserPhotoActivity.getDialog(this.activity).show();
	}

	@Override
	public final void onLoadFinish(List<OnlinePhotoItem> items, UserInfo user) {
		PhotoAdapter photoAdapter = OnlineBrowserPhotoActivity.getPhotoAdapter(this.activity);
		// The adapter takes user.photos rather than the items argument, and assigns that list
		// directly instead of copying it.
		photoAdapter.photos = user.photos;
		photoAdapter.notifyDataSetChanged();

		// onLoadStart must have run first, since the dialog is created only there.
		OnlineBrowserPhotoActivity.getDialog(this.activity).dismiss();
	}

	@Override
	public final void onLoadFailed() {
		OnlineBrowserPhotoActivity.getDialog(this.activity).dismiss();
	}
}
