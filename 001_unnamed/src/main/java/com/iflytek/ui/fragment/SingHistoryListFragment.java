/*
 * Shows one user's singing history as a pull-to-refresh list that pages on scroll. The user id
 * comes from the "sid" argument read in onAttach. loadHistory sends a SingHistoryRequest for that
 * id and the current page, and the reply goes to HistoryResponseListener. A loading flag holds
 * back new requests while one is running. accessClearLoading and accessNextPage let the listener
 * classes clear that flag and advance the page, and HistoryAdapterListener, wrapped in a
 * ScrollListener, can ask for further pages through accessLoadMore.
 */
package com.iflytek.ui.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.iflytek.usr.ui.TaUserCenterActivity;
import com.torbevo.kalaok.entitys.SingHistoryListInfo;
import com.torbevo.kalaok.utils.Const;
import com.torbevo.kalaok.views.MoreBgView;

import unnamed.AppUtils;
import unnamed.HistoryAdapterListener;
import unnamed.HistoryResponseListener;
import unnamed.KtvHelper;
import unnamed.Refreshable;
import unnamed.ScrollListener;
import unnamed.SingHistoryItem;
import unnamed.SingHistoryRequest;

/**
 * 档案中的唱歌记录
 * 
 * 
 */
public class SingHistoryListFragment extends BaseRefreshListFragment
		implements View.OnClickListener {
	private String sid;
	/**
	 * 1-based page sent with each request; a refresh resets it to 1, and only accessNextPage
	 * advances it.
	 */
	private int page = 1;
	/**
	 * While true, loadHistory returns at once; only accessClearLoading sets it back to false.
	 */
	private boolean loading = false;
	private Refreshable scrollListener;

	public SingHistoryListFragment() {
		scrollListener = new HistoryAdapterListener(this);
	}

	// accessors used by the listener classes
	public static int accessPage(SingHistoryListFragment fragment) {
		return fragment.page;
	}

	// always loads the next page, whatever the flag says
	public static void accessLoadMore(SingHistoryListFragment fragment, boolean refresh) {
		fragment.loadHistory(false);
	}

	public static int accessNextPage(SingHistoryListFragment fragment) {
		// Post-increment: with page at 2 it returns 2 and leaves page at 3.
		return fragment.page++;
	}

	public static boolean accessClearLoading(SingHistoryListFragment fragment, boolean value) {
		fragment.loading = false;
		return false;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		String s = Const.cachePicDir;
		// A fragment created without arguments throws here; a missing "sid" leaves sid null.
		sid = getArguments().getString("sid");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes items directly and opens the user centre for that entry's uid.
		SingHistoryListInfo item = ((SingHistoryItem) this.items.get(position)).historyInfo;

		TaUserCenterActivity.start(getActivity(), item.uid);
	}

	@Override
	protected final void setupList() {
		ScrollListener listener = new ScrollListener(scrollListener);

		listView.setOnScrollListener(listener);
		footerView.setOnClickListener(this);
		hintView.setOnRetryListener(this);

		listView.setOnItemClickListener(this);

		// Only an empty list triggers the first load, so returning to an already-filled list sends
		// nothing.
		if (items.size() == 0)
			loadHistory(true);
	}

	@Override
	public final void onRefresh(View view) {
		loadHistory(true);
	}

	private void loadHistory(boolean refresh) {
		// The hint is hidden even when a request is already running and the call returns early.
		hintView.setVisibility(View.GONE);
		if (loading) {
			return;
		}
		loading = true;
		if (refresh) {
			// A refresh restarts from page 1 and shows the pull-to-refresh indicator unless it is
			// already showing.
			page = 1;
			if (!refreshListView.isRefreshing()) {
				refreshListView.setRefreshing();
			}
			loadingFooter.setVisibility(View.GONE);
		} else {
			// Paging keeps the current page and lets MoreBgView update the footer from that page
			// and the item count.
			MoreBgView.showFooter(footerView, listView, adapter, page,
					items.size());
		}

		progressBar.setVisibility(View.VISIBLE);
		AppUtils.resolveCall(new SingHistoryRequest(sid, page)).executeAsync(
				new HistoryResponseListener(this));
	}

	@Override
	public void onClick(View v) {
		// Both the footer and the retry view restart from page 1 rather than loading the next
		// page.
		if (v == footerView || v == hintView.retryView) {
			loadHistory(true);
		}
	}

	@Override
	protected final String getPageName() {
		return "演唱历史列表";
	}
}
