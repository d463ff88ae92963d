/*
 * Reloads the list from the start after a delete reports that the list may be empty, but only when
 * the fragment's adapter holds no items.
 */
package unnamed;

import com.iflytek.custommv.ui.MyMvListFrg;

public final class MyMvListEmptyListener implements OnEmptyListener {
	private MyMvListFrg fragment;

	public MyMvListEmptyListener(MyMvListFrg myMvListFrg) {
		this.fragment = myMvListFrg;
	}

	@Override
	public final void onEmpty() {
		if (fragment.getAdapter().getCount() == 0) {
			fragment.refreshFromStart();
		}
	}
}
