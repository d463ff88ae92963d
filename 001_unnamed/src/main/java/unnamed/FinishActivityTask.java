/*
 * Closes the upload activity held by a HideAndFinishListener, and also removes the photo selection
 * activity from the activity stack by its class name.
 */
package unnamed;

import com.iflytek.xmmusic.ui.selectphoto.XMSelectPhotoActivity;

final class FinishActivityTask implements Runnable {
	FinishActivityTask(HideAndFinishListener listener) {
		this.listener = listener;
	}

	public final void run() {
		listener.activity.finish();
		ActivityStack.getInstance().finishActivity(XMSelectPhotoActivity.class.getName());
	}

	private HideAndFinishListener listener;
}
