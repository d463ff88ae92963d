/*
 * Menu list for the current user's personal center. On attach it builds the menu items and
 * registers for coin-change and unread-message events. On each resume it reloads user detail, the
 * membership card and the user's works through async callbacks, which reach back in through the
 * static accessors to update items and refresh the adapter. Row clicks are handed to the item at
 * that position.
 */
package com.iflytek.usr.ui;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.iflytek.coin.entity.CoinChangeEventMsg;
import com.iflytek.menu.items.MVCoverListItem;
import com.iflytek.ui.fragment.BaseFragment;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.xm.UnReadMsgNotify;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdapterRefreshCallback;
import unnamed.BadgeMenuItem;
import unnamed.CoverListCallback;
import unnamed.CoverMenuItem;
import unnamed.EmptyMenuItem;
import unnamed.FaceUtils;
import unnamed.AppServerClient;
import unnamed.LocationManager;
import unnamed.LoginMenu;
import unnamed.MemCardCallback;
import unnamed.MemCardLoader;
import unnamed.MemCardMenuItem;
import unnamed.MenuItem;
import unnamed.MyWorksListRequest;
import unnamed.ProfileMenuHolder;
import unnamed.RedPackMenu;
import unnamed.ShareBindMenuItem;
import unnamed.SignedRequest;
import unnamed.UserCenterAdapter;
import unnamed.UserCenterHandler;
import unnamed.UserCenterMenuItem;
import unnamed.UserInfoCallback;
import unnamed.UserInfoCard;
import unnamed.UserPhotoSection;
import unnamed.UserSession;

/**
 * 个人中心菜单列表
 **/
public class MyUserCenterFrg extends BaseFragment implements AdapterView.OnItemClickListener {
	private ListView listView;
	private UserCenterAdapter adapter;
	private List<MenuItem> items;
	private UserInfoCard coinSection;
	private ShareBindMenuItem memberSection;
	private MVCoverListItem coverItem;
	private MemCardMenuItem musicSection;
	private UserCenterMenuItem roomSection;

	/**
	 * Reset to 0 on each resume and raised once for each userDetail request; callbacks read it
	 * through getRequestCount.
	 */
	private int requestCount = 0;
	/**
	 * Set the first time a resume finds the user logged in.
	 */
	private boolean loaded = false;
	private Handler handler = null;

	public MyUserCenterFrg() {
		// The handler is bound to the main looper, so the messages it handles run on the UI thread
		// even if an unread notice arrives elsewhere.
		handler = new UserCenterHandler(this, Looper.getMainLooper());
	}

	public static MVCoverListItem getCoverItem(MyUserCenterFrg frg) {
		return frg.coverItem;
	}

	public static UserCenterAdapter getAdapter(MyUserCenterFrg frg) {
		return frg.adapter;
	}

	public static List getItems(MyUserCenterFrg frg) {
		return frg.items;
	}

	public static int getRequestCount(MyUserCenterFrg frg) {
		return frg.requestCount;
	}

	public static void requestUserDetail(MyUserCenterFrg frg) {
		frg.refreshUserDetail();
	}

	/**
	 * isDestroyed, checkDestroyed and wasDestroyed all return the same inherited detached flag.
	 */
	public static boolean isDestroyed(MyUserCenterFrg frg) {
		return frg.detached;
	}

	public static UserInfoCard getCoinSection(MyUserCenterFrg frg) {
		return frg.coinSection;
	}

	public static MemCardMenuItem getMusicSection(MyUserCenterFrg frg) {
		return frg.musicSection;
	}

	public static UserCenterMenuItem getRoomSection(MyUserCenterFrg frg) {
		return frg.roomSection;
	}

	public static boolean checkDestroyed(MyUserCenterFrg frg) {
		return frg.detached;
	}

	public static boolean wasDestroyed(MyUserCenterFrg frg) {
		return frg.detached;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Items are built on each attach; the activity field must already be set by super.onAttach.
		items = new ArrayList<MenuItem>();
		coinSection = new UserInfoCard(this.activity);
		new BadgeMenuItem();
		new CoverMenuItem();
		memberSection = new ShareBindMenuItem();
		new LoginMenu();
		new EmptyMenuItem();
		new UserPhotoSection(this.activity, new AdapterRefreshCallback(this));
		new RedPackMenu();
		new ProfileMenuHolder(this.activity);
		musicSection = new MemCardMenuItem(this.activity);
		roomSection = new UserCenterMenuItem(this.activity);
		coverItem = new MVCoverListItem(MVCoverListItem.ECoverType.DEFAULT, this.activity);

		// Only these three items make up the list, in this order; onItemClick uses the clicked row
		// position as an index here.
		items.add(coinSection);
		items.add(musicSection);
		items.add(roomSection);

		// Paired with unregister in onDetach.
		KtvApplication.getInstance().eventBus.register(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public final int getLayoutId() {
		return R.layout.user_center_frg;
	}

	@Override
	public final void initContentView(View rootView, LayoutInflater inflater) {
		listView = (ListView) rootView.findViewById(R.id.lv_menu);
		// Over-scroll mode exists only from API 9 on, hence the version check.
		if (android.os.Build.VERSION.SDK_INT >= 9) {
			listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
		adapter = new UserCenterAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MenuItem menuItem = items.get(position); // 点击由item自己处理
		menuItem.onClick(activity);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reset before refreshUserDetail, so a logged-in resume leaves the count at 1.
		requestCount = 0;
		memberSection.updateBindState();
		refreshUserDetail();
		// The music card shows loading until MemCardCallback delivers the membership card data.
		musicSection.showLoading();
		adapter.notifyDataSetChanged();

		new MemCardLoader(activity, new MemCardCallback(this)).execute();
		// Loads the current user's works; CoverListCallback updates the cover item reached through
		// getCoverItem.
		new MyWorksListRequest(UserSession.currentUser.uid).ensureParams().executeAsync(new CoverListCallback(this));

		// Runs only on the first resume that finds the user logged in; later resumes skip it.
		if (FaceUtils.isLoggedIn() && !loaded) {
			loaded = true;
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
	}

	private void refreshUserDetail() {
		// When the user is not logged in, nothing is sent and requestCount stays unchanged.
		if (FaceUtils.isLoggedIn()) {
			requestCount++;
			SignedRequest request = new SignedRequest("userDetail");
			request.putInt("uid", UserSession.currentUser.uid);
			request.putDouble("longitude", LocationManager.getInstance().currentLocation.getLongitude());
			request.putDouble("latitude", LocationManager.getInstance().currentLocation.getLatitude());
			AppServerClient.send(request, new UserInfoCallback(this));
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		KtvApplication.getInstance().eventBus.unregister(this);
	}

	public void onEventMainThread(CoinChangeEventMsg event) {
		if (event != null) {
			// The coin card reloads itself, and the adapter then redraws so the new value shows.
			coinSection.refresh();
			adapter.notifyDataSetChanged();
		}
	}

	public void onEventMainThread(UnReadMsgNotify event) {
		// Hands off to UserCenterHandler as message 1 on the main looper.
		handler.sendEmptyMessage(1);
	}

	@Override
	protected final String getPageName() {
		return "右侧边栏";
	}

}
