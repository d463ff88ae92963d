/*
 * Background task that joins a contest with the menu item's song and reports the outcome to the
 * user by toast.
 */
package unnamed;

import com.iflytek.data.action.ContestSongInfoEntity;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class ContestPickTask implements BackgroundTask {
	
	private ContestPickItem item;
	
	ContestPickTask(ContestPickItem item){
		this.item = item;
	}

	@Override
	public Object doInBackground() {
		// Casts info to ContestSongInfoEntity, so the item must have been built with that subtype
		// or the cast throws; the room code comes from the session's current room.
		return KtvHelper.joinContest(((ContestSongInfoEntity)item.info).contestCode, item.info.sid, item.info.songName, ((ContestSongInfoEntity)item.info).ktvCode, UserSession.currentRoom.roomCode);
	}

	@Override
	public void onResult(Object result) {
		BaseResultJson resultJson = (BaseResultJson) result;
		// Code 100 takes the success branch; any other code shows the server message when it is
		// non-empty, else the generic contest-failure string.
		if(resultJson.code == 100){
			FaceUtils.showToastResource(R.string.song_has_pick);
		}
		else{
			String msg = item.context.getString(R.string.pick_contest_fail);
			if(KtvHelper.hasLength(resultJson.message)){
				msg = resultJson.message;
			}
			FaceUtils.showToast(msg);
		}
	}

}
