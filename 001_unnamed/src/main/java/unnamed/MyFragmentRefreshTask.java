/*
 * Runnable that reloads user details for the MyFragment held by the given callback.
 */
package unnamed;

import com.iflytek.xmmusic.my.MyFragment;

final class MyFragmentRefreshTask implements Runnable {
	private MyFragmentUserInfoCallback callback;

	MyFragmentRefreshTask(MyFragmentUserInfoCallback cb) {
		this.callback = cb;
	}

	@Override
	public final void run() {
		MyFragment.triggerLoadUserDetail(callback.fragment);
	}
}
