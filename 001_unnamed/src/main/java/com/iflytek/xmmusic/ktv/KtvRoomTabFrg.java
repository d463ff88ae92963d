/*
 * A two-tab page: the KTV introduction and room booking. Both tab fragments get this fragment's
 * arguments, so they see the same KTV data. After the base class builds the pager, swiping is
 * allowed only from Ice Cream Sandwich on. A share button in the layout gets its own click
 * listener.
 */
package com.iflytek.xmmusic.ktv;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;

import com.iflytek.common.listdisplay.AbsTabPageFragment;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.ui.fragment.BaseFragment;
import com.torbevo.kalaok.widget.NoScrollViewPager;
import com.torbevo.kalaok.widget.indicator.TabPageIndicator;

import unnamed.IndicatorStyle;
import unnamed.KtvRoomTabClickListener;
import unnamed.PageIndicator;

public class KtvRoomTabFrg extends AbsTabPageFragment {

    @Override
    protected final String getPageName() {
        return null;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ktv_roon_tap_frg;
    }


    @Override
    public final void initContentView(final View contentContainer,
                                      final LayoutInflater inflater) {
        // Must run first, because the base class sets up viewPager, which the cast below reads.
        super.initContentView(contentContainer, inflater);
        // On Ice Cream Sandwich and later, setNoScroll(false) allows swiping between tabs; on
        // older versions, swiping is turned off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            NoScrollViewPager pager = (NoScrollViewPager) viewPager;
            pager.setNoScroll(false);
        } else {
            NoScrollViewPager pager = (NoScrollViewPager) viewPager;
            pager.setNoScroll(true);
        }
        contentContainer.findViewById(R.id.ivRoomTabShare).setOnClickListener(
                new KtvRoomTabClickListener(this));
    }


    @Override
    protected final PageIndicator createIndicator(final View container) {
        final TabPageIndicator indicator = (TabPageIndicator) container
                .findViewById(R.id.rary_header_tab_act);
        indicator.setTextType(new IndicatorStyle(
                17, R.color.tab_default_text_selector,
                18, R.color.tab_content_selector, 1));
        indicator.setBackGroundType(TabPageIndicator.EBackGroundType.FILL_ONLY_TEXT_VIEW);
        return indicator;
    }

    @Override
    protected final BaseFragment[] getPageFragments() {
        // Both fragments are given the same arguments, so each reads the same KTV data.
        final KtvIntroduceFrg ktvIntroduceFrg = new KtvIntroduceFrg();
        ktvIntroduceFrg.setArguments(getArguments());
        final RoomIntroduceFrg roomIntroduceFrg = new RoomIntroduceFrg();
        roomIntroduceFrg.setArguments(getArguments());
        final BaseFragment frgs[] = new BaseFragment[]{ktvIntroduceFrg, roomIntroduceFrg};
        return frgs;
    }

    @Override
    protected final int[] getPageIcons() {
        return null;
    }

    @Override
    protected final String[] getTabTitles() {
        // Titles must follow the order of getPageFragments: the introduction first, then room
        // booking.
        final String[] titles = {"KTV介绍", "包厢预订"};
        return titles;
    }

    public static BaseFragmentActivity getHostActivity(KtvRoomTabFrg ktvRoomTabFrg) {
        return ktvRoomTabFrg.activity;
    }
}
