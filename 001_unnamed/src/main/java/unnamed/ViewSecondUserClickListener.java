/*
 * Seat 2 avatar handler for full arenas. It posts the second user on KtvApplication's event bus,
 * and the size check keeps get(1) in range.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.KtvApplication;

final class ViewSecondUserClickListener implements View.OnClickListener {
	private ArenaListAdapter adapter;

	ViewSecondUserClickListener(ArenaListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		if (this.adapter.arenaHolder.arena.getUsers().size() > 1) {
			KtvApplication.getInstance().eventBus.post(this.adapter.arenaHolder.arena.getUsers().get(1));
		}
	}
}
