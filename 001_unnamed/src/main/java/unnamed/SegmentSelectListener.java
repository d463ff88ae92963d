/*
 * Switches the selected KTV when the picked index differs from the current one's getIndex, then
 * updates the arrow image and KTV name and calls the activity's onLoginFailed.
 */
package unnamed;

import com.iflytek.xmmusic.ktv.reserve.ReserveRoomActivity;

/**
 * 选择Ktv回调函数
 * IndexSelectedListener
 */
public final class SegmentSelectListener implements IndexSelectedListener {

	/**
	 * ReserveRoomActivity
	 */
	private ReserveRoomActivity activity;
	
	/**
	 * constructor
	 * @param activity ReserveRoomActivity
	 */
	public SegmentSelectListener(ReserveRoomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onIndexSelected(int index) {
		// selectedKtv must be non-null here, and picking the same index does nothing. An
		// out-of-range index leaves the KTV unchanged but still runs the updates below.
		if (ReserveRoomActivity.getReserveState(this.activity).selectedKtv.getIndex() != index) {
			
			//选中的ktv发生改变
			ReserveRoomActivity.getReserveState(activity).selectKtvByIndex(index);
			
			//获取到选中的Ktv
			if (ReserveRoomActivity.getReserveState(this.activity).selectedKtv != null) {
				ReserveRoomActivity.getExpandArrow(this.activity).setImageResource(R.drawable.ktv_expand);
				ReserveRoomActivity.getKtvNameText(this.activity).setText(ReserveRoomActivity.getReserveState(this.activity).selectedKtv.name);
				
				this.activity.onLoginFailed();
			}
		}
	}
}
