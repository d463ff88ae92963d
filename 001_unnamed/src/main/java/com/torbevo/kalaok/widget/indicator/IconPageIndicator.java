/*
 * A row of one view per page that follows and drives a ViewPager. setViewPager registers this row
 * as the pager's page-change listener and builds the views. After that, onPageSelected marks the
 * matching child as selected, a tap on a child moves the pager to that child's index, and scroll
 * events are forwarded to the listener set with setOnPageChangeListener. With an IconPagerAdapter,
 * each page shows the drawable whose id getItemId returns; with any other adapter, each page shows
 * a dot that turns white when selected.
 */
package com.torbevo.kalaok.widget.indicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import unnamed.IconPagerAdapter;
import unnamed.PageIndicator;

/**
 * 图标页指示器：每页一个图标，图标取自 IconPagerAdapter；其他适配器每页显示一个圆点
 */
public class IconPageIndicator extends LinearLayout implements PageIndicator, ViewPager.OnPageChangeListener {

	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener listener;
	private int selectedIndex;

	private final View.OnClickListener iconClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Children are added in page order, one per page, so a child's index is its page
			// index. An index of -1 means the view is not a child, and the tap is ignored.
			int index = indexOfChild(v);
			if (viewPager != null && index >= 0) {
				viewPager.setCurrentItem(index);
			}
		}
	};

	public IconPageIndicator(Context context) {
		super(context);
		init();
	}

	public IconPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
	}

	@Override
	public void setViewPager(ViewPager viewPager) {
		// Detaching from the previous pager stops its page changes from moving this row's
		// selection. The new pager must not be null. Its current item becomes the selection before
		// the icons are built, so the rebuild marks it.
		if (this.viewPager != null) {
			this.viewPager.removeOnPageChangeListener(this);
		}
		this.viewPager = viewPager;
		viewPager.addOnPageChangeListener(this);
		selectedIndex = viewPager.getCurrentItem();
		rebuildIcons();
	}

	@Override
	public void setCurrentItem(int item) {
		// When the page actually changes, the pager also calls onPageSelected, so the selection is
		// set twice. The direct call covers the case where no pager is attached.
		if (viewPager != null) {
			viewPager.setCurrentItem(item);
		}
		setSelectedIcon(item);
	}

	@Override
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.listener = listener;
	}

	private void rebuildIcons() {
		// The icons reflect the adapter's count at the time of the call. A pager without an
		// adapter leaves the row empty.
		removeAllViews();
		PagerAdapter adapter = viewPager.getAdapter();
		if (adapter == null) {
			return;
		}
		int count = adapter.getCount();
		for (int i = 0; i < count; i++) {
			ImageView icon = new ImageView(getContext());
			icon.setOnClickListener(iconClickListener);
			if (adapter instanceof IconPagerAdapter) {
				icon.setImageResource(((IconPagerAdapter) adapter).getItemId(i));
				addView(icon, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			} else {
				// Dots are 6dp wide with 3dp margins on each side, so their centres are 12dp
				// apart. At density 2.0 that is a 12px dot with 6px margins.
				int size = dip(6);
				icon.setImageDrawable(createDot(size));
				LayoutParams params = new LayoutParams(size, size);
				params.leftMargin = dip(3);
				params.rightMargin = dip(3);
				addView(icon, params);
			}
		}
		setSelectedIcon(selectedIndex);
	}

	private StateListDrawable createDot(int size) {
		StateListDrawable dot = new StateListDrawable();
		// A StateListDrawable uses the first state that matches, and the empty state set matches
		// any state. The selected entry must therefore be added first, or the gray circle would
		// always win.
		dot.addState(new int[] { android.R.attr.state_selected }, createCircle(size, Color.WHITE));
		dot.addState(new int[0], createCircle(size, Color.GRAY));
		return dot;
	}

	private GradientDrawable createCircle(int size, int color) {
		GradientDrawable circle = new GradientDrawable();
		circle.setShape(GradientDrawable.OVAL);
		circle.setColor(color);
		circle.setSize(size, size);
		return circle;
	}

	private int dip(int value) {
		// Rounds to the nearest pixel. For example, 6dp at density 1.5 gives 9.0 + 0.5, which is
		// 9px; at density 2.75 it gives 16.5 + 0.5, which is 17px.
		return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
	}

	private void setSelectedIcon(int index) {
		// The index is kept even when no child has it yet, so a later rebuild still selects it.
		selectedIndex = index;
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setSelected(i == index);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (listener != null) {
			listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		setSelectedIcon(position);
		if (listener != null) {
			listener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
	}
}
