/*
 * Starts the upload activity's image picker; UploadImageLoadingListener posts this task once its
 * image has finished loading.
 */
package unnamed;

import com.iflytek.ui.UploadPicActivity;

final class UploadCompleteTask implements Runnable {
	UploadCompleteTask(UploadImageLoadingListener listener) {
		this.listener = listener;
	}

	public final void run() {
		UploadPicActivity.getImagePicker(listener.activity).start();
	}

	private UploadImageLoadingListener listener;
}
