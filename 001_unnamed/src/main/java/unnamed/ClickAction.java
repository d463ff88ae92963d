package unnamed;

import android.view.View;

/**
 * Refresh action of the app's PullToRefreshListView: run when the list is pulled past its
 * threshold, with the list as the view.
 */
public interface ClickAction {
    void onRefresh(View v);
}
