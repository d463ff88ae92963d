/*
 * Turns a tapped segment into a RoomOrderDaySegInfo that pairs it with the fragment's KTV code,
 * room code, room number and day, then opens the time selection screen from the fragment's host
 * activity.
 */
package unnamed;

import com.iflytek.req.factory.bean.RoomOrderSegmentList;
import com.iflytek.xmmusic.ktv.RoomSegListFrg;
import com.iflytek.xmmusic.roomorder.RoomOrderDaySegInfo;
import com.iflytek.xmmusic.roomorder.RoomOrderTimeSelActivity;

/**
 * 包段列表项点击回调函数
 * SegmentClickListener
 */
public final class SegListClickListener implements SegmentClickListener{

	/**
	 * RoomSegListFrg
	 */
	private RoomSegListFrg fragment;
	
	/**
	 * constructor
	 * @param fragment RoomSegListFrg
	 */
	public SegListClickListener(RoomSegListFrg fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(RoomOrderSegmentList segment) {
		
		// Each of the four fields is read from the fragment's day info at tap time, not when the
		// listener is built.
		RoomOrderDaySegInfo info = new RoomOrderDaySegInfo
										(RoomSegListFrg.getDaySegInfo(fragment).getKtvCode(), 
										RoomSegListFrg.getDaySegInfo(fragment).getRoomCode(), 
										RoomSegListFrg.getDaySegInfo(fragment).getRoomNo(),
										RoomSegListFrg.getDaySegInfo(fragment).getDay(),
										segment);
		RoomOrderTimeSelActivity.start(RoomSegListFrg.getHostActivity(fragment),info);

	}

}
