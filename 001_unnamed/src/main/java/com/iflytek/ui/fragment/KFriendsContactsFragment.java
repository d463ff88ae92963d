/*
 * Tabbed contacts screen with four KFriendsListFragment pages of types BOTH, FROM, TO and GROUP,
 * in the same order as the four tab titles. Every page change stores the tab index in the static
 * UserSession.stateCount, and onResume moves the pager back to it, so the chosen tab survives
 * leaving the screen and is shared by all instances. The base tab fragment builds the pager from
 * getViewPagerId and the indicator from createIndicator.
 */
package com.iflytek.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.torbevo.kalaok.widget.indicator.TabPageIndicator;

import unnamed.DensityUtils;
import unnamed.IndicatorStyle;
import unnamed.PageIndicator;
import unnamed.UserSession;

public class KFriendsContactsFragment extends BaseTabFragment {

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_kfriendscontacts;
    }

    @Override
    public final void initContentView(View v, LayoutInflater infla) {
        super.initContentView(v, infla);
    }

    @Override
    public final void onPageSelected(int index) {
        // A global static value, so any instance of this screen reopens on the last tab selected.
        UserSession.stateCount = index;

    }

    @Override
    public void onResume() {
        super.onResume();
        viewPager.setCurrentItem(UserSession.stateCount);
    }

    @Override
    protected final String getTitleText() {
        return null;
    }

    @Override
    protected final BaseFragment[] createFragments() {
        // The order here must match getTabIds; each fragment gets its own Bundle so that every
        // page keeps its own type.
        KFriendsListFragment ktvFriendsListFragment = new KFriendsListFragment();
        KFriendsListFragment ktvFansListFragment = new KFriendsListFragment();
        KFriendsListFragment ktvbidolListFragment = new KFriendsListFragment();
        KFriendsListFragment ktvgroupMenberListFragment = new KFriendsListFragment();
        Bundle argument;

        argument = new Bundle();

        argument.putString("type", "BOTH");

        ktvFriendsListFragment.setArguments(argument);

        argument = new Bundle();

        argument.putString("type", "FROM");

        ktvFansListFragment.setArguments(argument);

        argument = new Bundle();

        argument.putString("type", "TO");

        ktvbidolListFragment.setArguments(argument);

        argument = new Bundle();

        argument.putString("type", "GROUP");

        ktvgroupMenberListFragment.setArguments(argument);


        return new BaseFragment[]{
                ktvFriendsListFragment, ktvFansListFragment, ktvbidolListFragment, ktvgroupMenberListFragment
        };
    }

    @Override
    protected final int[] getTabIds() {
        return new int[]{
                R.string.ikfrincds, R.string.kfrindcs, R.string.friendcs, R.string.kfriends
        };
    }

    @Override
    protected final int getViewPagerId() {
        return R.id.kFriendsPager;
    }

    @Override
    protected final PageIndicator createIndicator(View view) {
        TabPageIndicator indicator = (TabPageIndicator) view.findViewById(R.id.kFriends_5756);
        // Zero width with a weight of 16 lets the tabs share the row by weight; the 2 dp margin is
        // converted to pixels for this activity's density.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 16.0f);
        int margin = DensityUtils.dpToPx(activity, 2.0f);

        layoutParams.setMargins(margin, margin, margin, margin);

        indicator.setTextType(new IndicatorStyle(17, R.drawable.fragmentwhite_tab2, 15, R.color.text_blue, 1, layoutParams));

        return (indicator);
    }


    @Override
    protected final String getPageName() {
        return "联系人";
    }

}
