/*
 * Applies a list response to a CommonListViewFragment's adapter and pull-to-refresh view and
 * returns an EReqStatus. On success, items are either appended or replace the adapter data,
 * depending on the second argument. The response code then chooses between two outcomes: HAVEMORE
 * with both pull directions enabled, or REQSUCCESS with pull-from-start only. On failure the
 * status stays REQFAILED. While isRefreshOnStart is true, adapter updates and onLoadComplete calls
 * are skipped, but fillAdapter runs in every branch.
 */
package unnamed;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.iflytek.common.listdisplay.CommonListDataProxy.EReqStatus;
import com.iflytek.common.listdisplay.CommonListViewFragment;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.List;

/**
 * 结果处理接口
 * 
 */
public final class ListResultHandler implements ListResultCallback {

    private CommonListViewFragment fragment;

    public ListResultHandler(CommonListViewFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public EReqStatus handleResult(Object result, boolean isRefresh,
            BaseResultJson data) {
        List items = (List) result;
        EReqStatus reqStatus = EReqStatus.REQFAILED;
        if (CommonListViewFragment.isSuccess(fragment, data)) {
            // A true flag appends the new items to those the adapter already holds; false replaces
            // them through setData.
            if (isRefresh) {
                if (!CommonListViewFragment.isRefreshOnStart(fragment)) {
                    fragment.adapter.addItems(items);
                }
            } else {
                if (!CommonListViewFragment.isRefreshOnStart(fragment)) {
                    fragment.adapter.setData(items);
                }
            }

            // Successful responses that also pass isSuccessCode report HAVEMORE; the rest report
            // REQSUCCESS.
            if (CommonListViewFragment.isSuccessCode(data)) {
                reqStatus = EReqStatus.HAVEMORE;
                CommonListViewFragment.getRefreshView(fragment).setMode(PullToRefreshBase.Mode.BOTH);
                if (!CommonListViewFragment.isRefreshOnStart(fragment)) {
                    fragment.onLoadComplete();
                }
                CommonListViewFragment.fillAdapter(fragment, fragment.adapter, items, isRefresh, data);
            } else {
                reqStatus = EReqStatus.REQSUCCESS;
                // Only this branch calls onRefreshComplete and narrows the mode to
                // pull-from-start, which turns off pulling from the end.
                CommonListViewFragment.getRefreshView(fragment).onRefreshComplete();
                CommonListViewFragment.getRefreshView(fragment).setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                if (!CommonListViewFragment.isRefreshOnStart(fragment)) {
                    fragment.onLoadComplete();
                }
                CommonListViewFragment.fillAdapter(fragment, fragment.adapter, items, isRefresh, data);
            }
        } else {
            // The tip is shown as a toast only when the adapter already holds items; with an empty
            // list the toast is skipped.
            if (fragment.adapter.items != null && fragment.adapter.items.size() > 0) {
                FaceUtils.showToast(data.clientForTip);
            }
            CommonListViewFragment.fillAdapter(fragment, fragment.adapter, items, isRefresh, data);
            if (!CommonListViewFragment.isRefreshOnStart(fragment)) {
                fragment.onLoadComplete();
            }
        }
        return reqStatus;
    }

    @Override
    public boolean isInvalid() {
        // The handler counts as invalid when the fragment has no activity or its state flag is
        // set.
        return fragment.getActivity() == null || CommonListViewFragment.getStateFlag(fragment);
    }

    @Override
    public void handleError(BaseResultJson data) {
        // As with a failed result, the toast only shows over a non-empty list. Loading is then
        // marked complete and onDataLoaded receives the error data.
        if (fragment.adapter.items != null && fragment.adapter.items.size() > 0) {
            FaceUtils.showToast(data.clientForTip);
        }
        fragment.onLoadComplete();
        CommonListViewFragment.onDataLoaded(fragment, data);
    }

}
