/*
 * A ViewPager whose finger swiping can be switched off with setNoScroll(true). Both touch handlers
 * then return false, so the pager neither intercepts nor consumes drags and its children still get
 * touches. setCurrentItem still changes pages.
 */
package com.torbevo.kalaok.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可以禁止手指滑动翻页的 ViewPager；禁止时仍可用 setCurrentItem 翻页
 */
public class NoScrollViewPager extends ViewPager {

	private boolean noScroll;

	public NoScrollViewPager(Context context) {
		super(context);
	}

	public NoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setNoScroll(boolean noScroll) {
		this.noScroll = noScroll;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return !noScroll && super.onTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return !noScroll && super.onInterceptTouchEvent(ev);
	}
}
