/*
 * Redraws MyFragment's list through its adapter once a photo upload ends, but only when the upload
 * succeeded; a failed upload changes nothing.
 */
package unnamed;

import com.iflytek.xmmusic.my.MyFragment;

public final class MyFragmentRefreshCallback implements PhotoUploadFinishListener {
	private MyFragment fragment;

	public MyFragmentRefreshCallback(MyFragment myFragment) {
		this.fragment = myFragment;
	}

	@Override
	public final void onUploadFinished(boolean success) {
		if (success) {
			MyFragment.getAdapter(this.fragment).notifyDataSetChanged();
		}
	}
}
