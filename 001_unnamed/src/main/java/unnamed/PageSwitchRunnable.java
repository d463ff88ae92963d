/*
 * Keeps a looping ViewPager cycling. Landing on index 0 jumps without animation to page count
 * minus 2, and landing on the last index jumps to page 1. For example, with 5 pages, index 0 goes
 * to 3 and index 4 goes to 1.
 */
package unnamed;

import com.iflytek.selectsong.SelectSongMainFrg;

public final class PageSwitchRunnable implements Runnable {

	private SelectSongMainFrg fragment;

	private int index;

	public PageSwitchRunnable(SelectSongMainFrg fragment, int index) {
		this.fragment = fragment;
		this.index = index;
	}

	@Override
	public final void run() {
		if (this.index == 0) {
			this.fragment.viewPager.setCurrentItem(SelectSongMainFrg.getPageCount(this.fragment) - 2, false);
		} else if (this.index == SelectSongMainFrg.getPageCount(this.fragment) - 1) {
			this.fragment.viewPager.setCurrentItem(1, false);
		}
	}

}
