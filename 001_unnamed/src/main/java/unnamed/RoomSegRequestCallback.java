/*
 * Handles the response for a room's bookable segments: it closes the progress dialog, copies the
 * room's KTV code into the result, and either shows the segment tabs or, when no segment exists,
 * shows a toast and closes the screen. An error also closes the dialog, shows the server's tip and
 * closes the screen.
 */
package unnamed;

import com.iflytek.req.factory.bean.RoomForOrderBean;
import com.iflytek.xmmusic.ktv.RoomSegActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * 请求可预定时间段回调函数
 * ResponseCallback
 */
public final class RoomSegRequestCallback implements ResponseCallback{

	/**
	 * RoomSegActivity
	 */
	private RoomSegActivity activity;
	
	/**
	 * constructor
	 * @param activity RoomSegActivity
	 */
	public RoomSegRequestCallback(RoomSegActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean isAlive() {
		//界面正在关闭时返回true
		return this.activity.isFinishing();
	}

	@Override
	public void onSuccess(Object executed, BaseResultJson raw) {
		
		RoomForOrderBean order = (RoomForOrderBean) executed;
		
		//关闭loading
		this.activity.dismissProgress();
		
		// The returned order gets the KTV code from the room bean the activity holds, before
		// either branch uses it.
		order.setKtvCode(RoomSegActivity.getRoomBean(this.activity).getKtvCode());
		
		if (order.getSegmentInfo() == null || order.getSegmentInfo().size() == 0) {
			
			//无可预定时间段
			FaceUtils.showToast("该包厢不可预定");
			this.activity.finish();
		}
		else
		{
			//有时间段，继续选，显示
			
			RoomSegActivity.showSegTabs(this.activity, order);
		}
	}

	@Override
	public void onError(BaseResultJson raw) {
		//关闭loading
		this.activity.dismissProgress();
		
		FaceUtils.showToast(raw.clientForTip);
		
		//关闭当前界面
		this.activity.finish();
	}
}
