/*
 * Base fragment that shows pages of ViewProvider items in a pull-to-refresh ViewPager and loads
 * them through a TaskRunner. initContentView finds the views, installs the adapter and listeners,
 * and asks for the first page at once. Every load first clears the pending dataProxy, then runs a
 * PagerLoadTask with a flag for first page or next page. The public static bridges let helper
 * classes read the private fields and call the protected hooks. When a load ends, onLoadFinished
 * stops the indicator and, if the adapter is empty, allows only pull-down and shows the hint view.
 */
package com.iflytek.common.pagedisplay;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.extras.viewpager.PullToRefreshViewPager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.iflytek.common.listdisplay.CommonListDataProxy;
import com.iflytek.ui.fragment.BaseFragment;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.views.HintView;

import java.util.List;

import unnamed.ApiRequest;
import unnamed.ListResultCallback;
import unnamed.PagerListRefreshListener;
import unnamed.PagerListResponseHandler;
import unnamed.PagerLoadTask;
import unnamed.PagerPageChangeListener;
import unnamed.PullRefreshListener;
import unnamed.ResultSource;
import unnamed.TaskRunner;
import unnamed.ViewProviderPagerAdapter;
import unnamed.ViewProvider;

public abstract class AbsPagerList extends BaseFragment {
    private RelativeLayout container;
    private PullToRefreshViewPager viewPager;
    private HintView hintView;
    private ViewProviderPagerAdapter adapter;
    /**
     * Changed only through the static getPage/setPage bridges; nothing in this class reads or
     * moves it.
     */
    private int page;
    /**
     * Holds the result of the current load; cleared before each new load and read by showHint for
     * the result code and tip text.
     */
    public ResultSource<List<ViewProvider>> dataProxy;

    @Override
    protected final String getPageName() {
        return null;
    }

    @Override
    public void initContentView(View rootView, LayoutInflater inflater) {
        container = (RelativeLayout) rootView.findViewById(R.id.container);
        // Runs before viewPager is looked up, so an override must not use viewPager or adapter
        // yet; they are still null.
        onContainerReady(container);

        viewPager = (PullToRefreshViewPager) rootView.findViewById(R.id.vp_main);
        onViewPagerReady(viewPager);
        hintView = (HintView) rootView.findViewById(R.id.hint_view);

        adapter = new ViewProviderPagerAdapter();
        // The adapter is in place before the first load starts, so results always have a pager to
        // land in.
        viewPager.getRefreshableView().setAdapter(adapter);
        // BOTH allows pull from the start and pull from the end.
        viewPager.setMode(PullToRefreshBase.Mode.BOTH);
        viewPager.setOnRefreshListener(new PullRefreshListener(this));
        // A refresh starts as soon as the view is built, so the first page loads without user
        // action. setRefreshing only shows the indicator, so the first page is requested here.
        viewPager.setRefreshing();
        reloadFirstPage();
        // The page-change listener is attached after the first load has been requested, so it does
        // not fire during setup.
        viewPager.getRefreshableView()
                .setOnPageChangeListener(new PagerPageChangeListener(this));
    }

    /**
     * Empty hook that subclasses may override to configure the pager before the adapter is set.
     */
    protected void onViewPagerReady(PullToRefreshViewPager viewPager) {

    }

    /**
     * Limits the pager to pull-down, hides any hint and restarts from the first page; pull-up
     * stays off until something sets the mode again.
     */
    public final void refresh() {
        setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        hintView.setVisibility(View.GONE);
        viewPager.setRefreshing();
        reloadFirstPage();
    }

    /**
     * refresh true asks the task for the first page, false for the next one; the task receives
     * this fragment and reaches its state through the static bridges.
     */
    private void loadData(boolean refresh) {
        new TaskRunner().executeWithCallback(new PagerLoadTask(this,
                refresh));
    }

    protected abstract ApiRequest<List<ViewProvider>> createDataSource();

    public final void setMode(PullToRefreshBase.Mode mode) {
        viewPager.setMode(mode);
    }

    protected abstract void onPageChanged(int position, int offset);

    public abstract void onContainerReady(RelativeLayout container);

    /**
     * 重新开始加载第一页数据
     */
    public final void reloadFirstPage() {
        cancelPendingRequest();
        hintView.setVisibility(View.GONE);
        loadData(true);
    }

    /**
     * 下一页
     */
    public final void loadMore() {
        cancelPendingRequest();
        loadData(false);
    }

    /**
     * Drops any result held by the current dataProxy so a newer load does not mix with an older
     * one; does nothing before the first proxy exists.
     */
    private void cancelPendingRequest() {
        if (dataProxy != null) {
            dataProxy.clear();
        }
    }

    /**
     * Accepts code 100 or 106, while isSuccess accepts only 100; a null json fails both.
     */
    public static boolean isResponseOk(BaseResultJson json) {
        return json != null
                && (json.code == 100 || json.code == 106);
    }

    public static boolean isSuccess(BaseResultJson json) {
        return json != null && json.code == 100;
    }

    protected ResultSource<List<ViewProvider>> createDataProxy() {
        return new CommonListDataProxy<List<ViewProvider>>();
    }

    public static boolean supportsLoadMore() {
        return true;
    }

    /**
     * With a result, the hint gets its code and clientForTip; without one it gets code 0. The
     * adapter count goes in both cases, and the retry listener is the same kind
     * createRetryListener gives.
     */
    protected void showHint(HintView mHintView) {
        if (dataProxy != null && dataProxy.getResult() != null) {
            mHintView.show(
                    dataProxy.getResult().code,
                    adapter.getCount(),
                    dataProxy.getResult().clientForTip,
                    createRetryListener());
        } else {
            mHintView.show(0, adapter.getCount(), createRetryListener());
        }
    }
    protected View.OnClickListener createRetryListener() {
        return new PagerListRefreshListener(this);
    }
    public static ViewProviderPagerAdapter getAdapter(AbsPagerList list) {
        return list.adapter;
    }

    public static PullToRefreshViewPager getViewPager(AbsPagerList list) {
        return list.viewPager;
    }

    public static HintView getHintView(AbsPagerList list) {
        return list.hintView;
    }

    public static int getPage(AbsPagerList list) {
        return list.page;
    }

    public static void setPage(AbsPagerList list, int page) {
        list.page = page;
    }

    public static boolean isReady(AbsPagerList list) {
        return list.detached;
    }

    /*
     * Static bridges for the helper classes in package unnamed, which cannot reach the protected
     * hooks.
     */
    public static ResultSource<List<ViewProvider>> createDataProxy(AbsPagerList list) {
        return list.createDataProxy();
    }

    public static ApiRequest<List<ViewProvider>> createDataSource(AbsPagerList list) {
        return list.createDataSource();
    }

    public static void onPageChanged(AbsPagerList list, int position, int offset) {
        list.onPageChanged(position, offset);
    }

    public static void showItems(AbsPagerList list, List<ViewProvider> items) {
        list.showItems(items);
    }

    public static ListResultCallback createCallback(AbsPagerList list) {
        return new PagerListResponseHandler(list);
    }

    /**
     * 加载结束：停止刷新，没有数据时只允许下拉并显示提示
     */
    public static void onLoadFinished(AbsPagerList list) {
        // The refresh indicator is stopped before the empty check, so it stops whether or not
        // items arrived.
        list.viewPager.onRefreshComplete();
        // A null view list counts as empty; in that case pull-up is switched off and the hint is
        // shown, and a non-empty adapter keeps its current mode.
        if (list.adapter.views == null || list.adapter.views.size() == 0) {
            list.viewPager.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            list.showHint(list.hintView);
        }
    }

    protected abstract void showItems(List<ViewProvider> items);
}
