/*
 * Stand-in for the PullToRefresh fork's ViewPager variant (extras.viewpager, not served): a
 * PullToRefreshBase around a support ViewPager that pulls from its first page (start) and its last
 * page (end), with the fork's public getters of the header and footer loading views. It is
 * compiled with the PullToRefresh apklib's sources, which it extends.
 */
package com.handmark.pulltorefresh.extras.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class PullToRefreshViewPager extends PullToRefreshBase<ViewPager> {

    public PullToRefreshViewPager(Context context) {
        super(context);
    }

    public PullToRefreshViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final Orientation getPullToRefreshScrollDirection() {
        return Orientation.HORIZONTAL;
    }

    @Override
    protected ViewPager createRefreshableView(Context context, AttributeSet attrs) {
        return new ViewPager(context, attrs);
    }

    @Override
    protected boolean isReadyForPullStart() {
        PagerAdapter adapter = getRefreshableView().getAdapter();
        return adapter != null && getRefreshableView().getCurrentItem() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        PagerAdapter adapter = getRefreshableView().getAdapter();
        return adapter != null && getRefreshableView().getCurrentItem() == adapter.getCount() - 1;
    }

    public View getHeaderLoadingView() {
        return getHeaderLayout();
    }

    public View getFooterLoadingView() {
        return getFooterLayout();
    }
}
