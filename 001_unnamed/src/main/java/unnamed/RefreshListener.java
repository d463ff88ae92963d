/*
 * Answers each refresh callback by having the activity recalculate the reservation price; nothing
 * is read or stored here.
 */
package unnamed;

import com.iflytek.xmmusic.ktv.reserve.ReserveRoomActivity;

/**
 * 刷新事件监听函数
 * PackageCheckRefreshListener
 */
public final class RefreshListener implements PackageCheckRefreshListener {

	/**
	 * ReserveRoomActivity
	 */
	private ReserveRoomActivity activity;
	
	/**
	 * constructor
	 * @param activity ReserveRoomActivity
	 */
	public RefreshListener(ReserveRoomActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh() {
		
		ReserveRoomActivity.updatePrice(this.activity);
	}
	
}
