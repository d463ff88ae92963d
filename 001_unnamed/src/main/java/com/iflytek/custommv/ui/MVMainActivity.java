/*
 * Hosts a two-tab pager on top of BaseTabFragmentActivity: tab 0 is the official MV list and tab 1
 * is the user's own MV list, and the overridden factory methods supply the fragments, tab titles,
 * indicator style and layout. start() passes the first tab as a Serializable extra, and onResume
 * reads that extra to jump to page 1 for MY. The make-MV button shows only while tab 1 is
 * selected. Pressing it walks the user through login, room-entry or permission checks before it
 * opens template selection. Two event buses are registered in initViews and unregistered in
 * onDestroy, and activity results are passed on to every registered listener.
 */
package com.iflytek.custommv.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.iflytek.custommv.entity.MyMvListDownloadedMessage;
import com.iflytek.ui.base.BaseTabFragmentActivity;
import com.iflytek.ui.fragment.BaseFragment;
import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.torbevo.kalaok.widget.indicator.TabPageIndicator;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import unnamed.ActivityResultListener;
import unnamed.BusHolder;
import unnamed.CloseEvent;
import unnamed.CommonUtil;
import unnamed.LaunchInfo;
import unnamed.MvConfig;
import unnamed.RoomState;
import unnamed.TabIndicator;
import unnamed.TextStyle;
import unnamed.TipUtil;

public class MVMainActivity extends BaseTabFragmentActivity implements
		OnClickListener {
	/**
	 * Constant order matches the tab indices from createFragments: OFF is index 0 and MY is index
	 * 1.
	 */
	public enum EMvTab implements Serializable {
		OFF, MY
	}

	private TextView emptyHintView;
	/**
	 * Each listener gets every activity result, after this activity has handled request 1001
	 * itself.
	 */
	Set<ActivityResultListener> activityResultListeners = new HashSet<ActivityResultListener>();
	private Button closeButton;
	private View makeMvButton;

	/**
	 * The tab is stored under the key "mvTab", which onResume reads back, so both places must use
	 * the same key.
	 */
	public static void start(Context context, EMvTab tab) {
		Intent intent = new Intent(context, MVMainActivity.class);
		intent.putExtra("mvTab", tab);

		context.startActivity(intent);
	}

	@Override
	protected void onResume() {
		// Clears the shared MvConfig flag on every resume, before the base class's own resume
		// runs.
		MvConfig.getInstance().needRefresh = false;
		super.onResume();
		EMvTab tab = (EMvTab) getIntent().getSerializableExtra("mvTab");

		// Only MY moves the pager. OFF, or a missing extra (null), leaves the pager on its current
		// page.
		if (tab == EMvTab.MY) {
			viewPager.setCurrentItem(1);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BusHolder.getInstance().bus.unregister(this);
		KtvApplication.getInstance().eventBus.unregister(this);
	}

	@Override
	protected final BaseFragment[] createFragments() {
		// This array order sets the tab indices used by onTabSelected, onResume and
		// onActivityResult, and getTabTitleIds must list its titles in the same order.
		return new BaseFragment[] { new OfficialMvListFragment(),
				new MyMvListFragment(), };
	}

	@Override
	protected final int[] getTabTitleIds() {
		return new int[] { R.string.official_mv, R.string.my_mv };
	}

	@Override
	protected final TabIndicator createIndicator(View rootView) {
		TabPageIndicator tpi = (TabPageIndicator) rootView
				.findViewById(R.id.tabIndType);
		// Tab labels get separate drawables for the normal and selected states.
		tpi.setTextType(new TextStyle(17, R.drawable.ic_mood_tab_normal, 15,
				R.drawable.ic_mood_tab_selected, 1));
		return tpi;
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_mv_main;
	}

	@Override
	protected final String getTitleString() {
		return null;
	}

	@Override
	protected final String getStatisticsTag() {
		return "MV主界面";
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		// Checks run in this order: not logged in opens login, outside a room opens room entry, in
		// a room without permission shows a refusal toast, and otherwise SelectMvTemplateActivity
		// opens.
		case R.id.button_make_mv:
			if (!TipUtil.isLoggedIn()) {
				CommonUtil.startLogin(this);
			} else {
				if (RoomState.isInRoom()) {
					if (!RoomState.hasPermission()) {
						TipUtil.showToast(getString(R.string.reject_make_mv));
					} else {
						Intent intent = new Intent(this,
								SelectMvTemplateActivity.class);
						startActivity(intent);
					}
				} else {
					CommonUtil.openRoomEntry(this);
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result for request 1001 with "isStartToMakeMv" set to true switches the indicator to
		// tab 1. Null data skips this step, but the listeners below still receive the call with
		// null data.
		if (requestCode == 1001 && data != null) {
			boolean isStartToMakeMV = data.getBooleanExtra("isStartToMakeMv",
					false);
			if (isStartToMakeMV) {
				indicator.setCurrentItem(1);
			}
		}
		for (ActivityResultListener l : activityResultListeners) {
			l.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected final void initViews(View rootView) {
		super.initViews(rootView);
		setGestureEnabled(false);

		// These registrations pair with the unregister calls in onDestroy.
		BusHolder.getInstance().bus.register(this);
		KtvApplication.getInstance().eventBus.register(this);

		closeButton = (Button) rootView.findViewById(R.id.btn_back);
		closeButton.setOnClickListener(this);

		emptyHintView = (TextView) rootView
				.findViewById(R.id.custommv_hit_view);
		emptyHintView.setText(getString(R.string.load_fail_contion_hint));

		rootView.findViewById(R.id.btn_open_mv_title).setVisibility(View.GONE);

		makeMvButton = rootView.findViewById(R.id.button_make_mv);
		makeMvButton.setOnClickListener(this);
		// The button stays hidden until onTabSelected reports index 1.
		makeMvButton.setVisibility(View.GONE);
	}

	@Override
	public final void onTabSelected(int index) {
		// Each time tab 1 is selected, the user is also sent to login if not logged in.
		if (index == 1) {
			makeMvButton.setVisibility(View.VISIBLE);
			if (!TipUtil.isLoggedIn()) {
				CommonUtil.startLogin(this);
			}
		} else {
			makeMvButton.setVisibility(View.GONE);
		}
	}

	public void onEventMainThread(MyMvListDownloadedMessage message) {
		message.getCode();
	}

	/**
	 * A CloseEvent opens the home screen with no launch info.
	 */
	public void onEventMainThread(CloseEvent event) {
		CommonUtil.openHome((Context) MVMainActivity.this,
				(LaunchInfo) null);
	}
}
