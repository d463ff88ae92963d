/*
 * Receives the KTV detail response, stores it in the shared reservation state and passes its room
 * pictures to the next listener. On error the listener gets an empty list, so the picture step
 * runs on both outcomes when a listener is set.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.KtvDetailInfo;
import com.torbevo.kalaok.entitys.RoomPicEntity;

import java.util.ArrayList;

/**
 * ktv详情请求回调
 * ResponseCallback
 */
public final class ReserveKtvDetailCallback implements ResponseCallback {

	/**
	 * ReserveRoomState
	 */
	private ReserveRoomState state;
	
	/**
	 * 下一步为RoomPicsLoadListener
	 */
	private RoomPicsLoadListener picsCallback;
	
	/**
	 * constructor
	 * @param state ReserveRoomState
	 * @param picsCallback RoomPicsLoadListener
	 */
	public ReserveKtvDetailCallback(ReserveRoomState state, RoomPicsLoadListener picsCallback) {
		this.state = state;
		this.picsCallback = picsCallback;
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
	public void onSuccess(Object executed, BaseResultJson raw) {
		//获取ktv详情，响应成功
		
		KtvDetailInfo parameter = (KtvDetailInfo) executed;
		
		//更新数据
		this.state.ktvDetail = parameter;
		
		//更新ktv图片
		
		if(picsCallback != null  && parameter != null){
			this.picsCallback.onPicsLoaded(parameter.roomPics);
		}
	}

	@Override
	public void onError(BaseResultJson raw) {
		// 更新ktv图片(空列表)
		if(picsCallback != null){
			this.picsCallback.onPicsLoaded(new ArrayList<RoomPicEntity>());
		}
	}
}
