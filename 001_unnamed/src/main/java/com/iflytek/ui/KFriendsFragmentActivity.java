/*
 * Shows the K friends area as three tabs (messages, contacts and history) in a ViewPager linked to
 * a TabPageIndicator. onCreate builds the fragment list in tab order and attaches the adapter and
 * the indicator. Each onResume refreshes the messages fragment and selects the tab given by
 * UserSession.extraCount, while Back does nothing.
 */
package com.iflytek.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.ui.fragment.BaseFragment;
import com.iflytek.ui.fragment.KFriendsContactsFragment;
import com.iflytek.ui.fragment.KFriendsHistoryFragment;
import com.iflytek.ui.fragment.KFriendsMsgFragment;
import com.torbevo.kalaok.widget.indicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

import unnamed.UserSession;
import unnamed.FriendsPageChangeListener;
import unnamed.FriendsPagerAdapter;
import unnamed.IndicatorStyle;

/**
 * k友圈页面
 *
 */
public class KFriendsFragmentActivity extends BaseFragmentActivity {

    private TabPageIndicator tabIndicator;
    /**
     * Three string resource IDs, one per tab in page order.
     */
    private static final int[] tabColors = {
            R.string.kfriends_tab_messages, R.string.kfriends_tab_contacts, R.string.kfriends_tab_history,
    };
    /**
     * Order must match tabColors: messages, contacts, history.
     */
    private List<BaseFragment> fragments;
    private KFriendsMsgFragment msgFragment;

    public static List<BaseFragment> getFragments(KFriendsFragmentActivity activity) {
        return activity.fragments;
    }

    public static int[] getTabColors() {
        return tabColors;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.k_friends_fragment);
        fragments = new ArrayList<BaseFragment>();
        msgFragment = new KFriendsMsgFragment();
        KFriendsContactsFragment contactsFragment = new KFriendsContactsFragment();
        KFriendsHistoryFragment historyFragment = new KFriendsHistoryFragment();
        fragments.add(msgFragment);
        fragments.add(contactsFragment);
        fragments.add(historyFragment);

        FriendsPagerAdapter adapter = new FriendsPagerAdapter(this, getSupportFragmentManager());
        ViewPager viewPager = (ViewPager) findViewById(R.id.kfriends_pager);
        viewPager.setAdapter(adapter);
        tabIndicator = (TabPageIndicator) findViewById(R.id.kfriends_indicator);
        // Page changes are reported through the indicator, so the listener is set on the indicator
        // instead of the pager.
        tabIndicator.setOnPageChangeListener(new FriendsPageChangeListener(this));
        tabIndicator.setTextType(new IndicatorStyle(17, R.drawable.tab_mine,
                15, R.drawable.tab_other, 1));
        tabIndicator.setViewPager(viewPager);
    }

    @Override
    public void onBackPressed() {
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The messages list is refreshed every time the screen comes back, not only when it is
        // first created.
        msgFragment.refresh();

        // UserSession.extraCount is used as the tab index. Only values 0 to 2 match a page,
        // because three fragments are added.
        tabIndicator.setCurrentItem(UserSession.extraCount);
    }

    @Override
    protected final String getPageName() {
        return "K友圈页面";
    }

}
