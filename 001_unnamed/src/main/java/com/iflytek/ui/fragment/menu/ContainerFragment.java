/*
 * Hosts one child fragment, named by the "clsName" argument, on its own child back stack, and pops
 * that stack on the back key. onResume registers it as the host activity's keyHandler and onStop
 * clears it, so back presses reach it only in between. The stateSaved flag, set on save and
 * cleared on resume, blocks popping after state has been saved.
 */
package com.iflytek.ui.fragment.menu;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.iflytek.ui.HomeFragmentActivity;
import com.iflytek.ui.fragment.BaseFragment;
import com.iflytek.xmmusic.roombinded.XMSelectSongActivity;

import unnamed.BackKeyHandler;

/** 用于App导航界面的容器(ContainerFragment),用于在不同的Fragment间进行导航,保留各个页面的状态. */
public class ContainerFragment extends BaseFragment implements BackKeyHandler {

	/**
	 * Popping a fragment back stack after onSaveInstanceState makes the support library throw
	 * IllegalStateException, so handleBackKey refuses while this is true.
	 */
	private boolean stateSaved = false;

	@Override
	public final int getLayoutId() {
		return R.layout.fragment_container;
	}

	@Override
	public final void initContentView(View contentView,
			LayoutInflater layoutInflater) {
		// 获取参数
		Bundle argsBundle = getArguments();
		// The argument must name a Fragment subclass with a no-argument constructor, since
		// Fragment.instantiate creates it by reflection.
		String clsName = argsBundle.getString("clsName");
		setContentFragment(Fragment.instantiate(activity, clsName));
	}

	/** 设置子Fragment */
	public final void setContentFragment(Fragment fragment) {
		// Every call, including the first, adds a back stack entry, so a count of 1 means only the
		// root fragment is left.
		getChildFragmentManager().beginTransaction().replace(R.id.layout_fragment_container,fragment).addToBackStack((String) null)
				.commit();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		stateSaved = true;
		super.onSaveInstanceState(outState);
	}

	/** 子Fragment回退栈多于一项时处理返回键 */
	@Override
	public final boolean handleBackKey(int keyCode) {
		// Example: root plus one pushed page gives a count of 2, so back pops to the root; at 1
		// this returns false and the activity handles back itself.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& getChildFragmentManager().getBackStackEntryCount() > 1 && !stateSaved) {
			return getChildFragmentManager().popBackStackImmediate();
		}
		return false;
	}

	@Override
	protected final String getPageName() {
		return null;
	}
	

	@Override
	public void onResume() {
		// Cleared before super so pops are allowed again once the fragment is back in the
		// foreground.
		stateSaved = false;
		if (activity instanceof XMSelectSongActivity) {
			XMSelectSongActivity selectSongActivity = (XMSelectSongActivity) activity;
			selectSongActivity.keyHandler = this;
		} else if (activity instanceof HomeFragmentActivity) {
			HomeFragmentActivity homeActivity = (HomeFragmentActivity) activity;
			homeActivity.keyHandler = this;
		}
		super.onResume();
	}

	@Override
	public void onStop() {
		// Cleared on stop so the activity does not route back presses to a fragment that is no
		// longer visible.
		if (activity instanceof XMSelectSongActivity) {
			XMSelectSongActivity selectSongActivity = (XMSelectSongActivity) activity;
			selectSongActivity.keyHandler = null;
		} else if (activity instanceof HomeFragmentActivity) {
			HomeFragmentActivity homeActivity = (HomeFragmentActivity) activity;
			homeActivity.keyHandler = null;
		}
		super.onStop();
	}
}
