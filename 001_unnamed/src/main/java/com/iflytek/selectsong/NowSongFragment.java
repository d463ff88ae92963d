/*
 * A two-tab pane for selected songs and sung songs, with a styled TabPageIndicator and a back
 * button handled by NowSongBackClickListener. getPageFragments creates both page fragments and
 * keeps them in fields. onPageSelected then asks the chosen one to scheduleRefresh, but only when
 * the user session has a room. Tab labels are string resources returned in the same order as the
 * pages.
 */
package com.iflytek.selectsong;

import android.view.LayoutInflater;
import android.view.View;

import com.iflytek.ui.fragment.BaseFragment;
import com.iflytek.ui.fragment.SangsongFragment;
import com.iflytek.ui.fragment.SelectedSongFragment;
import com.iflytek.xmmusic.ui.main.AbsTabPaneFragment;
import com.torbevo.kalaok.widget.indicator.TabPageIndicator;
import com.torbevo.kalaok.widget.indicator.TabPageIndicator.EBackGroundType;

import unnamed.IndicatorStyle;
import unnamed.NowSongBackClickListener;
import unnamed.PageIndicator;
import unnamed.UserSession;

public class NowSongFragment extends AbsTabPaneFragment {

    @Override
    protected final PageIndicator createIndicator(View contentView) {
        TabPageIndicator mIndicator = (TabPageIndicator) contentView.findViewById(R.id.tabIndicator);
        IndicatorStyle mIndicatorStyle = new IndicatorStyle(17, R.color.common_white_bg, 18, R.color.common_black, 1);

        mIndicator.setTextType(mIndicatorStyle);
        // The background fill applies only to the tab text views.
        mIndicator.setBackGroundType(EBackGroundType.FILL_ONLY_TEXT_VIEW);
        return mIndicator;
    }

    private SelectedSongFragment selectedSongPage;
    private SangsongFragment sangSongPage;

    /**
     * Each call makes new fragments and overwrites both fields. onPageSelected relies on this
     * having run first; otherwise the fields are null.
     */
    @Override
    protected final BaseFragment[] getPageFragments() {
        selectedSongPage = new SelectedSongFragment();
        sangSongPage = new SangsongFragment();
        return new BaseFragment[] { selectedSongPage, sangSongPage };
    }

    @Override
    protected final int[] getPageIcons() {
        // The order must match getPageFragments: index 0 is selected songs and index 1 is sung
        // songs.
        return new int[] { R.string.selected_song_title, R.string.sangsong_title };
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_now_song_new;
    }

    @Override
    public final void initContentView(View contentView, LayoutInflater inflater) {
    	super.initContentView(contentView, inflater);

        View naviBackView = contentView.findViewById(R.id.navigation_back);
        naviBackView.setOnClickListener(new NowSongBackClickListener(this));
    }

    @Override
    protected final String getPageName() {
        return null;
    }

    @Override
    public final void onPageSelected(int position) {
        // Without a room, switching tabs refreshes nothing; positions other than 0 and 1 are
        // ignored.
        if (UserSession.hasRoom()) {
            if (0 == position) {
                selectedSongPage.scheduleRefresh();
            } else if (1 == position) {
                sangSongPage.scheduleRefresh();
            }
        }
    }
}
