/*
 * Background task that removes a selected song for the current room and reports back through
 * toasts and the menu listener.
 */
package unnamed;

import com.iflytek.picksong.menu.EPsMenuType;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class DeleteSelTask implements BackgroundTask {

	private DeleteSelItem owner;
	private MenuActionListener listener;
	
	DeleteSelTask(DeleteSelItem owner, MenuActionListener listener){
		this.owner = owner;
		this.listener = listener;
	}
	
	@Override
	public Object doInBackground() {
		// Sends the record id (recoderid), not sid, together with the current room's ktv and room
		// codes.
		return AppServerClient.removeSelectedSong(owner.info.recoderid, UserSession.currentRoom.ktvCode, UserSession.currentRoom.roomCode);
	}

	@Override
	public void onResult(Object result) {
		BaseResultJson resultJson = (BaseResultJson) result;
		// Closed before branching, so the dialog goes away on success and failure alike.
		owner.dialog.dismiss();
		if(resultJson.code == 100){
			FaceUtils.showToastResource(R.string.song_remove_selected);
			if(listener != null){
				listener.onActionResult(EPsMenuType.DEL_SEL_SONG, true);
			}
		}
		else{
			// On failure the listener gets false first, then the server message is toasted when
			// non-empty, else a generic failure string.
			if(listener != null){
				listener.onActionResult(EPsMenuType.DEL_SEL_SONG, false);
			}
			if(KtvHelper.hasLength(resultJson.message)){
				FaceUtils.showToast(resultJson.message);
			}
			else{
				FaceUtils.showToastResource(R.string.common_operation_fail);
			}
		}
	}

}
