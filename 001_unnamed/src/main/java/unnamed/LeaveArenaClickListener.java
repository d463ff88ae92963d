/*
 * Leave-button handler for seat 1, shown only to that seat's own user. It posts the row's
 * ArenaHolder to the AppComponent bus and logs the arena-leave analytics event.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.KtvApplication;

final class LeaveArenaClickListener implements View.OnClickListener {
	private ArenaListAdapter adapter;

	LeaveArenaClickListener(ArenaListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		AppComponent.getInstance().eventBus.post(this.adapter.arenaHolder);
		AnalyticsUtil.onEventByResource(KtvApplication.getInstance(), R.string.analytics_arena_leave_key, R.string.analytics_arena_leave_value);
	}
}
