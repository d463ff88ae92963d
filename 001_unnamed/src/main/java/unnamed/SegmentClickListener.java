package unnamed;

import com.iflytek.req.factory.bean.RoomOrderSegmentList;

/**
 * 包段列表项点击回调函数
 */
public interface SegmentClickListener {

	/**
	 * 包段列表项点击后续操作
	 * @param segment RoomOrderSegmentList
	 */
	void onClick(RoomOrderSegmentList segment);
	
}
