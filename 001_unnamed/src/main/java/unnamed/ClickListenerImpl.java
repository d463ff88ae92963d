package unnamed;

import android.view.View;

import com.iflytek.ui.fragment.menu.BoxGameListFragment;

/**
 * Click on the game list's hint view: the same as the page's reload button.
 */
public final class ClickListenerImpl implements View.OnClickListener {
	private BoxGameListFragment fragment;

	public ClickListenerImpl(BoxGameListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		fragment.onClick(v);
	}
}
