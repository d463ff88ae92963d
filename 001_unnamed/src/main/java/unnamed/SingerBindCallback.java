/*
 * Handles the reply to a singer-binding request. On code 100, isSuccess saves the parsed body as
 * the current singer, and it always returns false. onResult reports success for codes 100 and 106,
 * clearing the room group's new messages and sending a chat broadcast. Every other code reports
 * failure and shows a notice unless silent; 108, 109 and 112 also clear the saved room. Any
 * exception thrown inside onResult is printed and dropped.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.iflytek.xmmusic.activitys.IBindRoomLogicListener;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.items.NowSingerInfo;

public final class SingerBindCallback implements HttpResultCallback {
	private ResultCallback callback;
	private Activity activity;
	private boolean silent;

	public SingerBindCallback(ResultCallback c, Activity a, boolean s){
		callback = c;
		activity = a;
		silent = s;
	}

	@Override
	public final void onResult(BaseResultJson json, boolean valid,
			Object holder) {
		try {
			if (json.code == 100) {
				// 更新等待时间信息
				KtvHelper.parseDoubleSafe(json.getMapBody().get("leftSecond"));
				KtvHelper.parseDoubleSafe(json.getMapBody().get("referSecond"));
				callback.onResult("YES", true);

				if (UserSession.currentRoom != null) {
					// Clears new messages for the current room's group only when a room is set,
					// passing type 2.
					ChatSessionCache.clearNewMsg(UserSession.currentRoom.groupId, 2);
				}
				KtvHelper.sendChatMsgBroadcast(activity, true, 1);
			} else if (json.code == 106) {
				// Code 106 still counts as success, but the current singer is reset to an empty
				// one and no notice is shown.
				UserSession.nowSinger = new NowSingerInfo(); 
				// 不做提示，成功Callback
				callback.onResult("YES", true);

				ChatSessionCache.clearNewMsg(UserSession.currentRoom.groupId, 2);
				KtvHelper.sendChatMsgBroadcast(activity, true, 1);
			} else if (json.code == 107) {
				// Code 107 resets the singer but keeps the saved room, unlike 108, 109 and 112.
				UserSession.nowSinger = new NowSingerInfo(); 
				if(!silent){
					KtvHelper.onBindRoomFailed(activity, json.message, (IBindRoomLogicListener)null);
				}
				callback.onResult("YES", false);
			} else if (json.code == 108
					|| json.code == 109
					|| json.code == 112) {
				UserSession.clearRoom();
				KtvHelper.clearLastComeInNumber();
				UserSession.nowSinger = new NowSingerInfo();
				if(!silent){
					KtvHelper.onBindRoomFailed(activity, json.message, (IBindRoomLogicListener)null);
				}
				if (callback != null) {
					callback.onResult("YES", false);
				}
			} else {
				if(!silent){
					KtvHelper.onBindRoomFailed(activity, json.message, (IBindRoomLogicListener)null);
				}
				if (callback != null) {
					callback.onResult("YES", false);
				}
			}
		} catch (Exception e) {
			// If a step throws, the callback may never be called for this reply.
			e.printStackTrace();
		}
	}

	@Override
	public final boolean isSuccess(BaseResultJson json) {
		if (json.code == 100) {
			// 保存歌手信息
			UserSession.nowSinger = JSON.parseObject(json.body, NowSingerInfo.class);
		}
		return false;
	}

	@Override
	public final boolean isCancelled() {
		return activity.isFinishing();
	}
}
