package unnamed;

import android.view.View;

import com.iflytek.ui.fragment.NewPlayControlFragment;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * Handles the reply to the call-service request of the play control page: the progress view is
 * hidden and the server's tip is shown either way.
 */
public final class PlayQueueCallback implements ResponseCallback<BaseResultJson> {
	private NewPlayControlFragment fragment;

	public PlayQueueCallback(NewPlayControlFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onSuccess(BaseResultJson result, BaseResultJson resultJson) {
		NewPlayControlFragment.accessProgressView(fragment).setVisibility(View.GONE);
		FaceUtils.showToast(resultJson.clientForTip);
	}

	@Override
	public final void onError(BaseResultJson resultJson) {
		NewPlayControlFragment.accessProgressView(fragment).setVisibility(View.GONE);
		FaceUtils.showToast(resultJson.clientForTip);
	}

	@Override
	public final boolean isAlive() {
		return fragment.detached;
	}
}
