/*
 * Shows the games available in the current room as a pull-to-refresh list. Each onResume shows the
 * footer progress and calls loadGameList. Without a room it shows the error view; with one it
 * requests the room's game list and hands the result to GameListCallbackImpl. That callback and
 * the refresh, header and hint listener classes reach this fragment's private views and reload
 * through the static accessors. Tapping a game starts the activity whose class name the game
 * record carries, passing its id in a GameDataBundle; the reload button enters or creates a room.
 */
package com.iflytek.ui.fragment.menu;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.iflytek.data.guessgame.GameDataBundle;
import com.iflytek.data.guessgame.GameListData;
import com.iflytek.ui.HomeFragmentActivity;
import com.iflytek.ui.fragment.BaseMainTitleFragment;
import com.torbevo.kalaok.views.PullToRefreshListView;
import com.torbevo.kalaok.views.WindowHintView;

import java.util.List;

import unnamed.ListItemAdapter;
import unnamed.BoxRequestCallback;
import unnamed.ClickAction;
import unnamed.ClickListenerImpl;
import unnamed.GameListCallbackImpl;
import unnamed.GameListItem;
import unnamed.HeaderChangeListener;
import unnamed.HeaderChangeListenerImpl;
import unnamed.RefreshListenerImpl;
import unnamed.ResponseCallback;
import unnamed.RoomEntryHelper;
import unnamed.UserSession;

public class BoxGameListFragment extends BaseMainTitleFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private PullToRefreshListView refreshListView;
	private ListView listView;
	private ListItemAdapter<GameListItem> adapter;
	private View emptyView;
	private View errorView;
	private View footerView;
	public View progressView;
	private WindowHintView hintView;
	/**
	 * These listener objects are built with the fragment and keep a reference to it;
	 * initContentView attaches them to the views.
	 */
	private ClickAction refreshListener = new RefreshListenerImpl(this);
	private HeaderChangeListener headerChangeListener = new HeaderChangeListenerImpl(
			this);
	private View.OnClickListener clickListener = new ClickListenerImpl(this);

	/**
	 * Static accessors give the helper listener and callback classes access to private state
	 * without making the fields public.
	 */
	public static ListItemAdapter<GameListItem> getAdapter(BoxGameListFragment fragment) {
		return fragment.adapter;
	}

	public static WindowHintView getHintView(BoxGameListFragment fragment) {
		return fragment.hintView;
	}

	public static PullToRefreshListView getRefreshListView(BoxGameListFragment fragment) {
		return fragment.refreshListView;
	}

	public static void reloadGameList(BoxGameListFragment fragment) {
		fragment.loadGameList();
	}

	@Override
	public final int getLayoutId() {
		return R.layout.fragment_boxgamelist;
	}

	@Override
	public final void initContentView(View contentView,
			LayoutInflater layoutInflater) {

		emptyView = contentView.findViewById(R.id.layout_empty);
		errorView = contentView.findViewById(R.id.error);
		// The reload button routes to onClick, which enters or creates a room rather than just
		// repeating the request.
		contentView.findViewById(R.id.btn_reload).setOnClickListener(this);
		refreshListView = (PullToRefreshListView) contentView
				.findViewById(R.id.gameList);
		// The inner ListView of the pull-to-refresh wrapper; item clicks, the footer and the
		// adapter are all set on it.
		listView = refreshListView.refreshableView;
		hintView = (WindowHintView) contentView.findViewById(R.id.windowHintView);

		listView.setOnItemClickListener(this);
		refreshListView.setOnRefreshListener(refreshListener);
		refreshListView.setOnHeaderChangeListener(headerChangeListener);
		hintView.setOnHintClickListener(clickListener);

		footerView = layoutInflater.inflate(R.layout.layout_loadmore, null);
		progressView = footerView.findViewById(R.id.layout_loading_area);
		footerView.findViewById(R.id.img_loading_icon);
		footerView.findViewById(R.id.txt_loading_text);

		// On older Android versions a footer has to be added before setAdapter, so this order
		// should be kept.
		listView.addFooterView(footerView, null, true);
		adapter = new ListItemAdapter<GameListItem>();
		listView.setAdapter(adapter);
	}

	@Override
	protected final String getTitleText() {
		return getString(R.string.lefm);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The footer's loading area is shown on every resume before the list is reloaded.
		progressView.setVisibility(View.VISIBLE);
		loadGameList();
	}

	@Override
	protected final String getPageName() {
		return "包厢游戏界面";
	}

	private ResponseCallback<List<GameListData.Game>> createGameListCallback() {
		return new GameListCallbackImpl(this);
	}

	private void loadGameList() {

		// Without a room no request is sent; the error view with its reload button is shown
		// instead.
		if (!UserSession.hasRoom()) {
			emptyView.setVisibility(View.GONE);
			errorView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.VISIBLE);
			errorView.setVisibility(View.GONE);
			// The request is keyed by the current room's ktvCode and roomCode, so currentRoom must
			// be set whenever hasRoom() is true.
			new GameListData("gamelist", UserSession.currentRoom.ktvCode,
					UserSession.currentRoom.roomCode)
					.executeAsync(createGameListCallback());
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions count the list's header views, so these are subtracted first. With one header,
		// position 1 maps to index 0. Footer rows fall at or past the adapter count and are
		// ignored.
		int index = position - listView.getHeaderViewsCount();
		if (index < 0 || index >= adapter.getCount()) {
			return;
		}
		GameListItem gameListItem = adapter.getTypedItem(index);
		try {
			// startPackage is used as a fully qualified activity class name; if no such class
			// exists, the tap only prints the stack trace.
			Intent intent = new Intent(activity,
					Class.forName(gameListItem.game.startPackage));
			GameDataBundle dataBundle = new GameDataBundle();
			dataBundle.gameId = gameListItem.game.gameId;
			// The bundle is keyed by GameDataBundle's class name, so the started activity must
			// read it under the same key.
			intent.putExtra(GameDataBundle.class.getName(), dataBundle);
			startActivity(intent);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onClick(View v) {
		// The cast requires the host to be a HomeFragmentActivity.
		new RoomEntryHelper(((HomeFragmentActivity) activity))
				.enterOrCreateRoom(new BoxRequestCallback(this));
	}
}
