/*
 * Handles an indexed click by having RoomEntryHelper enter or create a room, with failures
 * reported through ActionResultListener.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public final class ActionClickListener implements IndexedClickListener {
	final Activity activity;

	public ActionClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view, int position) {
		new RoomEntryHelper(activity).enterOrCreateRoom(new ActionResultListener(this));
	}
}
