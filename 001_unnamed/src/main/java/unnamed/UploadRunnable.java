/*
 * Runs the loader's media query as a background task. If loading is still set when the result
 * arrives, it posts the list to the loader's handler as message 1, which leads to onLoadFinish.
 */
package unnamed;

import android.os.Message;

import java.util.List;

public final class UploadRunnable implements
		BackgroundTask {
	private OfflinePhotoLoader loader;

	public UploadRunnable(OfflinePhotoLoader loader) {
		this.loader = loader;
	}

	@Override
	public final Object doInBackground() {
		return this.loader.queryPhotos();
	}

	@Override
	public final void onResult(Object result) {
		List list = (List) result;
		if (this.loader.loading) {
			Message message = Message.obtain();
			message.what = 1;
			message.obj = list;
			this.loader.handler.sendMessage(message);
		}
	}
}
