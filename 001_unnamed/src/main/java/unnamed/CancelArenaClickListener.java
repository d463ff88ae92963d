/*
 * Cancel-button handler for an arena row. It posts the row's ArenaHolder, not its ArenaList, to
 * the AppComponent event bus, so subscribers by event type can tell it from join posts. It then
 * logs the arena-leave analytics event.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.KtvApplication;

final class CancelArenaClickListener implements View.OnClickListener {
	private ArenaListAdapter adapter;

	CancelArenaClickListener(ArenaListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		AppComponent.getInstance().eventBus.post(this.adapter.arenaHolder);
		AnalyticsUtil.onEventByResource(KtvApplication.getInstance(), R.string.analytics_arena_leave_key, R.string.analytics_arena_leave_value);
	}
}
