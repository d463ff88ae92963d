/*
 * Lists nearby KTV venues with pull-to-refresh and paged load-more. Every request goes through
 * setProgressVisible: true starts a refresh from page 1, false loads more from the footer. The
 * isLoading flag drops calls while a request is in flight. Results go to KtvRequestCallbackImpl,
 * which, like the scroll, hint and refresh helpers, works on this fragment through the static
 * accessors (setLoading, nextPage, getKtvList and the rest). onResume chooses between a forced
 * refresh when the menu tag flag is pending, a load when the list is empty, or just a redraw.
 */
package com.iflytek.ui.fragment.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.base.parser.net.RequestCacheUtils;
import com.iflytek.ui.fragment.BaseMainTitleFragment;
import com.iflytek.xmmusic.activitys.KtvDetailActivity;
import com.torbevo.kalaok.utils.Const;
import com.torbevo.kalaok.views.MoreBgView;
import com.torbevo.kalaok.views.PullToRefreshListView;
import com.torbevo.kalaok.views.WindowHintView;

import java.util.ArrayList;

import unnamed.BranchItem;
import unnamed.FaceUtils;
import unnamed.HintClickListener;
import unnamed.AppServerClient;
import unnamed.KtvRefreshListener;
import unnamed.KtvRequestCallbackImpl;
import unnamed.KtvScrollCallbackImpl;
import unnamed.ListItem;
import unnamed.LocationManager;
import unnamed.MenuTagStore;
import unnamed.MessageAdapter;
import unnamed.Refreshable;
import unnamed.HttpResultCallback;
import unnamed.ScrollListener;
import unnamed.ClickAction;
import unnamed.SignedRequest;

public class NearKtvFragment extends BaseMainTitleFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private ListView listView;
	private PullToRefreshListView refreshListView;
	private ArrayList<ListItem> ktvList;
	private MessageAdapter adapter;
	private ScrollListener scrollListener;
	private View footerView;
	private View loadingView;
	private ProgressBar loadingBar;
	private WindowHintView hintView;
	/**
	 * Set when a request starts; in this class only setLoading changes it afterwards, and while it
	 * is true setProgressVisible sends nothing.
	 */
	private boolean isLoading = false;
	/**
	 * One-based page number, reset to 1 on refresh and advanced only through nextPage, never by
	 * the request code here.
	 */
	private int page = 1;
	/**
	 * Helper objects are built with the fragment and keep a reference to it; initContentView wires
	 * them to the views.
	 */
	private Refreshable scrollCallback = new KtvScrollCallbackImpl(this);
	private View.OnClickListener hintClickListener = new HintClickListener(this);
	private HttpResultCallback requestCallback = new KtvRequestCallbackImpl(this);
	private ClickAction refreshListener = new KtvRefreshListener(this);

	public static ListView getListView(NearKtvFragment fragment) {
		return fragment.listView;
	}

	public static PullToRefreshListView getRefreshListView(NearKtvFragment fragment) {
		return fragment.refreshListView;
	}

	public static ArrayList<ListItem> getKtvList(NearKtvFragment fragment) {
		return fragment.ktvList;
	}

	public static MessageAdapter getAdapter(NearKtvFragment fragment) {
		return fragment.adapter;
	}

	public static View getFooterView(NearKtvFragment fragment) {
		return fragment.footerView;
	}

	public static ProgressBar getLoadingBar(NearKtvFragment fragment) {
		return fragment.loadingBar;
	}

	public static WindowHintView getHintView(NearKtvFragment fragment) {
		return fragment.hintView;
	}

	public static void setLoading(NearKtvFragment fragment, boolean loading) {
		fragment.isLoading = loading;
	}

	public static int getPage(NearKtvFragment fragment) {
		return fragment.page;
	}

	public static void nextPage(NearKtvFragment fragment) {
		fragment.page++;
	}

	/**
	 * The refresh flag goes straight to setProgressVisible: true reloads from page 1, false
	 * requests the current page.
	 */
	public static void requestKtvList(NearKtvFragment fragment, boolean refresh) {
		fragment.setProgressVisible(refresh);
	}

	@Override
	public final int getLayoutId() {
		return R.layout.fragment_nearktv;
	}

	@Override
	public final void initContentView(View contentView,
			LayoutInflater layoutInflater) {
		String cachePicDir = Const.cachePicDir;
		hintView = (WindowHintView) contentView.findViewById(R.id.windowHintViewKTV);
		ktvList = new ArrayList<ListItem>();
		// The adapter wraps ktvList itself, so every change to the list must be followed by
		// notifyDataSetChanged.
		adapter = new MessageAdapter(ktvList);

		refreshListView = (PullToRefreshListView) contentView
				.findViewById(R.id.nearby_ktv_listView);
		listView = refreshListView.refreshableView;

		footerView = layoutInflater.inflate(R.layout.layout_loadmore, null);
		loadingBar = (ProgressBar) footerView.findViewById(R.id.img_loading_icon);
		loadingView = footerView.findViewById(R.id.layout_loading_area);
		// The footer is added before setAdapter, which older ListView versions require.
		listView.addFooterView(footerView, null, true);
		listView.setAdapter(adapter);

		scrollListener = new ScrollListener(scrollCallback);
		listView.setOnScrollListener(scrollListener);
		footerView.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		refreshListView.setOnRefreshListener(refreshListener);

		hintView.setOnHintClickListener(hintClickListener);
		// The first load is a refresh, so it starts at page 1 with the pull header shown.
		setProgressVisible(true);
	}

	private void setProgressVisible(boolean show) {
		// The hint is hidden and the city code updated on every call, even one that isLoading then
		// drops.
		hintView.setVisibility(View.GONE);
		FaceUtils.updateCityCode(activity);
		if (!isLoading) {
			if (show) {
				// A refresh always restarts at page 1 and shows the pull header unless a pull is
				// already in progress.
				page = 1;
				if (!refreshListView.isRefreshing()) {
					refreshListView.setRefreshing();
				}
				loadingView.setVisibility(View.GONE);
				loadingBar.setVisibility(View.GONE);
			} else {
				// Load-more lets MoreBgView set up the footer from the page number and current
				// list size, then shows its spinner.
				MoreBgView.updateFooter(footerView, listView, adapter, page,
						ktvList.size());
				loadingBar.setVisibility(View.VISIBLE);
			}
			isLoading = true;
			SignedRequest request = new SignedRequest("nearbyKtv");
			// Location choice: a valid current location is used first, then a valid real location;
			// if neither is valid, the current location's values are sent anyway.
			if (LocationManager.getInstance().currentLocation
					.isLocationValid()) {
				request.putDouble(
						"longitude",
						LocationManager.getInstance().currentLocation
								.getLongitude());
				request.putDouble(
						"latitude",
						LocationManager.getInstance().currentLocation
								.getLatitude());
			} else if (LocationManager.getInstance().realLocation
					.isLocationValid()) {
				request.putDouble(
						"longitude",
						LocationManager.getInstance().realLocation
								.getLongitude());
				request.putDouble(
						"latitude",
						LocationManager.getInstance().realLocation
								.getLatitude());
			} else {
				request.putDouble(
						"longitude",
						LocationManager.getInstance().currentLocation
								.getLongitude());
				request.putDouble(
						"latitude",
						LocationManager.getInstance().currentLocation
								.getLatitude());
			}
			request.putInt("page", page);

			// Only page 1 goes through the cache: a refresh uses CACHE_W, a page-1 load-more (for
			// example an empty list on resume) uses CACHE_RW_SHORT, and later pages skip the
			// cache. The show flag is passed to the client call in every case.
			if (page == 1) {
				if (show) {
					AppServerClient.requestWithCache(request, RequestCacheUtils.RequestType.CACHE_W,Boolean.valueOf(show),
							requestCallback);
				} else {
					AppServerClient.requestWithCache(request, RequestCacheUtils.RequestType.CACHE_RW_SHORT,
							Boolean.valueOf(show), requestCallback);
				}
			} else {
				AppServerClient.request(request, Boolean.valueOf(show), requestCallback);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Tapping the footer loads the next page the same way scrolling does.
		if (v == footerView) {
			setProgressVisible(false);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The footer sits at position ktvList.size(). With 10 venues, position 10 is the footer
		// and is ignored.
		if (position < ktvList.size()) {
			// Every list element is assumed to be a BranchItem.
			BranchItem entity = (BranchItem) ktvList.get(position);
			KtvDetailActivity.startWithInfo(activity, entity.ktvInfo);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// A pending tag for this menu clears the list and forces a refresh. Otherwise an empty
		// list is loaded through the load-more path without resetting page, and a filled list is
		// only redrawn.
		if (MenuTagStore.getInstance().consumeTagFlag(EMenuTags.TAG_NEARBY_KTV)) {
			ktvList.clear();
			adapter.notifyDataSetChanged();
			setProgressVisible(true);
		} else if (ktvList.size() == 0) {
			setProgressVisible(false);
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected final String getTitleText() {
		return getString(R.string.nearby_ktv_title);
	}

	@Override
	protected final String getPageName() {
		return "附近Ktv";
	}
}
