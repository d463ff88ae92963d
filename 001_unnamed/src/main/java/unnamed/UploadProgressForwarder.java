/*
 * Passes each step value from the upload chain to the task's listener, and does nothing when the
 * listener is null.
 */
package unnamed;

final class UploadProgressForwarder implements StepProgressListener {
	private UploadPhotosTask task;

	UploadProgressForwarder(UploadPhotosTask uploadPhotosTask) {
		this.task = uploadPhotosTask;
	}

	@Override
	public void onStepComplete(int i) {
		if (task.callback != null) {
			task.callback.onProgress(i);
		}
	}
}
