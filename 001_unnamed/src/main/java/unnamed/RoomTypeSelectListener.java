/*
 * Applies a room type chosen by index: it stores the type in the state when the index is in range,
 * refreshes the type and price texts from the stored type, then recalculates the price.
 */
package unnamed;

import com.iflytek.xmmusic.ktv.reserve.ReserveRoomActivity;
import com.iflytek.xmmusic.ktv.reserve.roomtypelist.RoomTypesForOrder;

/**
 * 选择房间类型回调函数
 * IndexSelectedListener
 */
public final class RoomTypeSelectListener implements  IndexSelectedListener {
	
	/**
	 * ReserveRoomActivity
	 */
	private ReserveRoomActivity activity;
	
	/**
	 * constructor
	 * @param activity ReserveRoomActivity
	 */
	public RoomTypeSelectListener(ReserveRoomActivity activity) {
		this.activity = activity;
	}
	
	
	@Override
	public void onIndexSelected(int index) {
		//更新房间信息
		ReserveRoomState state = ReserveRoomActivity.getReserveState(this.activity);

		// An out-of-range index keeps the previous type, so the texts below show that type again.
		if (index >= 0 && state.roomTypes != null && state.roomTypes.size() > 0 && index < state.roomTypes.size()) {
			
			state.selectedRoomType = state.roomTypes.get(index);
		}
		
		if (ReserveRoomActivity.getReserveState(this.activity).selectedRoomType != null) {
			
			RoomTypesForOrder roomTypesForOrder = ReserveRoomActivity.getReserveState(this.activity).selectedRoomType;
			
			// With a null or empty description only the type name is shown; otherwise the name and
			// description fill the format string.
			if (!KtvHelper.isNullOrEmpty(roomTypesForOrder.getDescription())) {
				ReserveRoomActivity.getDateText(activity).setText(String.format(activity.getResources().getString(R.string.reserve_info_room_type_fmt), ReserveRoomActivity.getReserveState(this.activity).selectedRoomType.getTypeName(), ReserveRoomActivity.getReserveState(this.activity).selectedRoomType.getDescription()));
			}
			else
				ReserveRoomActivity.getDateText(activity).setText(ReserveRoomActivity.getReserveState(this.activity).selectedRoomType.getTypeName());
			
			ReserveRoomActivity.getTimeText(activity).setText(String.format(activity.getResources().getString(R.string.reserve_info_price_fmt), KtvHelper.formatFloat(ReserveRoomActivity.getReserveState(this.activity).selectedRoomType.getPrice())));
		}
		
		// The price is recalculated even when no type is selected, after any text updates.
		ReserveRoomActivity.updatePrice(activity);
	}
}
