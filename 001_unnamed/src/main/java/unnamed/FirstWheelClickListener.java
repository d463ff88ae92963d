/*
 * Moves the first wheel of a ThreeColWheelView to the clicked item.
 */
package unnamed;

import com.iflytek.xmmusic.ktv.reserve.ThreeColWheelView;

import kankan.wheel.widget.OnWheelClickedListener;
import kankan.wheel.widget.WheelView;

public final class FirstWheelClickListener implements OnWheelClickedListener {
	public FirstWheelClickListener(ThreeColWheelView seqWheelView) {
		wheel = seqWheelView;
	}

	private ThreeColWheelView wheel;
	
	@Override
	public void onItemClicked(WheelView wheel, int itemIndex) {
		// The stored first wheel is moved with animation, using the wheel view that
		// FirstWheelChangedListener saved.
		ThreeColWheelView.getWheelView1(this.wheel).setCurrentItem(itemIndex, true);
	}
}
