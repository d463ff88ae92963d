/*
 * Seat 1 avatar handler while only one user is seated. It posts that user on KtvApplication's
 * event bus, and the size check keeps get(0) in range.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.KtvApplication;

final class ViewFirstUserClickListener implements View.OnClickListener {
	private ArenaListAdapter adapter;

	ViewFirstUserClickListener(ArenaListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		if (this.adapter.arenaHolder.arena.getUsers().size() > 0) {
			KtvApplication.getInstance().eventBus.post(this.adapter.arenaHolder.arena.getUsers().get(0));
		}
	}
}
