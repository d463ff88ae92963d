/*
 * Seat 1 avatar handler for full arenas. It posts the first seated Users object on
 * KtvApplication's event bus, not AppComponent's. The size check keeps get(0) in range.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.KtvApplication;

final class PostFirstUserClickListener implements View.OnClickListener {
	private ArenaListAdapter adapter;

	PostFirstUserClickListener(ArenaListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		if (this.adapter.arenaHolder.arena.getUsers().size() > 0) {
			KtvApplication.getInstance().eventBus.post(this.adapter.arenaHolder.arena.getUsers().get(0));
		}
	}
}
