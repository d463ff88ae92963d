/*
 * Shows the room type chosen by default: name and description go in one text and the formatted
 * price in the other. A null type resets the time selection instead.
 */
package unnamed;

import com.iflytek.xmmusic.ktv.reserve.ReserveRoomActivity;
import com.iflytek.xmmusic.ktv.reserve.roomtypelist.RoomTypesForOrder;

/**
 * 房间类型信息返回回调
 * RoomTypesLoadListener
 */
public final class RoomTypeInfoListener implements RoomTypesLoadListener {

	/**
	 * 预定房间activity
	 */
	private ReserveRoomActivity activity;
	
	/**
	 * constructor
	 * @param activity ReserveRoomActivity
	 */
	public RoomTypeInfoListener(ReserveRoomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRoomTypesLoaded(RoomTypesForOrder parameter) {
		
		if (parameter != null) {
			
			//选中房间类型
			
			ReserveRoomActivity.getDateText(activity).setText(String.format(activity.getResources().getString(R.string.reserve_info_room_type_fmt),
					parameter.getTypeName(),parameter.getDescription()));
			ReserveRoomActivity.getTimeText(activity).setText(String.format(activity.getResources().getString(R.string.reserve_info_price_fmt),
					KtvHelper.formatFloat(parameter.getPrice())));
		}
		else
		{
			//没有可选房间类型,初始化
			
			ReserveRoomActivity.resetTimeSelection(activity);
		}
		
	}
}
