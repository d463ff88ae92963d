/*
 * Starts the image picker of the given upload activity when run, so that the start can be posted
 * as a task.
 */
package unnamed;

import com.iflytek.ui.UploadPicActivity;

public final class UploadPicStartTask implements Runnable {
	public UploadPicStartTask(UploadPicActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		UploadPicActivity.getImagePicker(activity).start();
	}

	private UploadPicActivity activity;
}
