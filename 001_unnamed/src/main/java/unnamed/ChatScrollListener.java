/*
 * Keeps the presenter registered on the application event bus only while the list is idle: scroll
 * state 0 (SCROLL_STATE_IDLE) re-registers it, and any other state unregisters it.
 */
package unnamed;

import android.widget.AbsListView;

import com.iflytek.xmmusic.activitys.KtvApplication;

final class ChatScrollListener implements AbsListView.OnScrollListener {
	private ChatPresenter presenter;

	ChatScrollListener(ChatPresenter presenter) {
		super();
		this.presenter = presenter;
	}
	@Override
	public final void onScrollStateChanged(AbsListView v, int state) {
		if (state == 0) {
			KtvApplication.getInstance().eventBus.unregister(presenter);
			KtvApplication.getInstance().eventBus.register(presenter);
		} else {
			KtvApplication.getInstance().eventBus.unregister(presenter);
		}
	}

	@Override
	public final void onScroll(AbsListView v, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
