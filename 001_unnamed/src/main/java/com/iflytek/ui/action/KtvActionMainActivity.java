/*
 * Shows the activity page for one KTV venue as two tabs, contest and discount, under a title bar
 * with the right button hidden. start() packs ktvId, ktvCode, ktvName and the entrance into the
 * extras Bundle, and onCreate passes that Bundle to a KtvTabHolder. The holder keeps the fragment
 * manager, the fragment list, the pager and the indicator that the adapter and tabs are built
 * from. Each touch goes through the view hierarchy and then to an ExitActivityHandler with a
 * KtvMainToggleTask listener, and the static accessors expose pageIndex and the pager to other
 * classes.
 */
package com.iflytek.ui.action;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.iflytek.data.action.IActionEntrance;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.torbevo.kalaok.widget.indicator.TabPageIndicator;

import java.util.ArrayList;

import unnamed.BackInterceptor;
import unnamed.ExitActivityHandler;
import unnamed.IndicatorStyle;
import unnamed.KtvMainClickListener;
import unnamed.KtvMainToggleTask;
import unnamed.KtvTabHolder;
import unnamed.KtvActionPagerAdapter;

/**
 * 活动界面
 */
public class KtvActionMainActivity extends BaseFragmentActivity {

	private int pageIndex = 0;

	private ViewPager viewPager;

	private TextView titleView;

	/**
	 * Holds all the launch extras from start(); it may be null if the activity is started without
	 * extras.
	 */
	private Bundle arguments;

	private ExitActivityHandler touchDispatcher;

	private BackInterceptor touchListener;

	private View decorView;

	public static int getPageIndex(KtvActionMainActivity activity) {
		return activity.pageIndex;
	}

	public static int setPageIndex(KtvActionMainActivity activity, int value) {
		activity.pageIndex = value;
		return activity.pageIndex;
	}

	public static ViewPager getViewPager(KtvActionMainActivity activity) {
		return activity.viewPager;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.action_activity);

		decorView = getWindow().getDecorView();

		arguments = getIntent().getExtras();

		// The back button goes through KtvMainClickListener instead of calling finish() directly.
		findViewById(R.id.title_btn_return).setOnClickListener(new KtvMainClickListener(this));

		findViewById(R.id.title_btn_right).setVisibility(View.GONE); //不显示右标题

		titleView = (TextView) findViewById(R.id.title);
		titleView.setText(R.string.ktv_action);

		// Activity.findViewById searches the window's decor view, so the holder's lookup below
		// finds this same ViewPager; the adapter set through the holder is the one that
		// getViewPager returns.
		viewPager = (ViewPager) findViewById(R.id.content_pager);
		KtvTabHolder holder = new KtvTabHolder(this, arguments, getSupportFragmentManager());
		View root = decorView;
		holder.fragments = new ArrayList<>();
		KtvContestFragment contestFragment = new KtvContestFragment();
		// Both fragments get the same holder.args object, so a change made through one is
		// seen by the other.
		contestFragment.setArguments(holder.args);
		KtvDiscountFragment discountFragment = new KtvDiscountFragment();
		discountFragment.setArguments(holder.args);
		// Contest is page 0 and discount page 1; the titles come from KtvTabHolder.TAB_TITLES in
		// that order.
		holder.fragments.add(contestFragment);
		holder.fragments.add(discountFragment);
		// The adapter receives the holder together with its manager, fragment list and the static
		// tab titles, so the list must be complete before this call.
		KtvActionPagerAdapter adapter = new KtvActionPagerAdapter(holder, holder.fragmentManager, holder.fragments, KtvTabHolder.TAB_TITLES);
		holder.viewPager = (ViewPager) root.findViewById(R.id.content_pager);
		holder.viewPager.setAdapter(adapter);
		holder.indicator = (TabPageIndicator) root.findViewById(R.id.page_indicator);
		// The same tab style as the rank screen, so both tab bars look alike.
		holder.indicator.setTextType(new IndicatorStyle(Gravity.CENTER, R.drawable.text_tab_btn, 0xf, R.drawable.kfriends_indicator_textcolor, 1));
		holder.indicator.setViewPager(holder.viewPager);
		touchDispatcher = new ExitActivityHandler(this);
		touchListener = new KtvMainToggleTask(this);
		// Without this listener the handler has no KtvMainToggleTask to pass touches on to.
		touchDispatcher.listener = touchListener;
	}

	public static void start(Context context, int ktvId, String ktvCode, String ktvName,
			IActionEntrance entrance) {
		Bundle bundle = new Bundle();
		bundle.putInt("ktvId", ktvId);
		bundle.putString("ktvCode", ktvCode);
		bundle.putString("ktvName", ktvName);
		// putSerializable accepts only Serializable values, so every IActionEntrance passed here
		// has to be Serializable.
		bundle.putSerializable("ktvActionEntrance", entrance);
		Intent intent = new Intent(context, KtvActionMainActivity.class);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The superclass result is dropped; whether the event counts as handled depends only on
		// the handler's onTouch.
		super.dispatchTouchEvent(ev);
		return touchDispatcher.onTouch(ev);
	}

	@Override
	protected final String getPageName() {
		return "活动界面";
	}
}
