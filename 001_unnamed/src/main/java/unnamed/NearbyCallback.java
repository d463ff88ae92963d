/*
 * Delivers the nearby-KTV response to the main fragment. A success passes the parsed poster items
 * and the raw response to showNearbyResult. An error dismisses the progress indicator and shows
 * the error.
 */
package unnamed;

import com.iflytek.xmmusic.ui.main.NewMainFrg;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.List;

/**
 * <p/>
 * nearby KTV 回调函数(MainFrg)
 */
public final class NearbyCallback implements ResponseCallback {
	private NewMainFrg fragment;

	public NearbyCallback(NewMainFrg mainFragment) {
		this.fragment = mainFragment;
	}

	public void onSuccess(Object result, BaseResultJson resultJson) {
		@SuppressWarnings("unchecked")
		List<NearbyKtvPosterItem> items = (List<NearbyKtvPosterItem>) result;
		NewMainFrg.showNearbyResult(this.fragment, items, resultJson);
	}

	public boolean isAlive() {
		return NewMainFrg.getActivity(this.fragment).isFinishing();
	}

	public void onError(BaseResultJson resultJson) {
		NewMainFrg.getActivity(this.fragment).dismissProgress();
		NewMainFrg.showError(this.fragment, resultJson);
	}
}
