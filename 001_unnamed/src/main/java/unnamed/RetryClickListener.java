package unnamed;

import android.view.View;

import com.iflytek.ui.fragment.AbsRefreshGridViewFragment;

/**
 * The hint's refresh button loads the grid again from the first page.
 */
public final class RetryClickListener implements View.OnClickListener {
    private AbsRefreshGridViewFragment fragment;

    public RetryClickListener(AbsRefreshGridViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // adapterProvider is set by setupAdapter, before the hint can be tapped.
        fragment.adapterProvider.refresh();
    }
}
