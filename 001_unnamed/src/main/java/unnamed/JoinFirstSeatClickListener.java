package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.KtvApplication;

final class JoinFirstSeatClickListener implements View.OnClickListener {
	private ArenaListAdapter adapter;
	private ArenaViewHolder holder;

	JoinFirstSeatClickListener(ArenaListAdapter adapter, ArenaViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	/**
	 * The leave button is hidden when the current user does not hold seat 1. The check reads the
	 * view's state at click time.
	 */
	@Override
	public final void onClick(View v) {
		if (this.holder.actionButton1.getVisibility() == View.GONE) {
			AppComponent.getInstance().eventBus.post(this.adapter.arenaHolder.arena);
			AnalyticsUtil.onEventByResource(KtvApplication.getInstance(), R.string.analytics_arena_start_key, R.string.analytics_arena_start_value);
		}
	}
}
