/*
 * Hosts one RedPackListFragment per title in a ViewPager with a tab indicator. Page i gets type i,
 * so the order of TITLES decides which type each tab shows. The indicator's listener keeps
 * currentIndex in step with the selected page. Static getters expose the fragments, the index, the
 * loading dialog, the context and the url extra to helper classes.
 */
package com.iflytek.redpack.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.AbsTitleActivity;
import com.torbevo.kalaok.widget.indicator.TabPageIndicator;

import unnamed.IndicatorStyle;
import unnamed.LoadingDialog;

/**
 * 我的红包：按类型分页显示红包列表（0 未使用，1 已使用）
 */
public class RedPackListFragmentActivity extends AbsTitleActivity {

	/**
	 * Its length sets both the fragment count and the page count; each added title gets the next
	 * type number.
	 */
	private static final String[] TITLES = { "未使用", "已使用" };

	private RedPackListFragment[] fragments;
	/**
	 * Starts at 0 and changes only in onPageSelected.
	 */
	private int currentIndex;
	private LoadingDialog loadingDialog;

	public static LoadingDialog getLoadingDialog(RedPackListFragmentActivity activity) {
		return activity.loadingDialog;
	}

	public static RedPackListFragment[] getFragments(RedPackListFragmentActivity activity) {
		return activity.fragments;
	}

	public static int getCurrentIndex(RedPackListFragmentActivity activity) {
		return activity.currentIndex;
	}

	public static Activity getContext(RedPackListFragmentActivity activity) {
		return activity;
	}

	/**
	 * 红包说明页的地址（extra "url"）
	 */
	public static String getUrl(RedPackListFragmentActivity activity) {
		return activity.getIntent().getStringExtra("url");
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.my_redpack_fragmentactivity;
	}

	@Override
	public void initViews(View container) {
		loadingDialog = new LoadingDialog(this);
		// Built once here; the pager adapter returns these same instances by position.
		fragments = new RedPackListFragment[TITLES.length];
		for (int i = 0; i < TITLES.length; i++) {
			fragments[i] = new RedPackListFragment();
			Bundle args = new Bundle();
			args.putInt("type", i);
			fragments[i].setArguments(args);
		}
		ViewPager pager = (ViewPager) container.findViewById(R.id.pager);
		pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return fragments[position];
			}

			@Override
			public int getCount() {
				return fragments.length;
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return TITLES[position];
			}
		});
		TabPageIndicator indicator = (TabPageIndicator) container.findViewById(R.id.page_indicator);
		// Style values are passed unchanged to IndicatorStyle.
		indicator.setTextType(new IndicatorStyle(17, R.drawable.text_tab_btn, 15, R.drawable.kfriends_indicator_textcolor, 1));
		indicator.setViewPager(pager);
		indicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				currentIndex = position;
			}
		});
		// Selects the first tab, matching the starting currentIndex of 0.
		indicator.setCurrentItem(0);
	}

	@Override
	public String getTitleText() {
		return "我的红包";
	}

	@Override
	protected String getPageName() {
		return "我的红包页面";
	}
}
