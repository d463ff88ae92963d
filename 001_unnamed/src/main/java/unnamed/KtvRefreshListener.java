package unnamed;

import android.view.View;

import com.iflytek.ui.fragment.menu.NearKtvFragment;

/**
 * Pulling the nearby list down reloads it from page 1.
 */
public final class KtvRefreshListener implements ClickAction {
    private NearKtvFragment fragment;

    public KtvRefreshListener(NearKtvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(View v) {
        NearKtvFragment.requestKtvList(fragment, true);
    }
}
