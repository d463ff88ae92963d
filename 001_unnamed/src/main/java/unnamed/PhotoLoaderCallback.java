/*
 * Receives the start and the end of a photo load, together with the loaded photos.
 */
package unnamed;

import com.iflytek.browser.photobrowser.IPhotoInfoListener;

import java.util.List;

public abstract interface PhotoLoaderCallback {
	public abstract void onLoadStart();

	public abstract void onLoadFinish(List<IPhotoInfoListener> photos);
}
