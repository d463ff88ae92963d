package unnamed;

import android.view.View;

import com.iflytek.req.factory.bean.RoomPackageListInfo;
import com.iflytek.xmmusic.ktv.reserve.ReserveRoomActivity;

import java.util.List;

/**
 * 套餐列表回调
 * PackageListLoadListener
 */
public final class PackageListCallback implements PackageListLoadListener {

	/**
	 * ReserveRoomActivity
	 */
	private ReserveRoomActivity activity;
	
	/**
	 * constructor
	 * @param activity ReserveRoomActivity
	 */
	public PackageListCallback(ReserveRoomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPackageListLoaded(List<RoomPackageListInfo> packages) {
		
		// The panel is set up before its visibility or data is touched.
		ReserveRoomActivity.setupPackagePanel(activity);
		
		//是否为空
		if (packages == null || packages.size() == 0) {
			ReserveRoomActivity.getPackageLayout(this.activity).setVisibility(View.GONE);
			
		}
		else
			ReserveRoomActivity.getPackageLayout(this.activity).setVisibility(View.VISIBLE);
		
		ReserveRoomActivity.getPackageListPanel(this.activity).setPackageListData(packages);
		
		// The price is refreshed before the room types load; their times then load the room list.
		ReserveRoomActivity.updatePrice(this.activity);
		
		ReserveRoomActivity.loadRoomTypes(activity);
	}
}
