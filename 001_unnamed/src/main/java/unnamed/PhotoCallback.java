package unnamed;

import com.iflytek.ui.fragment.menu.RightMenuFragment;

/**
 * Refreshes the menu list only when the photo upload succeeded.
 */
public final class PhotoCallback implements PhotoUploadFinishListener {
	private RightMenuFragment fragment;

	public PhotoCallback(RightMenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onUploadFinished(boolean success) {
		if (success) {
			RightMenuFragment.getMenuAdapter(this.fragment).notifyDataSetChanged();
		}
	}
}
