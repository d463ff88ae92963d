/*
 * Tracks whether the second wheel of a ThreeColWheelView is scrolling and, once it stops, sends
 * the outer listener one change built from the stored indices.
 */
package unnamed;

import com.iflytek.xmmusic.ktv.reserve.ThreeColWheelView;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

public final class SecondWheelScrollListener implements OnWheelScrollListener {
	public SecondWheelScrollListener(ThreeColWheelView seqWheelView) {
		wheel = seqWheelView;
	}

	private ThreeColWheelView wheel;
	
	@Override
	public void onScrollingStarted(WheelView view) {
		ThreeColWheelView.setScrolling2(wheel, true);
	}

	@Override
	public void onScrollingFinished(WheelView view) {
		ThreeColWheelView.setScrolling2(wheel, false);
		// Changes made mid-scroll were held back by SecondWheelChangedListener; the last old and
		// new index it saved are reported here.
		if (ThreeColWheelView.getChangedListener2(wheel) != null && !ThreeColWheelView.isScrolling2(wheel)) {
			ThreeColWheelView.getChangedListener2(wheel).onChanged(view, ThreeColWheelView.getLastIndex2(wheel), ThreeColWheelView.getIndex2(wheel));
		}
	}

}
