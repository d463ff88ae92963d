/*
 * Turns a tap in the online photo grid into a start of the upload screen for the tapped photo.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.iflytek.browser.photobrowser.OnlineBrowserPhotoActivity;
import com.iflytek.ui.UploadPicActivity;

/**
 * Opens the upload screen for the tapped online photo. It uses getRealPhotoUri, not getPhotoUri.
 */
public final class OnlinePhotoItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	private OnlineBrowserPhotoActivity activity;

	public OnlinePhotoItemClickListener(OnlineBrowserPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
    	// The position indexes the activity's photo adapter, so it must follow that adapter's
    	// order; the trailing 0 goes to startWithPath unchanged.
    	UploadPicActivity.startWithPath(this.activity, OnlineBrowserPhotoActivity.getPhotoAdapter(activity).getPhoto(position).getRealPhotoUri(), 0);
	}
}
