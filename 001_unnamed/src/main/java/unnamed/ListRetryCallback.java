package unnamed;

import com.iflytek.common.listdisplay.CommonListViewFragment;

/**
 * 重试回调
 * 
 */
public final class ListRetryCallback implements RetryListener {

    private CommonListViewFragment fragment;

    public ListRetryCallback(CommonListViewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Retry only marks loading complete; it starts no new request.
     */
    @Override
    public void retry() {
        fragment.onLoadComplete();
    }
}
