/*
 * Lists a user's cover works, optionally limited to one room opening. start puts the user and
 * roomOpenLogId into the intent, and initViews copies them into fragment arguments and swaps the
 * fragment in. The fragment reads them in onAttach and builds the myworkslist request from them.
 * Tapped entries reach it as CoverEntry events over the app event bus: another user's work plays
 * at once, while one's own work offers play or delete.
 */
package com.iflytek.mycover;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.iflytek.common.listdisplay.ListViewFragment;
import com.iflytek.mycover.playback.MyCoverPlaybackActivity;
import com.iflytek.mycover.playback.OtherCoverPlaybackActivity;
import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.AbsTitleActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.UserInfo;

import java.util.List;

import unnamed.ApiRequest;
import unnamed.ListItemAdapter;
import unnamed.CoverDeleteClickListener;
import unnamed.CoverEntry;
import unnamed.CoverListProxy;
import unnamed.IndexedClickListener;
import unnamed.KtvHelper;
import unnamed.MyCoverListRequest;
import unnamed.ResultSource;
import unnamed.UserSession;

/**
 * 翻唱作品列表：某个用户（可限定某次开房）的作品。自己的作品可以删除。
 */
public class CoverListActivity extends AbsTitleActivity {

	/**
	 * Read from the intent in initViews; getTitleText reads the intent again instead of using this
	 * field.
	 */
	private UserInfo user;

	/**
	 * 作品列表；点作品时，别人的作品直接播放，自己的作品可以播放或删除
	 */
	public static class CoverListFragment extends ListViewFragment {

		/**
		 * Set in onAttach by casting the host, so the fragment only works inside a
		 * CoverListActivity.
		 */
		public CoverListActivity activity;
		private CoverListProxy proxy;
		private UserInfo user;
		private int roomOpenLogId;

		/**
		 * Static accessor for the proxy built in createDataProxy; it returns null until that
		 * method has run.
		 */
		public static CoverListProxy getProxy(CoverListFragment fragment) {
			return fragment.proxy;
		}

		@Override
		public void onAttach(Activity act) {
			super.onAttach(act);
			activity = (CoverListActivity) act;
			// Both keys come from initViews; -1 is used when roomOpenLogId is absent.
			user = (UserInfo) getArguments().getSerializable("user");
			roomOpenLogId = getArguments().getInt("roomOpenLogId", -1);
			// Registered here and unregistered in onDetach, so CoverEntry events are only handled
			// while the fragment is attached.
			KtvApplication.getInstance().eventBus.register(this);
		}

		@Override
		public void onDetach() {
			super.onDetach();
			KtvApplication.getInstance().eventBus.unregister(this);
		}

		/**
		 * 列表删空后显示空提示
		 */
		public void showEmptyView() {
			getHintView(this).showEmpty();
		}

		private boolean isOwnList() {
			// Compares uids only; both user and UserSession.currentUser must be non-null when this
			// runs.
			return user.uid == UserSession.currentUser.uid;
		}

		/**
		 * Called on the main thread for each posted CoverEntry. Another user's work opens
		 * OtherCoverPlaybackActivity directly. For one's own work, a dialog titled with the song
		 * name offers play, handled inline, or delete, handled by CoverDeleteClickListener given
		 * this fragment and the entry.
		 */
		public void onEventMainThread(final CoverEntry entry) {
			if (!isOwnList()) {
				OtherCoverPlaybackActivity.start(activity, user, entry.data.getWorkid(), entry.data.getSongName());
				return;
			}
			KtvHelper.showDialogFull(activity, "《" + entry.data.getSongName() + "》", "", "播放", "删除",
					new IndexedClickListener() {
						@Override
						public void onClick(View view, int position) {
							MyCoverPlaybackActivity.start(activity, entry.data.getWorkid(), entry.data.getSongName());
						}
					}, new CoverDeleteClickListener(this, entry));
		}

		@Override
		public ResultSource createDataProxy() {
			// Kept in a field so getProxy returns the same instance handed to the list base class.
			proxy = new CoverListProxy();
			return proxy;
		}

		@Override
		public ApiRequest createDataSource() {
			// Passes roomOpenLogId through unchanged, including -1 when no room was chosen.
			return new MyCoverListRequest("myworkslist", user.uid, roomOpenLogId);
		}

		/**
		 * These list overrides are empty, so item taps reach this class only through CoverEntry
		 * events.
		 */
		@Override
		public void fillAdapter(ListItemAdapter adapter, List list, boolean isRefresh, BaseResultJson result) {
		}

		@Override
		public void onItemClick(AdapterView av, int pos, ListItemAdapter adapter) {
		}

		@Override
		public void onPageChanged(int pos, ListItemAdapter adapter) {
		}

		@Override
		public void setupListView(PullToRefreshAdapterViewBase listView) {
		}

		@Override
		public String getPageName() {
			return "作品列表";
		}
	}

	/**
	 * Uses -1, the same default the fragment falls back to.
	 */
	public static void start(Context context, UserInfo user) {
		start(context, user, -1);
	}

	/**
	 * @param roomOpenLogId 只看这次开房的作品；-1 看全部
	 */
	public static void start(Context context, UserInfo user, int roomOpenLogId) {
		Intent intent = new Intent(context, CoverListActivity.class);
		intent.putExtra("user", user);
		intent.putExtra("roomOpenLogId", roomOpenLogId);
		context.startActivity(intent);
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.activity_fragment_container;
	}

	@Override
	public void initViews(View container) {
		user = (UserInfo) getIntent().getSerializableExtra("user");
		CoverListFragment fragment = new CoverListFragment();
		Bundle args = new Bundle();
		args.putSerializable("user", user);
		args.putInt("roomOpenLogId", getIntent().getIntExtra("roomOpenLogId", -1));
		fragment.setArguments(args);
		// replace rather than add, so a repeated call swaps the fragment instead of stacking a
		// second one.
		getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
	}

	@Override
	public String getTitleText() {
		UserInfo user = (UserInfo) getIntent().getSerializableExtra("user");
		// A missing user gives the other-user title; only a matching uid gives the own-works
		// title.
		return user != null && user.uid == UserSession.currentUser.uid ? "我的作品" : "TA的作品";
	}

	@Override
	protected String getPageName() {
		return "作品列表页面";
	}
}
