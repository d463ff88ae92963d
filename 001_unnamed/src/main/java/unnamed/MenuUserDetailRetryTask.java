package unnamed;

import com.iflytek.ui.fragment.menu.RightMenuFragment;

/**
 * Sends the right-hand menu's user-detail request again for the fragment held by the callback.
 */
final class MenuUserDetailRetryTask implements Runnable {
	private MenuUserDetailCallback callback;

	MenuUserDetailRetryTask(MenuUserDetailCallback cb) {
		this.callback = cb;
	}

	@Override
	public final void run() {
		RightMenuFragment.reloadUserDetail(callback.fragment);
	}
}
