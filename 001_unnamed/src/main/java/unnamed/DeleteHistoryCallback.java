/*
 * Receives the delete-history result and closes the owning item's loading dialog on both outcomes,
 * then notifies the listener on success or toasts the server tip on error.
 */
package unnamed;

import android.app.Activity;

import com.iflytek.picksong.menu.EPsMenuType;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class DeleteHistoryCallback implements ResponseCallback {
	
	private DeleteHistoryItem owner;
	private MenuActionListener listener;
	
	DeleteHistoryCallback(DeleteHistoryItem owner, MenuActionListener listener){
		this.owner = owner;
		this.listener = listener;
	}

	@Override
    public void onSuccess(Object result, BaseResultJson responseJson) {
		owner.dialog.dismiss();
		if(listener!=null){
			listener.onActionResult(EPsMenuType.DEL_HIST_SONG, true);
	    }
    }

	@Override
    public boolean isAlive() {
	    // Reports the hosting Activity's finishing state; owner.context must be an Activity or the
	    // cast throws.
	    return ((Activity)owner.context).isFinishing();
    }

	@Override
    public void onError(BaseResultJson responseJson) {
		owner.dialog.dismiss();
		FaceUtils.showToast(responseJson.clientForTip);
    }

}
