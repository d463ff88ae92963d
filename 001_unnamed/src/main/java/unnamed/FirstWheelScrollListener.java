/*
 * Tracks whether the first wheel of a ThreeColWheelView is scrolling and, once it stops, sends the
 * outer listener one change built from the stored indices.
 */
package unnamed;

import com.iflytek.xmmusic.ktv.reserve.ThreeColWheelView;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

public final class FirstWheelScrollListener implements OnWheelScrollListener {
	public FirstWheelScrollListener(ThreeColWheelView seqWheelView) {
		wheel = seqWheelView;
	}

	private ThreeColWheelView wheel;

	@Override
	public void onScrollingStarted(WheelView view) {
		ThreeColWheelView.setScrolling1(wheel, true);
	}

	@Override
	public void onScrollingFinished(WheelView view) {
		ThreeColWheelView.setScrolling1(wheel, false);
		// Changes made mid-scroll were held back by FirstWheelChangedListener; the last old and
		// new index it saved are reported here.
		if (ThreeColWheelView.getChangedListener1(wheel) != null && !ThreeColWheelView.isScrolling1(wheel)) {
			ThreeColWheelView.getChangedListener1(wheel).onChanged(view, ThreeColWheelView.getLastIndex1(wheel), ThreeColWheelView.getIndex1(wheel));
		}
	}

}
