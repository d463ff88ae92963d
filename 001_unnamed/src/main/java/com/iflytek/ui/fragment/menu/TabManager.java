/*
 * The constructor registers the manager as the TabHost's listener, so every tab change runs
 * onTabChanged, which looks up the tab's TabInfo by id in the tabs map. Each TabInfo keeps its
 * fragment once it is made, so switching back reattaches the same instance instead of creating
 * another. lastTab records the visible tab between calls.
 */
package com.iflytek.ui.fragment.menu;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.TabHost;

import com.iflytek.ui.base.BaseFragmentActivity;

import java.util.HashMap;

/**
 * Switches fragments with the tabs of a TabHost: the fragment of the chosen tab is attached (made
 * on first use) into the container, the previous one detached. The owner fills tabs and adds the
 * tab specs.
 */
public class TabManager implements TabHost.OnTabChangeListener {

	/**
	 * 一个标签页：标签、片段类和参数；fragment 是已创建的片段
	 */
	public static final class TabInfo {
		private final String tag;
		private final Class<?> clss;
		private final Bundle args;
		public Fragment fragment;

		public TabInfo(String tag, Class<?> clss, Bundle args) {
			this.tag = tag;
			this.clss = clss;
			this.args = args;
		}
	}

	public final TabHost tabHost;
	public final FragmentManager fragmentManager;
	/**
	 * Keyed by tab id; an entry must be added before its tab is chosen, or the lookup finds
	 * nothing.
	 */
	public final HashMap<String, TabInfo> tabs = new HashMap<String, TabInfo>();
	private final BaseFragmentActivity activity;
	private final int containerId;
	private TabInfo lastTab;

	public TabManager(TabHost tabHost, int containerId, BaseFragmentActivity activity,
			FragmentManager fragmentManager) {
		this.tabHost = tabHost;
		this.containerId = containerId;
		this.activity = activity;
		this.fragmentManager = fragmentManager;
		tabHost.setOnTabChangedListener(this);
	}

	@Override
	public void onTabChanged(String tabId) {
		TabInfo newTab = tabs.get(tabId);
		// Choosing the current tab again does nothing. An id missing from tabs gives null: the old
		// fragment is still detached, nothing is shown, and lastTab becomes null.
		if (lastTab == newTab) {
			return;
		}
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		if (lastTab != null && lastTab.fragment != null) {
			transaction.detach(lastTab.fragment);
		}
		if (newTab != null) {
			if (newTab.fragment == null) {
				newTab.fragment = Fragment.instantiate(activity, newTab.clss.getName(), newTab.args);
				transaction.add(containerId, newTab.fragment, newTab.tag);
			} else {
				transaction.attach(newTab.fragment);
			}
		}
		lastTab = newTab;
		transaction.commit();
		// Runs the committed transaction at once instead of later on the main loop, so the new
		// fragment is in place when onTabChanged returns.
		fragmentManager.executePendingTransactions();
	}
}
