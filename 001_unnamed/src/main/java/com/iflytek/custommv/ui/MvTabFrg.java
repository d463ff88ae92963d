/*
 * Two-page tab fragment of the custom-MV screen: the template list first and "my MV" second. The
 * tab index from the arguments picks the first page shown. While the fragment lives it is on the
 * event bus, and a SwitchToMvFragmentEventBusMsg moves it to the "my MV" page. Page indices follow
 * the order of getPageFragments, and getPageIcons gives the tab titles in that same order.
 */
package com.iflytek.custommv.ui;

import android.view.LayoutInflater;
import android.view.View;

import com.iflytek.ui.fragment.BaseFragment;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.ui.main.AbsTabPaneFragment;

import com.iflytek.custommv.entity.SwitchToMvFragmentEventBusMsg;
import unnamed.FinishActivityClickListener;

/**
 * 定制MV的fragment
 */
public class MvTabFrg extends AbsTabPaneFragment {
    private MyMvListFrg myMvFrg;
    private int tabKey = 0;
    // 0为MV模版列表
    // 1为我的MV

    @Override
    public final int getLayoutId() {
        return R.layout.pager_with_title_tabs;
    }

    @Override
    public final void initContentView(View rootView, LayoutInflater inflater) {
        super.initContentView(rootView, inflater);
        // getArguments must be non-null here, which MVActivity makes sure of by always setting a
        // bundle.
        tabKey = getArguments().getInt("tabKey", 0);
        // super.initContentView runs first, so viewPager already exists when the start tab is set.
        viewPager.setCurrentItem(tabKey);
        View back = rootView.findViewById(R.id.button_back);
        back.setOnClickListener(new FinishActivityClickListener(this));

        // Receives SwitchToMvFragmentEventBusMsg until onDestroy unregisters it.
        KtvApplication.getInstance().eventBus.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KtvApplication.getInstance().eventBus.unregister(this);
    }

    /**
     * 跳转到"我的MV"
     */
    public void onEventMainThread(SwitchToMvFragmentEventBusMsg mvTabEvent) {
        // Any such message switches to the "my MV" tab.
        viewPager.setCurrentItem(1);
    }

    /**
     * 切换至模板fragment
     */
    public final void showTemplateTab(int itemType) {
        // itemType is not read; the call always moves to page 0, the template list.
        viewPager.setCurrentItem(0);
    }

    @Override
    protected final BaseFragment[] getPageFragments() {
        // Kept in a field and placed second, so index 1 used by the event handler is this
        // fragment.
        myMvFrg = new MyMvListFrg();
        return new BaseFragment[]{
                new MvTemplateListFrg(),
                myMvFrg
        };
    }

    @Override
    protected final int[] getPageIcons() {
        // String resources used as tab labels, in the same order as getPageFragments.
        return new int[]{R.string.mv_title_tabs_custom, R.string.mv_title_tabs_my};
    }

    @Override
    protected final String getPageName() {
        return null;
    }
}
