/*
 * Shows the held reply's message as a toast, or a fixed fallback text when the message has no
 * length.
 */
package unnamed;

public final class ToastRunnable implements Runnable {
	private ResultHolder holder;

	public ToastRunnable(ResultHolder h) {
		holder = h;
	}

	@Override
	public final void run() {
		FaceUtils.showToast(KtvHelper.hasLength(holder.result.message) ? holder.result.message : "KTV暂停营业中，请稍后再试");
	}
}
