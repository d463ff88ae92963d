/*
 * Wheel scroll handler that flags the SingleColWheelView as scrolling while a drag runs, and when
 * it ends reports one change to the outer listener using the stored last and current index.
 */
package unnamed;

import com.iflytek.xmmusic.ktv.reserve.SingleColWheelView;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

public final class SingleColWheelScrollListener implements OnWheelScrollListener {

    public SingleColWheelScrollListener(SingleColWheelView wheel2) {
        super();
        wheel = wheel2;
    }

    @Override
    public final void onScrollingFinished(WheelView wheel2) {
        // The flag is cleared before the check, so the forwarding below runs whenever an outer
        // listener is set.
        SingleColWheelView.setScrolling(wheel, false);
        if (SingleColWheelView.getChangedListener(wheel) != null && !SingleColWheelView.isScrolling(wheel)) {
            SingleColWheelView.getChangedListener(wheel).onChanged(wheel2,
                    SingleColWheelView.getLastIndex(wheel), SingleColWheelView.getCurrentIndex(wheel));
        }
    }

    @Override
    public final void onScrollingStarted(WheelView wheel2) {
        SingleColWheelView.setScrolling(wheel, true);
    }

    private SingleColWheelView wheel;
}
