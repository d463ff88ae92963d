/*
 * Length-limit callback for the room settings screen that shows a toast of the max-room string
 * formatted with 10.
 */
package unnamed;

import com.iflytek.room.ui.KtvRoomSettingFragmentActivity;

/**
 * 数量超限时的回调
 *
 */
public final class RoomSettingLimitCallback implements LengthLimitListener {

	private KtvRoomSettingFragmentActivity activity;

	public RoomSettingLimitCallback(KtvRoomSettingFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLimitReached() {
		FaceUtils.showToast(String.format(this.activity.getString(R.string.string_max_room_value), 10));
	}

}
