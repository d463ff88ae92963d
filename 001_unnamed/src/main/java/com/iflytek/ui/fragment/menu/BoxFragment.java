/*
 * Hosts a four-tab screen (chat, the song list from AlreadyPointFragment, song selection wrapped
 * in a ContainerFragment, and the game list) inside a TabHost. TabManager holds each tab's TabInfo
 * and a TabContentFactory bound to it. initContentView builds the TabInfo list, tag array and
 * indicator views in the same order, so index i pairs all three. Between onAttach and onDetach the
 * fragment is registered on the application event bus; a BoxEvent brings it forward in the sidebar
 * and selects a tab, entering or creating a room first when the session has none.
 */
package com.iflytek.ui.fragment.menu;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.iflytek.ui.HomeFragmentActivity;
import com.iflytek.ui.fragment.AlreadyPointFragment;
import com.iflytek.ui.fragment.BaseFragment;
import com.iflytek.ui.fragment.CompChatFragment;
import com.iflytek.ui.fragment.menu.TabManager.TabInfo;
import com.iflytek.xmmusic.activitys.KtvApplication;

import java.util.ArrayList;
import java.util.List;

import unnamed.BoxEnterRoomCallback;
import unnamed.BoxEvent;
import unnamed.RoomEntryHelper;
import unnamed.TabContentFactory;
import unnamed.UserSession;

public class BoxFragment extends BaseFragment {

	private TabHost tabHost;
	private TabManager tabManager;
	private List<TabInfo> tabInfos;
	/**
	 * Read by index alongside tabInfos and tabIndicators in initContentView, so adding a tab means
	 * extending all three in the same order.
	 */
	private final String[] tabTags = { "interaction", "remote_control",
			"select", "game" };

	@Override
	public final int getLayoutId() {
		return R.layout.fragment_component_tabhost;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Recreated on every attach, so initContentView always fills an empty list.
		tabInfos = new ArrayList<TabManager.TabInfo>();
		// 注册EventBus
		KtvApplication.getInstance().eventBus.register(this);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// 反注册EventBus
		KtvApplication.getInstance().eventBus.unregister(this);
	}

	@Override
	public final void initContentView(View contentView, LayoutInflater layoutInflater) {
		tabHost = (TabHost) contentView.findViewById(android.R.id.tabhost);
		// A TabHost looked up by id must have setup() called before any tab is added.
		tabHost.setup();
		// The child fragment manager makes the tab fragments belong to this fragment rather than
		// to the activity.
		tabManager = new TabManager(tabHost, android.R.attr.theme, activity,
				getChildFragmentManager());

		TextView[] tabIndicators = new TextView[] {
				(TextView) layoutInflater.inflate(
						R.layout.view_tab_interaction, null),
				(TextView) layoutInflater.inflate(
						R.layout.view_tab_remotecontrol, null),
				(TextView) layoutInflater.inflate(R.layout.view_tab_select,
						null),
				(TextView) layoutInflater.inflate(R.layout.view_tab_singgame,
						null) };

		tabInfos.add(new TabInfo("interaction", CompChatFragment.class, null));
		tabInfos.add(new TabInfo("remote_control",
				AlreadyPointFragment.class, null));

		// The select tab hosts a ContainerFragment, which builds the fragment named under
		// "clsName" and keeps it on its own back stack.
		Bundle contianerFragmentArgs = new Bundle();
		contianerFragmentArgs.putString("clsName",
				SelectSongFragment.class.getName());
		tabInfos.add(new TabInfo("select", ContainerFragment.class,
				contianerFragmentArgs));
		tabInfos.add(new TabInfo("game", BoxGameListFragment.class, null));
		for (int i = 0; i < tabInfos.size(); i++) {
			TabManager manager = tabManager;
			TabHost.TabSpec tabSpec = tabHost.newTabSpec(tabTags[i])
					.setIndicator(tabIndicators[i]);
			TabInfo tabInfo = tabInfos.get(i);
			tabSpec.setContent(new TabContentFactory(manager));
			String tag = tabSpec.getTag();
			// After recreation the child manager may already hold a fragment under this tag;
			// detaching an attached one keeps it off screen before any tab is selected.
			tabInfo.fragment = manager.fragmentManager.findFragmentByTag(tag);
			if (tabInfo.fragment != null && !tabInfo.fragment.isDetached()) {
				FragmentTransaction transaction = manager.fragmentManager.beginTransaction();
				transaction.detach(tabInfo.fragment);
				transaction.commit();
			}
			// Registered before addTab because TabHost selects the first tab as soon as it is
			// added, which can reach the manager before the loop moves on.
			manager.tabs.put(tag, tabInfo);
			manager.tabHost.addTab(tabSpec);
		}
		tabHost.setCurrentTab(0);
	}

	@Override
	protected final String getPageName() {
		return null;
	}

	// EventBus声明接收可以在任意线程的事件，EventBus会自动帮你切换到主线程。
	public void onEventMainThread(BoxEvent event) {
		if (!activity.isFinishing() && activity instanceof HomeFragmentActivity) {
			HomeFragmentActivity homeActivity = (HomeFragmentActivity) activity;
			HomeFragmentActivity.getSidebar(homeActivity).showFragment(BoxFragment.class);
		}
		// Without a room, the helper enters or creates one and reports back through a callback
		// that holds this fragment.
		if (!UserSession.hasRoom()) {
			new RoomEntryHelper(activity).enterOrCreateRoom(new BoxEnterRoomCallback(this));
		}
		tabHost.setCurrentTab(0);
	}

	public void onSelectEventMainThread(BoxEvent event) {
		if (!activity.isFinishing() && activity instanceof HomeFragmentActivity) {
			HomeFragmentActivity homeActivity = (HomeFragmentActivity) activity;
			HomeFragmentActivity.getSidebar(homeActivity).showFragment(BoxFragment.class);
		}
		// Index 2 is the "select" tab, which holds the song selection container.
		tabHost.setCurrentTab(2);
	}

}
