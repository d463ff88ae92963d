/*
 * Click handler for a ThreeColWheelView: a click on any wheel it is attached to moves the third
 * wheel to the clicked index with animation, whichever wheel was clicked.
 */
package unnamed;

import com.iflytek.xmmusic.ktv.reserve.ThreeColWheelView;

import kankan.wheel.widget.OnWheelClickedListener;
import kankan.wheel.widget.WheelView;

public final class ThreeColWheelClickListener implements OnWheelClickedListener {

    private ThreeColWheelView wheel;

    public ThreeColWheelClickListener(ThreeColWheelView wheel) {
        super();
        this.wheel = wheel;
    }

    @Override
    public final void onItemClicked(WheelView clickedWheel, int itemIndex) {
        ThreeColWheelView.getWheelView3(wheel).setCurrentItem(itemIndex, true);
    }
}
