/*
 * Keeps ThreeColWheelView's second-column state in step with its wheel and forwards changes to an
 * outer listener.
 */
package unnamed;

import com.iflytek.xmmusic.ktv.reserve.ThreeColWheelView;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public final class SecondWheelChangedListener implements OnWheelChangedListener {
	public SecondWheelChangedListener(ThreeColWheelView seqWheelView) {
		wheel = seqWheelView;
	}

	private ThreeColWheelView wheel;

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// The wheel and both indices are stored before redrawing, so SecondWheelScrollListener can
		// replay the latest change later.
		ThreeColWheelView.setWheelView2(this.wheel, wheel);
		ThreeColWheelView.setLastIndex2(this.wheel, oldValue);
		ThreeColWheelView.setIndex2(this.wheel, newValue);
		this.wheel.setCurrentIndex2(newValue);
		ThreeColWheelView.getWheelView2(this.wheel).invalidateWheel(false);
		// While the wheel is still scrolling the outer listener is skipped; the scroll listener
		// reports the final change when scrolling ends.
		if (ThreeColWheelView.getChangedListener2(this.wheel) != null && !ThreeColWheelView.isScrolling2(this.wheel)) {
			ThreeColWheelView.getChangedListener2(this.wheel).onChanged(wheel, oldValue, newValue);
		}
	}
}
