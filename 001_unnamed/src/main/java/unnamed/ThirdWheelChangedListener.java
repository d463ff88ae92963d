/*
 * Keeps ThreeColWheelView's third-column state in step with its wheel and forwards changes to an
 * outer listener.
 */
package unnamed;

import com.iflytek.xmmusic.ktv.reserve.ThreeColWheelView;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public final class ThirdWheelChangedListener implements OnWheelChangedListener {
	public ThirdWheelChangedListener(ThreeColWheelView seqWheelView) {
		wheel = seqWheelView;
	}

	private ThreeColWheelView wheel;

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// The wheel and both indices are stored before redrawing, so ThirdWheelScrollListener can
		// replay the latest change later.
		ThreeColWheelView.setWheelView3(this.wheel, wheel);
		ThreeColWheelView.setLastIndex3(this.wheel, oldValue);
		ThreeColWheelView.setIndex3(this.wheel, newValue);
		this.wheel.setCurrentIndex3(newValue);
		ThreeColWheelView.getWheelView3(this.wheel).invalidateWheel(false);
		// While the wheel is still scrolling the outer listener is skipped; the scroll listener
		// reports the final change when scrolling ends.
		if (ThreeColWheelView.getChangedListener3(this.wheel) != null && !ThreeColWheelView.isScrolling3(this.wheel)) {
			ThreeColWheelView.getChangedListener3(this.wheel).onChanged(wheel, oldValue, newValue);
		}
	}
}
