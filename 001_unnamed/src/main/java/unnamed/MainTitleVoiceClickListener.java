package unnamed;

import android.view.View;

import com.iflytek.ui.HomeFragmentActivity;
import com.iflytek.ui.fragment.BaseMainTitleFragment;
import com.iflytek.ui.fragment.menu.ContainerFragment;
import com.iflytek.ui.picksong.SelectSongVoiceFragment;

/**
 * Voice button of the main title bar: opens voice song search in the page's container; on the
 * older home's other pages it shows or hides the right menu.
 */
public final class MainTitleVoiceClickListener implements View.OnClickListener {
	private BaseMainTitleFragment fragment;

	public MainTitleVoiceClickListener(BaseMainTitleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		if (!(fragment.getParentFragment() instanceof ContainerFragment)) {
			if (fragment.getActivity() instanceof HomeFragmentActivity) {
				View menuView = HomeFragmentActivity.getRightMenu((HomeFragmentActivity) fragment.getActivity()).getView();
				menuView.setVisibility(menuView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			}
			return;
		}
		((ContainerFragment) fragment.getParentFragment())
				.setContentFragment(new SelectSongVoiceFragment());
	}
}
