/*
 * Tracks whether the third wheel of a ThreeColWheelView is scrolling and, once it stops, sends the
 * outer listener one change built from the stored indices.
 */
package unnamed;

import com.iflytek.xmmusic.ktv.reserve.ThreeColWheelView;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

public final class ThirdWheelScrollListener implements OnWheelScrollListener {
	public ThirdWheelScrollListener(ThreeColWheelView seqWheelView) {
		wheel = seqWheelView;
	}

	private ThreeColWheelView wheel;
	
	@Override
	public void onScrollingStarted(WheelView view) {
		ThreeColWheelView.setScrolling3(wheel, true);
	}

	@Override
	public void onScrollingFinished(WheelView view) {
		ThreeColWheelView.setScrolling3(wheel, false);
		if (ThreeColWheelView.getChangedListener3(wheel) != null && !ThreeColWheelView.isScrolling3(wheel)) {
			// Changes made mid-scroll were held back by ThirdWheelChangedListener; the last old
			// and new index it saved are reported here.
			ThreeColWheelView.getChangedListener3(wheel).onChanged(view, ThreeColWheelView.getLastIndex3(wheel), ThreeColWheelView.getIndex3(wheel));
		}
	}

}
