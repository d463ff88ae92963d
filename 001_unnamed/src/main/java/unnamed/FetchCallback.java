/*
 * Handles the reply to the "picToPhoto" request: the loading dialog is dismissed first, then the
 * reply's message shows as a toast unless the reply is null, has code 100 or has an empty message.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class FetchCallback implements HttpResultCallback {
	private ChatPresenter presenter;

	FetchCallback(ChatPresenter presenter) {
		super();
		this.presenter = presenter;
	}

	@Override
	public final void onResult(BaseResultJson response, boolean isError, Object extra) {
		if (presenter.loadingDialog != null) {
			presenter.loadingDialog.dismiss();
		}
		if (response == null || 100 == response.code || !KtvHelper.hasLength(response.message)) {
			return;
		}
		FaceUtils.showToast(response.message);
	}

	@Override
	public final boolean isSuccess(BaseResultJson n) {
		// Returns false for every response.
		return false;
	}

	@Override
	public final boolean isCancelled() {
		// Results are treated as cancelled once the activity is finishing.
		return this.presenter.activity.isFinishing();
	}
}
