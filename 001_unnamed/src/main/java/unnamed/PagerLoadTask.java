/*
 * Starts a load for an AbsPagerList. doInBackground asks the static supportsLoadMore. onResult
 * hides the hint view and then acts on the answer. On true, it either builds a new data proxy and
 * loads from scratch (refresh) or pages the existing proxy. On false, it only calls
 * onLoadFinished.
 */
package unnamed;

import android.view.View;

import com.iflytek.common.pagedisplay.AbsPagerList;

public final class PagerLoadTask implements BackgroundTask {

    private AbsPagerList pagerList;
    private boolean refresh;

    public PagerLoadTask(AbsPagerList pagerList, boolean refresh) {
        super();
        this.pagerList = pagerList;
        this.refresh = refresh;
    }

    @Override
    public Object doInBackground() {
        return AbsPagerList.supportsLoadMore();
    }

    @Override
    public void onResult(Object data) {
        Boolean pullEnabled = (Boolean) data;
        AbsPagerList.getHintView(pagerList).setVisibility(View.GONE);
        if (pullEnabled) {
            if (refresh) {
                pagerList.dataProxy = AbsPagerList.createDataProxy(pagerList);
                pagerList.dataProxy.load(AbsPagerList.createCallback(pagerList),
                        AbsPagerList.createDataSource(pagerList));
            } else {
                // No proxy yet means there was no earlier load, so load-more is skipped.
                if (pagerList.dataProxy != null) {
                    pagerList.dataProxy.loadMore(AbsPagerList.createCallback(pagerList),
                            AbsPagerList.createDataSource(pagerList));
                }
            }
        } else {
            AbsPagerList.onLoadFinished(pagerList);
        }
    }

}
