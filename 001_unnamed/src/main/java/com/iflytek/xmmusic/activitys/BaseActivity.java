/*
 * Base activity that splits setup into hooks run in a fixed order. onCreate() and initViews() run
 * during creation, then initParams() and initListeners() run once, on the first resume. It also
 * keeps one load-more footer view for lists and reports page start and end to analytics under
 * getTagForSunFlower or the class name. Every touch passes through an ExitActivityHandler, and its
 * result becomes the return value of dispatchTouchEvent.
 */
package com.iflytek.xmmusic.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import unnamed.AnalyticsUtil;
import unnamed.BackInterceptor;
import unnamed.ExitActivityHandler;
import unnamed.KtvHelper;

// dispatch方法用来拦截手势 禁止其他手势
public abstract class BaseActivity extends Activity {
	protected ExitActivityHandler touchHandler;
	public boolean isFinish = false;// 标志Activity是否已经结束，在异步操作执行之前判断一下比较好一些
	public View moreView;// 瀑布流重用的底部加载更多的View
	public ProgressBar moreBar;
	protected TextView more_text;
	public View moreViewBg;
	public Activity context = this;
	private boolean isCreate = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Inflated before any subclass hook runs, so initViews can already use moreView and its
		// children.
		moreView = getLayoutInflater().inflate(R.layout.view_more, null);
		moreViewBg = moreView.findViewById(R.id.view_more_bg);
		moreBar = (ProgressBar) moreView.findViewById(R.id.more_bar);
		more_text = (TextView) moreView.findViewById(R.id.more_text);

		super.onCreate(savedInstanceState);

		onCreate();

		// Created after the subclass onCreate() but before initViews. dispatchTouchEvent depends
		// on it being set.
		touchHandler = new ExitActivityHandler(this);
		// 初始化UI
		initViews();
		isCreate = true;
	}

	/**
	 * 子类如果重写了dispatchEvent方法,用来控制不拦截手势
	 */
	public void forbiddenGesture() {
		// Replaces the handler's listener, so it can only be called after onCreate has created
		// touchHandler.
		touchHandler.listener = new BackInterceptor();
	}

	public void addListFooter(ListView listView) {
		listView.addFooterView(moreView, null, true);
	}

	@Override
	protected void onResume() {
		// isCreate is set only at the end of onCreate and cleared here. So initParams and
		// initListeners run after initViews, on the first resume only.
		if (isCreate) {
			isCreate = false;
			initParams(); // 初始化参数
			initListeners(); // 初始化listener
		}
		super.onResume();
		AnalyticsUtil.onResume(this);
		// A null or empty tag falls back to the class name. onPause applies the same rule, so
		// start and end events carry the same name.
		if (KtvHelper.isNullOrEmpty(getTagForSunFlower())) {
			AnalyticsUtil.onPageStart(getClass().getName());
		} else {
			AnalyticsUtil.onPageStart(getTagForSunFlower());
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (KtvHelper.isNullOrEmpty(getTagForSunFlower())) {
			AnalyticsUtil.onPageEnd(getClass().getName());
		} else {
			AnalyticsUtil.onPageEnd(getTagForSunFlower());
		}
		AnalyticsUtil.onPause(this);
	}

	/**
	 * 在这个方法中初始化基本的类变量
	 */
	protected abstract void onCreate();

	/**
	 * 在这个方法中初始化布局View
	 */
	protected abstract void initViews();

	/**
	 * 初始化参数
	 */
	protected abstract void initParams();

	/**
	 * 初始化监听器
	 */
	protected abstract void initListeners();

	/**
	 * 获取页面名称，用于撒花埋点
	 */
	protected abstract String getTagForSunFlower();

	@Override
	protected void onDestroy() {
		super.onDestroy();
		isFinish = true;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The superclass still delivers the event to the views, but its return value is replaced
		// by the handler's.
		super.dispatchTouchEvent(event);
		return touchHandler.onTouch(event);
	}
}
