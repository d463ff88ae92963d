package unnamed;

import com.iflytek.ui.fragment.AbsRefreshGridViewFragment;
import com.iflytek.ui.fragment.DiyTalentUserInnerFragment;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * Ends the talent grid's refresh with each answer: the pull mode follows the code and the hint
 * shows the state.
 */
public final class TalentClickListener implements ResultListener {
	private DiyTalentUserInnerFragment fragment;

	public TalentClickListener(DiyTalentUserInnerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onResult(BaseResultJson resultJson) {
		fragment.refreshView.onRefreshComplete();
		fragment.updateMode(resultJson);
		AbsRefreshGridViewFragment.onDataLoaded(fragment, resultJson);
	}

	@Override
	public final boolean isActive() {
		return fragment.getActivity() != null && !fragment.isDetached();
	}
}
