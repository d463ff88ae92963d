/*
 * Applies a three-column wheel pick (date, start time, hours) to the shared reservation state,
 * then refreshes the two summary texts and reloads the room list. Each column's index is stored
 * only when it lies inside its list, while the summary texts below read the lists at the raw
 * picked indexes.
 */
package unnamed;

import com.iflytek.xmmusic.ktv.reserve.ReserveRoomActivity;

/**
 * 包厢时间拖动结束回调
 * OnThreeColSelectedListener
 */
final class DateTimePickListener implements OnThreeColSelectedListener {

	/**
	 * RoomTimeListener
	 */
	private RoomTimeListener host;
	
	/**
	 * constructor
	 * @param host RoomTimeListener
	 */
	DateTimePickListener(RoomTimeListener host) {
		this.host = host;
	}

	@Override
	public void onSelected(int firstIndex, int secondIndex, int thirdIndex) {
		//更新预定时间
		
		ReserveRoomState state = ReserveRoomActivity.getReserveState(this.host.activity);

		// A negative index, a missing or empty date list, or an index at or past its size leaves
		// the stored default date and its index unchanged.
		if (firstIndex >= 0 && state.selectedTime != null && state.selectedTime.getDates() != null && state.selectedTime.getDates().size() > 0 && firstIndex < state.selectedTime.getDates().size()) {
			
			state.selectedTime.setDefaultDate(state.selectedTime.getDates().get(firstIndex));
			state.selectedTime.setDefaultDateIndex(firstIndex);
		}
		
		// The state is fetched from the activity again before each column, so each check reads the
		// state object the activity holds at that moment.
		state = ReserveRoomActivity.getReserveState(this.host.activity);

		if (secondIndex >= 0 && state.selectedTime != null && state.selectedTime.getTimes() != null && state.selectedTime.getTimes().size() > 0 && secondIndex < state.selectedTime.getTimes().size()) {
			
			state.selectedTime.setDefaultTime(state.selectedTime.getTimes().get(secondIndex));
			state.selectedTime.setDefaultTimeIndex(secondIndex);
		}
		
		state = ReserveRoomActivity.getReserveState(this.host.activity);

		if (thirdIndex >= 0 && state.selectedTime != null && state.selectedTime.getHours() != null && state.selectedTime.getHours().size() > 0 && thirdIndex < state.selectedTime.getHours().size()) {
			
			// Hour entries are strings; the picked one is parsed to an int, so a non-numeric entry
			// throws NumberFormatException.
			state.selectedTime.setDefaultHour(Integer.parseInt(state.selectedTime.getHours().get(thirdIndex)));
			state.selectedTime.setDefaultHourIndex(thirdIndex);
		}
		
		
		// The hour text gets the formatted date and the price text gets the start time and hour
		// count, all read at the picked indexes rather than from the stored defaults.
		ReserveRoomActivity.getHourText(this.host.activity).setText(KtvHelper.formatDate(
				ReserveRoomActivity.getReserveState(this.host.activity).selectedTime.getDates().get(firstIndex)));
		ReserveRoomActivity.getPriceText(this.host.activity).setText(String.format(this.host.activity.getResources().getString(R.string.reserve_info_hour_fmt),
				ReserveRoomActivity.getReserveState(this.host.activity).selectedTime.getTimes().get(secondIndex),
				ReserveRoomActivity.getReserveState(this.host.activity).selectedTime.getHours().get(thirdIndex)));
		
		//加载子项
		ReserveRoomActivity.loadRoomList(this.host.activity);
	}
}
