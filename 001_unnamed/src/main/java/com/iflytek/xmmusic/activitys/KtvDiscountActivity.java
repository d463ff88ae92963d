/*
 * Lists discount activities for one KTV venue in a pull-to-refresh list whose footer loads further
 * pages. requestDiscounts is the single request path. A full load resets to page 1 and shows the
 * refresh indicator, while a footer load keeps the current page. The loading flag allows only one
 * request at a time. The response, refresh, scroll and hint listeners are separate classes built
 * with this activity, and they can advance the page through nextPage or reload through
 * loadDiscounts. Tapping an entry opens its discount page in WebActivity.
 */
package com.iflytek.xmmusic.activitys;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.base.parser.net.RequestCacheUtils.RequestType;
import com.iflytek.xmmusic.R;
import com.torbevo.kalaok.views.MoreBgView;
import com.torbevo.kalaok.views.PullToRefreshListView;
import com.torbevo.kalaok.views.WindowHintView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import unnamed.ClickAction;
import unnamed.DiscountClearListener;
import unnamed.DiscountItem;
import unnamed.DiscountLoadingCallback;
import unnamed.AppServerClient;
import unnamed.KtvDiscountCallback;
import unnamed.KtvDiscountRefreshListener;
import unnamed.ListItem;
import unnamed.MessageAdapter;
import unnamed.Refreshable;
import unnamed.HttpResultCallback;
import unnamed.ScrollListener;
import unnamed.SignedRequest;

public class KtvDiscountActivity extends TitleBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private PullToRefreshListView refreshList;
	private ListView listView;
	private MessageAdapter adapter;
	private ArrayList<ListItem> discountItems;
	private View footerView;
	private View footerLabel;
	private ProgressBar loadingBar;
	private WindowHintView hintView;
	/**
	 * Page number sent with each request; a full load resets it to 1 and nextPage advances it.
	 */
	private int page = 1;
	private int ktvId;
	private String ktvName;
	/**
	 * True from send until setLoading(false); while it is set, requestDiscounts only hides the
	 * hint view.
	 */
	private boolean loading = false;
	/**
	 * Uses Chinese year, month and day markers, with the month unpadded and the day padded to two
	 * digits, in the Chinese locale.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年M月dd日 HH:mm", Locale.CHINA);
	
	private ClickAction refreshListener = new KtvDiscountRefreshListener(this);

	private HttpResultCallback requestCallback = new KtvDiscountCallback(this);

	private View.OnClickListener hintClickListener = new DiscountClearListener(this);

	private Refreshable scrollListener = new DiscountLoadingCallback(this);

	/**
	 * Static accessors for the request callback and listeners. The content view is the footer
	 * label and the loading view the footer progress bar, which requestDiscounts toggles.
	 */
	public static void setLoading(KtvDiscountActivity activity, boolean loading) {
		activity.loading = loading;
	}

	public static View getContentLayout(KtvDiscountActivity activity) {
		return activity.footerLabel;
	}

	public static View getLoadingView(KtvDiscountActivity activity) {
		return activity.loadingBar;
	}

	public static PullToRefreshListView getRefreshList(KtvDiscountActivity activity) {
		return activity.refreshList;
	}

	public static ArrayList<ListItem> getItems(KtvDiscountActivity activity) {
		return activity.discountItems;
	}

	public static MessageAdapter getAdapter(KtvDiscountActivity activity) {
		return activity.adapter;
	}

	public static SimpleDateFormat getDateFormat(KtvDiscountActivity activity) {
		return activity.dateFormat;
	}

	public static String getKtvName(KtvDiscountActivity activity) {
		return activity.ktvName;
	}

	public static View getMoreView(KtvDiscountActivity activity) {
		return activity.footerView;
	}

	public static ListView getListView(KtvDiscountActivity activity) {
		return activity.listView;
	}

	public static int getPage(KtvDiscountActivity activity) {
		return activity.page;
	}

	public static WindowHintView getHintView(KtvDiscountActivity activity) {
		return activity.hintView;
	}

	/**
	 * Post-increment: returns the page before advancing it, so with page 1 it returns 1 and leaves
	 * 2.
	 */
	public static int nextPage(KtvDiscountActivity activity) {
		return activity.page++;
	}

	public static void loadDiscounts(KtvDiscountActivity activity, boolean full) {
		activity.requestDiscounts(full);
	}

	@Override
	protected void onCreate() {
		setContentView(R.layout.activity_ktv_discount);
		ktvName = getIntent().getStringExtra("ktvName");
		// A missing "id" extra gives 0, which is then sent as the venue id.
		ktvId = getIntent().getIntExtra("id", 0);
	}

	@Override
	protected void initViews() {
		initTitle();
		refreshList = (PullToRefreshListView) findViewById(R.id.news_list);
		// The footer, adapter, item clicks and scroll handling all go on the inner ListView of the
		// pull-to-refresh wrapper.
		listView = refreshList.listView;
		listView.setDividerHeight(1);
		footerView = getLayoutInflater().inflate(R.layout.list_footer, null);
		footerLabel = footerView.findViewById(R.id.text_more);
		loadingBar = (ProgressBar) footerView.findViewById(R.id.progress_loading);
		// Wrapped so DiscountLoadingCallback receives the list's scroll events.
		ScrollListener wrapper = new ScrollListener(scrollListener);
		listView.setOnScrollListener(wrapper);
		hintView = (WindowHintView) findViewById(R.id.messages_hint);
		hintView.setHintClickListener(hintClickListener);
	}

	@Override
	protected void initParams() {
		title.setText(R.string.discount_activities);
		rightButton.setVisibility(View.GONE);
		headProgressBar.setVisibility(View.GONE);
		discountItems = new ArrayList<ListItem>();
		adapter = new MessageAdapter(discountItems);
		// Added before setAdapter; the footer's own click listener, set in initListeners, triggers
		// the next-page load.
		listView.addFooterView(footerView, null, true);
		listView.setAdapter(adapter);
		// The first load is a full load, so it starts at page 1 with the refresh indicator shown.
		requestDiscounts(true);
	}

	@Override
	protected void initListeners() {
		// 刷新设定
		refreshList.setOnRefreshListener(refreshListener);
		
		listView.setOnItemClickListener(this);
		footerView.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	private void requestDiscounts(boolean full) {
		// Hidden on every call, even when a request is already running.
		hintView.setVisibility(View.GONE);
		if (!loading) {
			if (full) {
				page = 1;
				footerLabel.setVisibility(View.GONE);
				if (!refreshList.isRefreshing()) {
					refreshList.setRefreshing();
				}
			} else {
				// For a footer load, MoreBgView prepares the footer from the current page and item
				// count.
				MoreBgView.prepareFooter(footerView, listView, adapter, page, discountItems.size());
			}
			loadingBar.setVisibility(View.VISIBLE);
			loading = true;
			SignedRequest request = new SignedRequest("localDiscount");
			request.putInt("id", ktvId);
			request.putInt("page", page);
			// Cache mode: a page 1 full load uses CACHE_W, a page 1 footer load CACHE_RW_SHORT,
			// and later pages send without a cache type; a pull refresh always takes the first
			// branch because full resets page to 1.
			if (page == 1) {
				if (full) {
					AppServerClient.send(request,RequestType.CACHE_W, full, requestCallback);
				}
				else {
					AppServerClient.send(request,RequestType.CACHE_RW_SHORT, full, requestCallback);
				}
			}
			else {
				AppServerClient.send(request, full, requestCallback);
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v == footerView) {
			requestDiscounts(false);
		}
		else if (v == backButton) {
			finish();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Every list entry is assumed to be a DiscountItem. Its discount url opens in WebActivity
		// under the discount title.
		DiscountItem item = (DiscountItem) discountItems.get(position);
		WebActivity.start(context ,item.discountInfo.url, getString(R.string.discount_activities));
	}

	@Override
	protected String getTagForSunFlower() {
		return "优惠活动界面";
	}

}
