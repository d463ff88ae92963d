/*
 * Seat 2 avatar handler used while seat 2 is free. When the seat's leave button is GONE at click
 * time, it posts the arena to the AppComponent bus and logs the ready analytics event. Bindings
 * with two users replace this listener.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.KtvApplication;

final class JoinSecondSeatClickListener implements View.OnClickListener {
	private ArenaListAdapter adapter;
	private ArenaViewHolder holder;

	JoinSecondSeatClickListener(ArenaListAdapter adapter, ArenaViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		if (this.holder.actionButton2.getVisibility() == View.GONE) {
			AppComponent.getInstance().eventBus.post(this.adapter.arenaHolder.arena);
			AnalyticsUtil.onEventByResource(KtvApplication.getInstance(), R.string.analytics_arena_ready_key, R.string.analytics_arena_ready_value);
		}
	}
}
