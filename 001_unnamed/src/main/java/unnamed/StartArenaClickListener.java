/*
 * Join-button handler, shown only while both seats are empty. It posts the row's ArenaList to the
 * AppComponent bus and logs the arena-start analytics event.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.KtvApplication;

final class StartArenaClickListener implements View.OnClickListener {
	private ArenaListAdapter adapter;

	StartArenaClickListener(ArenaListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		AppComponent.getInstance().eventBus.post(this.adapter.arenaHolder.arena);
		AnalyticsUtil.onEventByResource(KtvApplication.getInstance(), R.string.analytics_arena_start_key, R.string.analytics_arena_start_value);
	}
}
