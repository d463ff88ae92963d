package unnamed;

import android.view.View;
import android.widget.TabHost;

import com.iflytek.ui.fragment.menu.TabManager;

/**
 * Gives each tab an empty, zero-sized view; the tab's real content is the fragment TabManager
 * attaches.
 */
public final class TabContentFactory implements TabHost.TabContentFactory {
	private TabManager manager;

	public TabContentFactory(TabManager manager) {
		this.manager = manager;
	}

	@Override
	public View createTabContent(String tag) {
		View view = new View(manager.tabHost.getContext());
		view.setMinimumWidth(0);
		view.setMinimumHeight(0);
		return view;
	}
}
