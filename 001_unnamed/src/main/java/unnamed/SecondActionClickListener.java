/*
 * Handles an indexed click by having RoomEntryHelper enter or create a room, with failures
 * reported through SecondActionResultListener.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public final class SecondActionClickListener implements IndexedClickListener {
	final Activity activity;

	public SecondActionClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view, int position) {
		new RoomEntryHelper(activity).enterOrCreateRoom(new SecondActionResultListener(this));
	}
}
