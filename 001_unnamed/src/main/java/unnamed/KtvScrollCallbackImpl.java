package unnamed;

import com.iflytek.ui.fragment.menu.NearKtvFragment;

/**
 * Scrolling to the end of the nearby list loads the next page through the footer.
 */
public final class KtvScrollCallbackImpl implements Refreshable {
    private NearKtvFragment fragment;

    public KtvScrollCallbackImpl(NearKtvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        NearKtvFragment.requestKtvList(fragment, false);
    }
}
