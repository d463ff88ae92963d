/*
 * Starts a list load for a CommonListViewFragment. doInBackground only asks whether pull loading
 * is enabled. onResult hides the hint view and then acts on the answer: on refresh it rebuilds the
 * data proxy and loads from scratch, otherwise it asks the existing proxy for the next page.
 */
package unnamed;

import android.view.View;

import com.iflytek.common.listdisplay.CommonListViewFragment;

/**
 * 加载列表后台回调
 * 
 */
public final class ListLoadTask implements BackgroundTask {

    private CommonListViewFragment fragment;
    private boolean refresh;

    public ListLoadTask(CommonListViewFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public Object doInBackground() {
        return CommonListViewFragment.isPullEnabled(fragment);
    }

    @Override
    public void onResult(Object data) {
        Boolean pullEnabled = (Boolean) data;
        CommonListViewFragment.getHintView(fragment).setVisibility(View.GONE);
        // With pulling disabled, no request is sent and the fragment is only marked complete.
        if (pullEnabled) {
            if (refresh) {
                fragment.dataProxy = CommonListViewFragment.createDataProxy(fragment);
                fragment.dataProxy.load(fragment.createDataCallback(),
                        CommonListViewFragment.createDataSource(fragment));
            } else {
                // Without a proxy from an earlier refresh there is nothing to page, so load-more
                // is skipped silently.
                if (fragment.dataProxy != null) {
                    fragment.dataProxy.loadMore(
                            fragment.createDataCallback(),
                            CommonListViewFragment.createDataSource(fragment));
                }
            }
        } else {
            fragment.onLoadComplete();
        }
    }
}
