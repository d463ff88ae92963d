package unnamed;

import android.view.View;

import com.iflytek.ui.fragment.menu.NearKtvFragment;

/**
 * A tap on the hint (empty list or network error) clears the list and reloads it from page 1.
 */
public final class HintClickListener implements View.OnClickListener {
    private NearKtvFragment fragment;

    public HintClickListener(NearKtvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NearKtvFragment.getKtvList(fragment).clear();
        NearKtvFragment.getAdapter(fragment).notifyDataSetChanged();
        NearKtvFragment.requestKtvList(fragment, true);
    }
}
