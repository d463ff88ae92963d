/*
 * Confirms a multi-photo selection. If fewer photos are selected than the activity's required
 * minimum, it shows a dialog giving the shortfall; otherwise it finishes every activity registered
 * with AlbumManager.
 */
package unnamed;

import android.view.View;

import com.iflytek.browser.photobrowser.BrowserPhotoActivity;

/**
 * 完成选择
 */
public final class ClickListener implements View.OnClickListener {
	private BrowserPhotoActivity activity;

	public ClickListener(BrowserPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (SelectedPhotos.getInstance().selectedPhotos
				.size() < BrowserPhotoActivity
						.getMultiSelectObj(this.activity).getMin()) {
			// The shortfall is the minimum minus the selected count; for example, a minimum of 3
			// with 1 selected shows 2.
			KtvHelper.showDialogNoButton(this.activity,
					"\u5bfc\u6f14\uff0c\u8fd8\u7f3a "
							+ (BrowserPhotoActivity
									.getMultiSelectObj(this.activity)
									.getMin() - SelectedPhotos
											.getInstance().selectedPhotos
													.size())
							+ " \u5f20\u56fe\u7247\u54e6\u3002",
					"\u6715\u77e5\u9053\u4e86",
					null);
		} else {
			AlbumManager.getInstance().finishAll();
		}
	}
}
