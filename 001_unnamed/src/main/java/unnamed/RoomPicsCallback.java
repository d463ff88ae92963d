/*
 * Forwards the loaded room pictures, which may be an empty list, to the activity's banner
 * fragment. It fills the RoomPicsLoadListener role that the KTV detail callback calls on both
 * success and error.
 */
package unnamed;

import com.iflytek.xmmusic.ktv.reserve.ReserveRoomActivity;
import com.torbevo.kalaok.entitys.RoomPicEntity;

import java.util.ArrayList;

/**
 * ktv图片获取回调
 * RoomPicsLoadListener
 */
public final class RoomPicsCallback implements RoomPicsLoadListener {

	/**
	 * ReserveRoomActivity
	 */
	private ReserveRoomActivity activity;
	
	/**
	 * constructor
	 * @param activity ReserveRoomActivity
	 */
	public RoomPicsCallback(ReserveRoomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPicsLoaded(ArrayList<RoomPicEntity> roomPics) {
		
		ReserveRoomActivity.showBannerFragment(activity,roomPics);
	}
	
}
