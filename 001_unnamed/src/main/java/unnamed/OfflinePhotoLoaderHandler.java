/*
 * Turns the loader's messages into callback calls on the handler's thread: what 0 starts the load,
 * and what 1 finishes it with the list carried in obj. Each call is skipped when no callback is
 * set.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.List;

final class OfflinePhotoLoaderHandler extends Handler {
	private OfflinePhotoLoader loader;

	OfflinePhotoLoaderHandler(OfflinePhotoLoader loader) {
		this.loader = loader;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 0:
			if (this.loader.callback != null) {
				this.loader.callback.onLoadStart();
			}
			break;
		case 1:
			if (this.loader.callback != null) {
				this.loader.callback.onLoadFinish((List) message.obj);
			}
			break;
		case 2:
			if (this.loader.callback != null) {
				Object obj = message.obj;
			}
			break;
		default:
			break;
		}
	}
}
