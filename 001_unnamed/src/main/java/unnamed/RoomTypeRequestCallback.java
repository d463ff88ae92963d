/*
 * Stores the room types that KtvHelper keeps as selectable, chooses a default type, reports it to
 * the type listener, then requests that type's business times for the selected KTV. The time
 * request gets a RoomTimeRequestCallback built from the same state, activity and time listener.
 * When no type exists, the progress dialog is closed here; otherwise the time callback closes it.
 */
package unnamed;

import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.xmmusic.ktv.reserve.roomtypelist.RoomTypesForOrder;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.List;

/**
 * RoomTypeRequestCallback
 * 得到房间类型列表
 * ResponseCallback
 * 之后是RoomTimeRequestCallback
 */
public final class RoomTypeRequestCallback implements ResponseCallback {

	/**
	 * ReserveRoomState
	 */
	private ReserveRoomState state;
	
	/**
	 * 下一步是RoomTypesLoadListener
	 */
	private RoomTypesLoadListener typeListener;
	
	/**
	 * BaseFragmentActivity
	 */
	private BaseFragmentActivity activity;
	
	/**
	 *  交给RoomTimeRequestCallback
	 */
	private RoomTimeLoadListener timeListener;
	
	/**
	 * constructor
	 */
	public RoomTypeRequestCallback(ReserveRoomState state,RoomTypesLoadListener typeListener,BaseFragmentActivity activity,RoomTimeLoadListener timeListener) {
		this.state = state;
		this.typeListener = typeListener;
		this.activity = activity;
		this.timeListener = timeListener;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Object executed, BaseResultJson raw) {
		
		/**
		 * 存房间类型列表
		 * 初始化默认房间类型
		 * 回调typeListener设置房间类型
		 * 通过房间类型获取预定时间（Request）
		 */
		List<RoomTypesForOrder> parameter = (List<RoomTypesForOrder>) executed;
		
		//获取有用房间类型列表和选中房间类型
		this.state.roomTypes = KtvHelper.selectableRoomTypes(parameter);
		this.state.selectedRoomType = KtvHelper.selectDefaultRoomType(this.state.roomTypes);
		
		// If no default is chosen but the filtered list has entries, the first entry is used; the
		// type stays null only when the list is null or empty.
		if (this.state.selectedRoomType == null && this.state.roomTypes != null && this.state.roomTypes.size() > 0) {
			this.state.selectedRoomType = this.state.roomTypes.get(0);
		}
		
		//回调主页面开始选择
		if (typeListener != null) {
			// The listener is told before the time request starts, and it receives null when no
			// type exists.
			typeListener.onRoomTypesLoaded(this.state.selectedRoomType);
		}
		
		// selectedKtv must be non-null here, since its ktvCode is read to build the request.
		if (this.state.selectedRoomType != null) {
			//有房间类型，开始请求营业时间
			AppUtils.resolveCall(new RoomTimeRequest(this.state.selectedRoomType.getType(), this.state.selectedKtv.ktvCode)).executeAsync(new RoomTimeRequestCallback(state,activity,timeListener));
		}
		else 
		{
			//无房间类型,直接关闭dialog
			
			this.activity.dismissProgress();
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
