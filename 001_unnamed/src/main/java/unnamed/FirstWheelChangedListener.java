/*
 * Keeps ThreeColWheelView's first-column state in step with its wheel and forwards changes to an
 * outer listener.
 */
package unnamed;

import com.iflytek.xmmusic.ktv.reserve.ThreeColWheelView;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public final class FirstWheelChangedListener implements OnWheelChangedListener {
	public FirstWheelChangedListener(ThreeColWheelView seqWheelView) {
		this.wheel = seqWheelView;
	}

	private ThreeColWheelView wheel;

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// The wheel and both indices are stored before redrawing, so FirstWheelScrollListener can
		// replay the latest change later.
		ThreeColWheelView.setWheelView1(this.wheel, wheel);
		ThreeColWheelView.setLastIndex1(this.wheel, oldValue);
		ThreeColWheelView.setIndex1(this.wheel, newValue);
		this.wheel.setCurrentIndex1(newValue);
		ThreeColWheelView.getWheelView1(this.wheel).invalidateWheel(false);
		// While the wheel is still scrolling the outer listener is skipped; the scroll listener
		// reports the final change when scrolling ends.
		if (ThreeColWheelView.getChangedListener1(this.wheel) != null && !ThreeColWheelView.isScrolling1(this.wheel)) {
			ThreeColWheelView.getChangedListener1(this.wheel).onChanged(wheel, oldValue, newValue);
		}

	}

}
