/*
 * Handles the reply to one sing-history page request for the fragment it was built with. Both
 * outcomes first end the loading state, then set the footer and hint from the page number, reply
 * code and row count. Only a success adds rows and moves to the next page.
 */
package unnamed;

import android.view.View;

import com.iflytek.ui.fragment.SingHistoryListFragment;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.SingHistoryInfo;
import com.torbevo.kalaok.entitys.SingHistoryListInfo;
import com.torbevo.kalaok.views.MoreBgView;

/**
 * Shows one page of the sing history. Page 1 replaces the list, later pages are appended.
 */
public final class HistoryResponseListener implements ResponseCallback<SingHistoryInfo> {
    private SingHistoryListFragment fragment;

    public HistoryResponseListener(SingHistoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(SingHistoryInfo info, BaseResultJson resultJson) {
        finishLoading();
        // Read before accessNextPage runs below, so a first page clears the rows left from earlier
        // loads before the new ones are added.
        if (SingHistoryListFragment.accessPage(fragment) == 1) {
            fragment.items.clear();
        }
        // A null body or list adds nothing, but the reply still reaches showState and the page
        // step.
        if (info != null && info.historyList != null) {
            for (SingHistoryListInfo history : info.historyList) {
                fragment.items.add(new SingHistoryItem(fragment.activity, history));
            }
        }
        showState(resultJson);
        // Advanced after showState, so the footer and hint see the page of this reply. onError
        // skips this step, so a failed page is asked for again.
        SingHistoryListFragment.accessNextPage(fragment);
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onError(BaseResultJson resultJson) {
        finishLoading();
        showState(resultJson);
        fragment.adapter.notifyDataSetChanged();
    }

    /**
     * Drops the reply once the fragment has left its activity.
     */
    @Override
    public final boolean isAlive() {
        return fragment.detached;
    }

    private void finishLoading() {
        SingHistoryListFragment.accessClearLoading(fragment, false);
        fragment.refreshListView.stopRefresh();
        fragment.progressBar.setVisibility(View.GONE);
    }

    private void showState(BaseResultJson resultJson) {
        int page = SingHistoryListFragment.accessPage(fragment);
        MoreBgView.setState(fragment.footerView, fragment.listView, fragment.adapter, page,
                resultJson.code, fragment.items.size());
        fragment.hintView.showState(SingHistoryListFragment.class, 1, page, resultJson.code,
                fragment.items.size());
    }
}
