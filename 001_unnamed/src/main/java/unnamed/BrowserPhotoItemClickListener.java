/*
 * Handles a tap on a photo when the browser is used to pick a single photo. Depending on the
 * activity's upload type, it either starts cropping the tapped photo or opens the upload screen
 * with that photo's path.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.iflytek.browser.photobrowser.BrowserPhotoActivity;
import com.iflytek.ui.UploadPicActivity;
import com.iflytek.utils.EditUserPhotoUtils;

public final class BrowserPhotoItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	private BrowserPhotoActivity activity;

	public BrowserPhotoItemClickListener(BrowserPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent,
			View view, int position,
			long id) {
		// When a multi-select object is present, taps do nothing here. A null upload type also
		// does nothing, and this check keeps the switch below from running on a null enum.
		if (BrowserPhotoActivity.getMultiSelectObj(activity) == null && BrowserPhotoActivity.getUploadType(activity) != null) {
			switch (BrowserPhotoActivity.getUploadType(activity)) {
				case PHOTO :
					EditUserPhotoUtils.getInstance();
					EditUserPhotoUtils.cropPhoto(activity, Uri.parse(BrowserPhotoActivity.getPhotoAdapter(activity).getPhoto(position).getPhotoUri()));
					break;
				case PIC_SHOW:
				    UploadPicActivity.startWithPath(this.activity, BrowserPhotoActivity.getPhotoAdapter(activity).getPhoto(position).getPhotoUri(), 0);
			        break;
				default:
					break;
			}
		}
	}
}
