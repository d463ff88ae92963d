/*
 * When business times arrive, writes the default date, start time and hours into the summary
 * texts, reloads the room list and sets up the three-column time picker. Nothing happens if the
 * state holds no selected time. The picker's callback is a DateTimePickListener that reaches the
 * activity through this listener.
 */
package unnamed;

import com.iflytek.xmmusic.ktv.reserve.ReserveRoomActivity;
import com.iflytek.xmmusic.ktv.reserve.roomtimelist.RoomTimeForOrder;

/**
 * 包厢预定时间回调
 * RoomTimeLoadListener
 */
public final class RoomTimeListener implements RoomTimeLoadListener {

	/**
	 * ReserveRoomActivity
	 */
	final ReserveRoomActivity activity;
	
	/**
	 * constructor
	 * @param activity ReserveRoomActivity
	 */
	public RoomTimeListener(ReserveRoomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRoomTimeLoaded(RoomTimeForOrder roomTimes) {
		
		// The guard reads the state's selectedTime, while the picker columns use the roomTimes
		// argument; RoomTimeRequestCallback stores that same object as selectedTime before calling
		// this.
		if (ReserveRoomActivity.getReserveState(this.activity).selectedTime != null) {
			ReserveRoomActivity.getHourText(this.activity).setText(KtvHelper.formatDate(
					ReserveRoomActivity.getReserveState(this.activity).selectedTime.getDefaultDate()));
			ReserveRoomActivity.getPriceText(this.activity).setText(String.format(this.activity.getResources().getString(R.string.reserve_info_hour_fmt),
					ReserveRoomActivity.getReserveState(this.activity).selectedTime.getDefaultTime(),
					ReserveRoomActivity.getReserveState(this.activity).selectedTime.getDefaultHour()));
			
			//加载子项
			ReserveRoomActivity.loadRoomList(this.activity);
			
			//设置滚轮
			ThreeColWheelParams params = new ThreeColWheelParams(this.activity);
			params.title = "选择时间";
			params.secondTitle = "(营业时间"+ReserveRoomActivity.getReserveState(this.activity).selectedTime.getBusinessTimeSegments()+")";
			params.firstColumn = roomTimes.getDates();
			params.secondColumn = roomTimes.getTimes();
			params.thirdColumn = roomTimes.getHours();
			// The starting indexes are the defaults that selectDefaultTimes set just before this
			// call.
			params.firstIndex = roomTimes.getDefaultDateIndex();
			params.secondIndex = roomTimes.getDefaultTimeIndex();
			params.thirdIndex = roomTimes.getDefaultHourIndex();
			params.callback = new DateTimePickListener(this);
			ReserveRoomActivity.setTimePicker(this.activity, params);
		}
	}
}
