/*
 * Home tab container that supplies the tab page base with a layout, a styled tab indicator and the
 * page fragments: the room page at index 0 and the personal page at index 1. Each call to
 * getPageFragments creates new fragment instances.
 */
package com.iflytek.xmmusic.ui.main;

import android.view.View;

import com.iflytek.ui.fragment.BaseFragment;
import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.my.MyFragment;
import com.iflytek.xmmusic.room.XMRoomFragment;
import com.torbevo.kalaok.widget.indicator.TabPageIndicator;

import unnamed.IndicatorStyle;
import unnamed.PageIndicator;

public class MainFragment extends AbsTabPaneFragment {

    @Override
    public final int getLayoutId() {
        return R.layout.ktv_main_frg;
    }

    @Override
    protected final String getPageName() {
        return null;
    }

    @Override
    protected final PageIndicator createIndicator(View contentView) {
        // The cast requires main_tab_indicator in ktv_main_frg to be a TabPageIndicator, otherwise
        // a ClassCastException is thrown here.
        TabPageIndicator indicator = (TabPageIndicator) contentView
                .findViewById(R.id.main_tab_indicator);
        IndicatorStyle indicatorStyle = new IndicatorStyle(17,
                R.drawable.indicatot_bg, 18,
                R.color.dark_pink_indicator, 1);
        indicator.setTextType(indicatorStyle);
        indicator.setBackGroundType(TabPageIndicator.EBackGroundType.FILL_ONLY_TEXT_VIEW);
        return indicator;
    }

    @Override
    protected final BaseFragment[] getPageFragments() {
        XMRoomFragment r = new XMRoomFragment();
        MyFragment m = new MyFragment();
        return new BaseFragment[]{r, m};
    }

    @Override
    protected final int[] getPageIcons() {
        return new int[]{R.string.main_tab_home, R.string.main_tab_my,
                R.string.main_tab_setting};
    }
}
