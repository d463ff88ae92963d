/*
 * Handles the server reply to a request that binds the user to a room by a scanned code. Code 100
 * stores the code and the parsed room as the last and current room, and posts the room on the
 * application event bus. It then passes the same activity, callback and silent flag on to the
 * now-song query. Every other code reports failure to the callback and shows a failure notice
 * unless silent; codes 108, 109 and 112 also clear the saved room and the last number.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.iflytek.xmmusic.activitys.IBindRoomLogicListener;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.RoomInfo;
import com.torbevo.kalaok.items.NowSingerInfo;

public final class BindKtvRoomCallback implements HttpResultCallback {
	/**
	 * isCancelled reports true once this activity is finishing.
	 */
	private Activity activity;

	private String qrCode;
	private ResultCallback callback;
	private boolean silent;
	private IBindRoomLogicListener listener;

	public BindKtvRoomCallback(String qrCode, Activity activity, ResultCallback callback, boolean silent, IBindRoomLogicListener listener) {
		this.qrCode = qrCode;
		this.activity = activity;
		this.callback = callback;
		this.silent = silent;
		this.listener = listener;
	}

	@Override
	public final void onResult(BaseResultJson json, boolean valid, Object holder) {
		if (json.code == 100) {
			// 成功，保存房间信息
			KtvHelper.saveLastComeInNumber(qrCode);
			RoomInfo roomInfo = JSON.parseObject(json.body, RoomInfo.class);
			// The scanned code is copied onto the room before it is saved, made current and
			// posted, so each of those sees it.
			roomInfo.qrcode = qrCode;
			KtvHelper.saveRoomInfo(roomInfo);
			UserSession.currentRoom = roomInfo;
			KtvApplication.getInstance().eventBus.post(roomInfo);

			// On success the result callback is not called here; it is handed to the now-song
			// query instead.
			KtvHelper.queryNowSong(roomInfo.ktvCode, roomInfo.roomCode, activity, callback, silent);
		} else if (json.code == 105) {
			// Code 105 resets the current singer but keeps the saved room, unlike 108, 109 and
			// 112.
			UserSession.nowSinger = new NowSingerInfo();
			if (!silent) {
				KtvHelper.onBindRoomFailed(activity, json.message, listener);
			}
			if (callback != null) {
				callback.onResult("YES", false);
			}
		} else if (json.code == 108
				|| json.code == 109
				|| json.code == 112) {
			UserSession.clearRoom();
			KtvHelper.clearLastComeInNumber();
			UserSession.nowSinger = new NowSingerInfo();
			if (!silent) {
				KtvHelper.onBindRoomFailed(activity, json.message, listener);
			}
			if (callback != null) {
				callback.onResult("YES", false);
			}
		} else {
			if (!silent) {
				KtvHelper.onBindRoomFailed(activity, json.message, listener);
			}
			if (callback != null) {
				callback.onResult("YES", false);
			}
		}
		// Set after every branch, success or failure.
		UserSession.activeFlag = true;
	}

	@Override
	public final boolean isSuccess(BaseResultJson json) {
		return false;
	}

	@Override
	public final boolean isCancelled() {
		return activity.isFinishing();
	}
}
