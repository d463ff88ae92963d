/*
 * A vertical layout that holds a hidden header above a ListView and implements pull-to-refresh.
 * onInterceptTouchEvent takes the gesture once the finger moves down past the touch slop while the
 * list is at its top. onTouchEvent then sizes the header to half the drag distance and, on release
 * past the refresh distance, shows the refreshing header and calls the refresh listener. The
 * header stays until stopRefresh, and while refreshing all touches pass to the list. Header size
 * and visibility change only through setHeaderHeight, which reports each change to the header
 * listener.
 */
package com.torbevo.kalaok.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import unnamed.ClickAction;
import unnamed.HeaderChangeListener;

/**
 * 下拉刷新的列表：列表在顶部时向下拉出头部，拉够距离后松手开始刷新，
 * 刷新结束后由 stopRefresh 收起头部。
 */
public class PullToRefreshListView extends LinearLayout {

	/** 拉出多少（像素，按屏幕密度）后松手会刷新 */
	private static final int REFRESH_DISTANCE_DIP = 60;

	/**
	 * Both fields point at the same ListView, set in init.
	 */
	public ListView refreshableView;
	public ListView listView;

	private LinearLayout header;
	private ProgressBar headerProgress;
	private TextView headerText;

	private ClickAction refreshListener;
	private HeaderChangeListener headerChangeListener;

	private boolean refreshing;
	private boolean headerShowing;
	private boolean pulling;
	private float downY;
	private int touchSlop;
	/**
	 * The pull threshold in pixels, REFRESH_DISTANCE_DIP scaled by density: 60dp at density 2
	 * gives 120.5, which truncates to 120.
	 */
	private int refreshDistance;

	public PullToRefreshListView(Context context) {
		super(context);
		init(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		refreshDistance = (int) (REFRESH_DISTANCE_DIP * getResources().getDisplayMetrics().density + 0.5f);

		header = new LinearLayout(context);
		header.setOrientation(HORIZONTAL);
		header.setGravity(Gravity.CENTER);
		headerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		header.addView(headerProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		headerText = new TextView(context);
		header.addView(headerText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		header.setVisibility(View.GONE);
		// Starts at height 0; setHeaderHeight resizes it through its LayoutParams.
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, 0));

		listView = new ListView(context);
		refreshableView = listView;
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * 松手刷新时调用
	 */
	public void setOnRefreshListener(ClickAction listener) {
		this.refreshListener = listener;
	}

	/**
	 * 头部出现和收起时调用
	 */
	public void setOnHeaderChangeListener(HeaderChangeListener listener) {
		this.headerChangeListener = listener;
	}

	public boolean isRefreshing() {
		return refreshing;
	}

	/**
	 * 显示刷新中的头部；不调用刷新监听器
	 */
	public void setRefreshing() {
		refreshing = true;
		headerProgress.setVisibility(View.VISIBLE);
		headerText.setText("正在刷新...");
		// Uses the refresh distance as the height, so the header keeps the size it had at release.
		setHeaderHeight(refreshDistance);
	}

	/**
	 * 刷新结束，收起头部
	 */
	public void stopRefresh() {
		refreshing = false;
		setHeaderHeight(0);
	}

	private void setHeaderHeight(int height) {
		LayoutParams params = (LayoutParams) header.getLayoutParams();
		params.height = height;
		header.setLayoutParams(params);
		boolean showing = height > 0;
		header.setVisibility(showing ? View.VISIBLE : View.GONE);
		// The listener fires only when the header switches between shown and hidden, not on each
		// height change while dragging.
		if (showing != headerShowing) {
			headerShowing = showing;
			if (headerChangeListener != null) {
				headerChangeListener.onHeaderChanged(showing);
			}
		}
	}

	private boolean isListAtTop() {
		// An empty list counts as at the top, so it can always be pulled.
		if (listView.getCount() == 0) {
			return true;
		}
		View first = listView.getChildAt(0);
		// At the top means the first row is position 0 and is not scrolled up under the top
		// padding.
		return listView.getFirstVisiblePosition() == 0 && (first == null || first.getTop() >= listView.getPaddingTop());
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (refreshing) {
			return false;
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			pulling = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// Only a downward move past the slop starts a pull; an upward move, or a list scrolled
			// down, leaves the touches to the list.
			if (ev.getY() - downY > touchSlop && isListAtTop()) {
				pulling = true;
			}
			break;
		default:
			break;
		}
		// Returning true sends the rest of the gesture to onTouchEvent.
		return pulling;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!pulling) {
			return super.onTouchEvent(ev);
		}
		// Halving the drag makes the header lag the finger: a 300px drag gives a 150px header, and
		// moving above the start clamps to 0.
		int distance = (int) Math.max(0, (ev.getY() - downY) / 2);
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			headerProgress.setVisibility(View.GONE);
			headerText.setText(distance >= refreshDistance ? "松开刷新" : "下拉刷新");
			setHeaderHeight(distance);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			pulling = false;
			// A cancel never refreshes, even past the distance.
			if (distance >= refreshDistance && ev.getAction() == MotionEvent.ACTION_UP) {
				setRefreshing();
				if (refreshListener != null) {
					refreshListener.onRefresh(this);
				}
			} else {
				setHeaderHeight(0);
			}
			return true;
		default:
			return true;
		}
	}
}
