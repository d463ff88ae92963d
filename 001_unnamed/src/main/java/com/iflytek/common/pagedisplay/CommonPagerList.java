/*
 * Concrete pager-list layer that fixes the layout to pager_list_common and looks up its header and
 * footer containers. It adds nothing to them by default and then hands the rest of the setup to
 * AbsPagerList.initContentView.
 */
package com.iflytek.common.pagedisplay;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

public abstract class CommonPagerList extends AbsPagerList {
    @Override
    public final int getLayoutId() {
        return R.layout.pager_list_common;
    }

    private LinearLayout headerLayout;
    private LinearLayout footerLayout;

    @Override
    public void initContentView(View rootView, LayoutInflater inflater) {
        headerLayout = (LinearLayout) rootView.findViewById(R.id.header);
        // 默认没有头部视图
        View headerView = null;
        if (headerView != null) {
            headerLayout.addView(headerView);
        }

        footerLayout = (LinearLayout) rootView.findViewById(R.id.footer);
        // 默认没有底部视图
        View footerView = null;
        if (footerView != null) {
            footerLayout.addView(footerView);
        }

        // Called last, so the header and footer lookups finish before the pager is built and the
        // first load starts.
        super.initContentView(rootView, inflater);
    }
}
