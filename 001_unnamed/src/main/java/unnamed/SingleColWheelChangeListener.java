/*
 * Wheel change handler that copies each change into the SingleColWheelView's state and redraws,
 * forwarding to the outer listener only when no scroll is running.
 */
package unnamed;

import com.iflytek.xmmusic.ktv.reserve.SingleColWheelView;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public final class SingleColWheelChangeListener implements OnWheelChangedListener {

    public SingleColWheelChangeListener(SingleColWheelView wheel2) {
        super();
        wheel = wheel2;
    }

    @Override
    public final void onChanged(WheelView wheel2, int oldValue, int newValue) {
        SingleColWheelView.setWheelView(wheel, wheel2);
        SingleColWheelView.setLastIndex(wheel, oldValue);
        SingleColWheelView.updateCurrentIndex(wheel, newValue);
        wheel.setCurrentIndex(newValue);
        SingleColWheelView.getWheelView(wheel).invalidateWheel(false);
        // Mid-drag changes are held back; the scroll listener reports once at the end with the
        // last step, so moving 2→3→4 reports (3, 4).
        if (SingleColWheelView.getChangedListener(wheel) != null && !SingleColWheelView.isScrolling(wheel)) {
            SingleColWheelView.getChangedListener(wheel).onChanged(wheel2, oldValue, newValue);
        }
    }

    private SingleColWheelView wheel;
}
