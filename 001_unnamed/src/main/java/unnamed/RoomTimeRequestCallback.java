/*
 * Receives the business times for the chosen room type, closes the progress dialog and stores them
 * as the state's selectedTime; when a time listener exists, it picks the default times and then
 * notifies it. On error it closes the dialog and shows the server's tip.
 */
package unnamed;

import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.xmmusic.ktv.reserve.roomtimelist.RoomTimeForOrder;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * 请求房间营业时间-》 更新时间-》回调时间回调函数
 * ResponseCallback
 * 之前是RoomTypeRequestCallback
 */
final class RoomTimeRequestCallback implements ResponseCallback {

	/**
	 * ReserveRoomState
	 */
	private ReserveRoomState state;
	
	/**
	 * BaseFragmentActivity
	 */
	private BaseFragmentActivity activity;
	
	/**
	 * 下步为RoomTimeLoadListener
	 */
	private RoomTimeLoadListener timeListener;
	
	/**
	 * constructor
	 * @param state ReserveRoomState
	 * @param activity BaseFragmentActivity
	 * @param timeListener RoomTimeLoadListener
	 */
	RoomTimeRequestCallback(ReserveRoomState state,BaseFragmentActivity activity,RoomTimeLoadListener timeListener) {
		this.state = state;
		this.activity = activity;
		this.timeListener = timeListener;
	}

	@Override
	public void onSuccess(Object executed, BaseResultJson raw) {
		
		/**
		 * 保存营业时间
		 * 回调时间回调函数：设置时间
		 */
		RoomTimeForOrder parameter = (RoomTimeForOrder) executed;
		
		//关闭dialog
		this.activity.dismissProgress();
		
		//更新预定时间
		this.state.selectedTime = parameter;
		
		// selectDefaultTimes runs only when a listener exists, and always before the listener sees
		// the times.
		if (this.timeListener != null) {
			KtvHelper.selectDefaultTimes(parameter);
			this.timeListener.onRoomTimeLoaded(parameter);
		}
	}

	@Override
	public boolean isAlive() {
		//界面不存在或正在关闭时返回true
		if (this.state.activity == null || this.state.activity.isFinishing()) {
			return true;
		}
		else 
		{
			return false;
		}
	}

	@Override
	public void onError(BaseResultJson raw) {
		this.activity.dismissProgress();
		FaceUtils.showToast(raw.clientForTip);
	}

}
