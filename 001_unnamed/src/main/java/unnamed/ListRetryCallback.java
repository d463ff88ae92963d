package unnamed;

import com.iflytek.common.listdisplay.CommonListViewFragment;

/**
 * Told when the list adapter's data changes.
 */
public final class ListRetryCallback implements DataChangeListener {

    private CommonListViewFragment fragment;

    public ListRetryCallback(CommonListViewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A change only marks loading complete, which shows the hint when the list is empty; it
     * starts no new request.
     */
    @Override
    public void onDataChanged() {
        fragment.onLoadComplete();
    }
}
