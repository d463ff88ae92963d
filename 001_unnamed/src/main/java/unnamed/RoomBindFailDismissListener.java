/*
 * When the dialog it is attached to is dismissed, posts a RoomBindFailDlgClickEventMsg on the
 * application's event bus.
 */
package unnamed;

import android.content.DialogInterface;

import com.iflytek.room.data.RoomBindFailDlgClickEventMsg;
import com.iflytek.xmmusic.activitys.KtvApplication;

public final class RoomBindFailDismissListener implements DialogInterface.OnDismissListener {

	@Override
	public void onDismiss(DialogInterface dialog) {
		KtvApplication.getInstance().eventBus.post(new RoomBindFailDlgClickEventMsg());
	}

}
