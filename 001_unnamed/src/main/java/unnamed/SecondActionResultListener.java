package unnamed;

/**
 * Shows a toast only when success is false. error is never read.
 */
final class SecondActionResultListener implements ResultCallback {
	private SecondActionClickListener owner;

	SecondActionResultListener(SecondActionClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onResult(String error, boolean success) {
		if (!success) {
			FaceUtils.showToast(owner.activity.getString(R.string.fail_exit_room));
		}
	}
}
