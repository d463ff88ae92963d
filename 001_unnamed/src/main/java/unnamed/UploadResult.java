package unnamed;

import java.util.concurrent.Future;

/**
 * Handle of an upload running in the background.
 */
final class UploadResult {
	private Future<?> future;

	UploadResult(Future<?> future) {
		this.future = future;
	}
}
