/*
 * Shows a two-page ranking screen for the KTV venue named by the "id" extra. onCreate builds two
 * KtvRankFragment pages that differ only in their "sort" argument, keeps them in the fragments
 * list, and binds a TabPageIndicator to the ViewPager that shows them. Each touch first goes
 * through the normal view hierarchy and then to an ExitActivityHandler whose listener is a
 * RankTabSwitchTask. The public static accessors let other classes read pageIndex, the pager, the
 * fragment list and the tab titles, and change pageIndex.
 */
package com.iflytek.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.ui.fragment.BaseFragment;
import com.iflytek.ui.fragment.KtvRankFragment;
import com.torbevo.kalaok.widget.indicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

import unnamed.BackInterceptor;
import unnamed.ExitActivityHandler;
import unnamed.IndicatorStyle;
import unnamed.KtvHelper;
import unnamed.RankPagerAdapter;
import unnamed.RankTabSwitchTask;

/**
 * KTV排行榜
 */
public class KtvRankFragmentActivity extends BaseFragmentActivity implements View.OnClickListener {

	/**
	 * Two title resources, the monthly ranking and the test-score ranking, handed out through
	 * getTabTitleIds.
	 */
	private static final int[] tabTitleIds = new int[] { R.string.ranktitle_thismonth, R.string.ranktitle_testscore };

	private int pageIndex = 0;

	private ViewPager viewPager;

	private List<BaseFragment> fragments;

	private ExitActivityHandler touchDispatcher;
	
	private BackInterceptor touchListener;

	private String ktvId;

	public static int getPageIndex(KtvRankFragmentActivity activity) {
		return activity.pageIndex;
	}

	/**
	 * Returns the value just stored, so a caller can assign and use the index in one expression.
	 */
	public static int setPageIndex(KtvRankFragmentActivity activity, int value) {
		activity.pageIndex = value;
		return activity.pageIndex;
	}

	public static ViewPager getViewPager(KtvRankFragmentActivity activity) {
		return activity.viewPager;
	}

	public static List getFragments(KtvRankFragmentActivity activity) {
		return activity.fragments;
	}

	public static int[] getTabTitleIds() {
		return tabTitleIds;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rank);

		ktvId = getIntent().getStringExtra("id");
		// finish() only marks the activity to close; onCreate keeps running, so with an empty id
		// the pager and fragments are still built, with that empty id in their arguments.
		if (KtvHelper.isEmptyString(ktvId)) {
			finish();
		}
		findViewById(R.id.title_btn_return).setOnClickListener(this);

		fragments = new ArrayList<BaseFragment>();
		Bundle args = new Bundle();
		args.putString("sort", "popularity");
		args.putString("id", ktvId);
		KtvRankFragment popularityRank = new KtvRankFragment();
		popularityRank.setArguments(args);
		// A fresh Bundle per fragment, so the "strength" arguments do not overwrite the
		// "popularity" ones already given to popularityRank.
		args = new Bundle();
		args.putString("sort", "strength");
		args.putString("id", ktvId);
		KtvRankFragment strengthRank = new KtvRankFragment();
		strengthRank.setArguments(args);
		// Strength is added first, so page 0 is the "strength" ranking and page 1 the "popularity"
		// ranking.
		fragments.add(strengthRank);
		fragments.add(popularityRank);
		// The adapter gets the activity itself rather than the list, so the fragment list must be
		// filled before this line.
		RankPagerAdapter viewPagerAdapter = new RankPagerAdapter(this, getSupportFragmentManager());
		viewPager = (ViewPager) findViewById(R.id.content_pager);
		viewPager.setAdapter(viewPagerAdapter);

		TabPageIndicator indicator = (TabPageIndicator) findViewById(R.id.page_indicator);
		final IndicatorStyle style = new IndicatorStyle(Gravity.CENTER, R.drawable.text_tab_btn, 0xf, R.drawable.kfriends_indicator_textcolor, 1);
		indicator.setTextType(style);
		indicator.setViewPager(viewPager);

		touchDispatcher = new ExitActivityHandler(this);
		touchListener = new RankTabSwitchTask(this);
		// Without this assignment the handler would have no RankTabSwitchTask to pass touches on
		// to.
		touchDispatcher.listener = touchListener;
	}

	/**
	 * Only "id" is read back in onCreate; "ktvName" is stored in the Intent but not used by this
	 * class.
	 */
	public static void start(Context activity, String id, String title) {
		Intent intent = new Intent(activity, KtvRankFragmentActivity.class);
		intent.putExtra("id", id);
		intent.putExtra("ktvName", title);
		activity.startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_btn_return:
			finish();
			break;
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The superclass runs first, so child views always get the event; its return value is
		// dropped, and the handler's result is what the system sees.
		super.dispatchTouchEvent(ev);
		return touchDispatcher.onTouch(ev);
	}

	@Override
	protected final String getPageName() {
		return "排行榜";
	}

}
