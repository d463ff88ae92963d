/*
 * Ready-button handler. It posts the row's ArenaList to the AppComponent bus, the same event type
 * StartArenaClickListener posts; only the analytics key logged afterwards differs.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.KtvApplication;

final class ReadyArenaClickListener implements View.OnClickListener {
	private ArenaListAdapter adapter;

	ReadyArenaClickListener(ArenaListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		AppComponent.getInstance().eventBus.post(this.adapter.arenaHolder.arena);
		AnalyticsUtil.onEventByResource(KtvApplication.getInstance(), R.string.analytics_arena_ready_key, R.string.analytics_arena_ready_value);
	}
}
