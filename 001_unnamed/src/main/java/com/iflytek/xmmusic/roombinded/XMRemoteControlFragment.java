/*
 * Shows the room remote control as three pager tabs (selected songs, playback control and sung
 * songs) under a tab indicator. When no room is held, it shows an offline view instead, whose
 * button enters or creates a room. onAttach creates the tab fragments, and the static accessors
 * let the adapter and listeners in the unnamed package read them and the tab titles, set
 * lastPosition and refresh visibility. lastPosition survives recreation through the saved state
 * and is reselected on each resume.
 */
package com.iflytek.xmmusic.roombinded;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.iflytek.ui.fragment.BaseTitleFragment;
import com.iflytek.ui.fragment.NewPlayControlFragment;
import com.iflytek.ui.fragment.SangsongFragment;
import com.iflytek.ui.fragment.SelectedSongFragment;
import com.iflytek.xmmusic.R;
import com.torbevo.kalaok.widget.indicator.TabPageIndicator;

import unnamed.IndicatorStyle;
import unnamed.LoadingDialog;
import unnamed.RemoteControlPageListener;
import unnamed.RemoteControlPagerAdapter;
import unnamed.RemoteControlToggleListener;
import unnamed.RoomEntryHelper;
import unnamed.UserSession;

/**
 * Remote control fragment — three-tab pager (Selected / PlayControl / Sangsong)
 * with a TabPageIndicator and an offline view.
 */
public class XMRemoteControlFragment extends BaseTitleFragment implements View.OnClickListener {

    // Static array of tab title string IDs
    private static final int[] TAB_TITLE_IDS = {
            R.string.remote_tab_selected,
            R.string.remote_tab_control,
            R.string.remote_tab_sung
    };

    // Tab fragments, created in onAttach
    private Fragment[] fragments;
    /**
     * Kept apart from the array so that refreshCurrentTab can call scheduleRefresh on these two
     * tabs.
     */
    private SangsongFragment sangsongFragment;
    private SelectedSongFragment selectedSongFragment;

    // State
    private int lastPosition = 0;

    // Views
    private ViewPager pager;
    private TabPageIndicator tabIndicator;
    private View offlineView;
    private LoadingDialog loadingHelper;

    // Accessors for the helper classes in the unnamed package
    public static int setLastPosition(XMRemoteControlFragment fragment, int position) {
        // Stores the given position and returns it unchanged; onResume reselects this tab and
        // onSaveInstanceState saves it.
        fragment.lastPosition = position;
        return position;
    }

    public static void refreshCurrentTab(XMRemoteControlFragment fragment) {
        // Nothing refreshes without a room; only tab 0 (selected) and tab 2 (sung) refresh, and
        // the control tab at 1 is skipped.
        if (UserSession.hasRoom()) {
            if (fragment.lastPosition == 0) {
                fragment.selectedSongFragment.scheduleRefresh();
            } else if (2 == fragment.lastPosition) {
                fragment.sangsongFragment.scheduleRefresh();
            }
        }
    }

    public static Fragment[] getFragments(XMRemoteControlFragment fragment) {
        return fragment.fragments;
    }

    public static boolean isDestroyed(XMRemoteControlFragment fragment) {
        return fragment.detached;
    }

    public static int[] getTabTitleIds() {
        return TAB_TITLE_IDS;
    }

    public static void callUpdateVisibility(XMRemoteControlFragment fragment) {
        fragment.updateVisibility();
    }

    @Override
    protected final String getTitleText() {
        return this.activity.getString(R.string.remote_control_title);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The tabs are rebuilt on every attach, so the array and the two typed fields always refer
        // to the same instances.
        this.selectedSongFragment = new SelectedSongFragment();
        this.sangsongFragment = new SangsongFragment();
        // Order matches TAB_TITLE_IDS (0 selected, 1 control, 2 sung), which is the indexing that
        // refreshCurrentTab relies on.
        this.fragments = new Fragment[]{
                this.selectedSongFragment,
                new NewPlayControlFragment(),
                this.sangsongFragment
        };
    }

    @Override
    public final int getLayoutId() {
        return R.layout.selectedandsang_layout;
    }

    @Override
    public final void initContentView(View rootView, LayoutInflater inflater) {
        // Offline view, and the button inside it that enters a room
        this.offlineView = rootView.findViewById(R.id.not_bind_layout);
        rootView.findViewById(R.id.bind_btn).setOnClickListener(this);

        // Setup ViewPager with adapter
        RemoteControlPagerAdapter adapter = new RemoteControlPagerAdapter(this, getChildFragmentManager());
        this.pager = (ViewPager) rootView.findViewById(R.id.pager);
        this.pager.setAdapter(adapter);

        // Setup TabPageIndicator
        this.tabIndicator = (TabPageIndicator) rootView.findViewById(R.id.indicator);
        this.tabIndicator.setOnPageChangeListener(new RemoteControlPageListener(this));
        this.tabIndicator.setTextType(new IndicatorStyle(17, R.drawable.sing_indicator_bk, 15, R.drawable.kfriends_indicator_textcolor, 1));
        this.tabIndicator.setViewPager(this.pager);
        // The indicator starts on index 1, the control tab, and onResume then reselects
        // lastPosition.
        this.tabIndicator.setCurrentItem(1);

        // Create loading dialog helper
        this.loadingHelper = new LoadingDialog(this.activity);
        this.loadingHelper.setMessage(getString(R.string.progress_please_wait));
    }

    @Override
    public void onResume() {
        super.onResume();
        // onViewStateRestored runs before onResume, so a restored lastPosition is already in place
        // when the tab is reselected here.
        this.tabIndicator.setCurrentItem(this.lastPosition);
        updateVisibility();
    }

    /**
     * Update pager/offline view visibility based on room state.
     */
    private void updateVisibility() {
        if (!UserSession.hasRoom()) {
            this.pager.setVisibility(View.GONE);
            this.offlineView.setVisibility(View.VISIBLE);
        } else {
            this.pager.setVisibility(View.VISIBLE);
            this.offlineView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.bind_btn:
                RoomEntryHelper helper = new RoomEntryHelper(this.activity);
                // RemoteControlToggleListener receives the outcome of entering or creating a room.
                helper.enterOrCreateRoom(new RemoteControlToggleListener(this));
                break;
            case R.id.main_menu_btn:
                // The left title button also sends its clicks here through initLeftButton;
                // main_menu_btn closes the host activity.
                this.activity.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back under the same key in onViewStateRestored.
        outState.putInt("lastPosition", this.lastPosition);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            this.lastPosition = savedInstanceState.getInt("lastPosition");
        }
    }

    @Override
    protected final String getPageName() {
        return null;
    }

    @Override
    protected final void initLeftButton() {
        this.leftButton.setImageResource(R.drawable.back_nol_icon_bg);
        this.leftButton.setOnClickListener(this);
    }

    @Override
    protected final void initRightButton() {
        // Hides the right title button, leaving only the back button on the left.
        this.rightButton.setVisibility(View.GONE);
    }
}
