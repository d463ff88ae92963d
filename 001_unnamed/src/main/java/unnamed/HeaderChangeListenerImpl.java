package unnamed;

import android.view.View;

import com.iflytek.ui.fragment.menu.BoxGameListFragment;

/**
 * While the pull header of the game list shows its own progress, the footer progress is hidden.
 */
public final class HeaderChangeListenerImpl implements HeaderChangeListener {
    private BoxGameListFragment fragment;

    public HeaderChangeListenerImpl(BoxGameListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onHeaderChanged(boolean showing) {
        if (showing) {
            fragment.progressView.setVisibility(View.GONE);
        }
    }
}
