/*
 * Moves the second wheel of a ThreeColWheelView to the clicked item.
 */
package unnamed;

import com.iflytek.xmmusic.ktv.reserve.ThreeColWheelView;

import kankan.wheel.widget.OnWheelClickedListener;
import kankan.wheel.widget.WheelView;

public final class SecondWheelClickListener implements OnWheelClickedListener {
	public SecondWheelClickListener(ThreeColWheelView seqWheelView) {
		wheel = seqWheelView;
	}

	private ThreeColWheelView wheel;
	
	@Override
	public void onItemClicked(WheelView wheel, int itemIndex) {
		// The stored second wheel is moved with animation, using the wheel view that
		// SecondWheelChangedListener saved.
		ThreeColWheelView.getWheelView2(this.wheel).setCurrentItem(itemIndex, true);
	}
}
