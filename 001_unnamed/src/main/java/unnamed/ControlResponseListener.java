package unnamed;

import android.view.View;

import com.iflytek.ui.fragment.NewPlayControlFragment;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * Reply to a playControl request of the play control page: the progress view and the loading
 * dialog are closed and the server's tip is shown, whatever the result.
 */
public final class ControlResponseListener implements HttpResultCallback {
	private NewPlayControlFragment fragment;

	public ControlResponseListener(NewPlayControlFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onResult(BaseResultJson result, boolean isSuccess, Object userData) {
		NewPlayControlFragment.accessProgressView(fragment).setVisibility(View.GONE);
		LoadingDialog dialog = NewPlayControlFragment.accessLoadingDialog(fragment);
		if (dialog != null) {
			dialog.dismiss();
		}
		if (result != null && !KtvHelper.isEmptyString(result.clientForTip)) {
			FaceUtils.showToast(result.clientForTip);
		}
	}

	@Override
	public final boolean isSuccess(BaseResultJson result) {
		return result != null && result.code == 100;
	}

	/**
	 * Replies that arrive after the fragment was detached are dropped.
	 */
	@Override
	public final boolean isCancelled() {
		return fragment.detached;
	}
}
