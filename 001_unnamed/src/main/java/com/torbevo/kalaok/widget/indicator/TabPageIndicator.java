/*
 * A row of text tabs, one per page of a ViewPager, that follows and drives the pager.
 * setViewPager, setTextType and setBackGroundType each rebuild every tab from the adapter's
 * titles, so they may be called in any order. Until a pager is set, the row stays empty. Each tab
 * is a LinearLayout holding a TextView, and selecting a tab sets its selected state, which the
 * title copies so that a colour selector can react. Taps on a tab move the pager, and page events
 * are forwarded to the listener from setOnPageChangeListener.
 */
package com.torbevo.kalaok.widget.indicator;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.IndicatorStyle;
import unnamed.PageIndicator;

/**
 * 文字标签页指示器：每页一个标签，标题取自 ViewPager 适配器的 getPageTitle
 */
public class TabPageIndicator extends LinearLayout implements PageIndicator, ViewPager.OnPageChangeListener {

	/**
	 * 标签背景的填充方式；不设置时背景铺满整个标签
	 */
	public enum EBackGroundType {
		/** 背景只铺在文字上 */
		FILL_ONLY_TEXT_VIEW
	}

	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener listener;
	private IndicatorStyle style;
	private EBackGroundType backGroundType;
	private int selectedIndex;

	private final View.OnClickListener tabClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Tabs are added in page order, one per page, so a child's index equals its page
			// index. An index of -1 means the view is not a child, and the tap is ignored.
			int index = indexOfChild(v);
			if (viewPager != null && index >= 0) {
				viewPager.setCurrentItem(index);
			}
		}
	};

	public TabPageIndicator(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
	}

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	/**
	 * The style gives, in this order: the gravity of the title, the background resource of a tab,
	 * the title size in sp, the title colour resource (a selector, so the selected tab differs)
	 * and the typeface style.
	 */
	public void setTextType(IndicatorStyle style) {
		this.style = style;
		rebuildTabs();
	}

	public void setBackGroundType(EBackGroundType type) {
		this.backGroundType = type;
		rebuildTabs();
	}

	@Override
	public void setViewPager(ViewPager viewPager) {
		// Detaching from the previous pager stops its page changes from moving this row's
		// selection. The new pager must not be null. Its current item becomes the selection before
		// the rebuild, so that tab comes up selected.
		if (this.viewPager != null) {
			this.viewPager.removeOnPageChangeListener(this);
		}
		this.viewPager = viewPager;
		viewPager.addOnPageChangeListener(this);
		selectedIndex = viewPager.getCurrentItem();
		rebuildTabs();
	}

	@Override
	public void setCurrentItem(int item) {
		if (viewPager != null) {
			viewPager.setCurrentItem(item);
		}
		setSelectedTab(item);
	}

	@Override
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.listener = listener;
	}

	private void rebuildTabs() {
		// All tabs are dropped first, so rebuilding again after a style change never duplicates
		// them. The remembered selectedIndex is reapplied at the end.
		removeAllViews();
		if (viewPager == null || viewPager.getAdapter() == null) {
			return;
		}
		PagerAdapter adapter = viewPager.getAdapter();
		int count = adapter.getCount();
		for (int i = 0; i < count; i++) {
			CharSequence title = adapter.getPageTitle(i);
			// A null page title becomes an empty tab that still takes its place, which keeps each
			// child's index equal to its page index.
			addTab(title == null ? "" : title);
		}
		setSelectedTab(selectedIndex);
	}

	private void addTab(CharSequence title) {
		TextView text = new TextView(getContext());
		text.setText(title);
		// The title takes its drawable state from the tab, so setSelected on the tab switches the
		// title's colour selector and its background.
		text.setDuplicateParentStateEnabled(true);
		LinearLayout tab = new LinearLayout(getContext());
		tab.setOrientation(HORIZONTAL);
		tab.setOnClickListener(tabClickListener);
		if (style != null) {
			// style.textSize is applied as the gravity of both the tab and its title, and
			// style.selectedTextSize is used as the text size in sp.
			tab.setGravity(style.textSize);
			text.setGravity(style.textSize);
			text.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.selectedTextSize);
			text.setTypeface(text.getTypeface(), style.textStyle);
			// When the resource cannot be loaded as a ColorStateList, the title keeps the
			// TextView's default colour.
			ColorStateList colors = loadColors(style.selectedResId);
			if (colors != null) {
				text.setTextColor(colors);
			}
		}
		// With FILL_ONLY_TEXT_VIEW, the title wraps its text and carries the background, so the
		// background is only as wide as the text. With no type set, the title fills the tab and
		// the tab carries the background.
		if (backGroundType == EBackGroundType.FILL_ONLY_TEXT_VIEW) {
			if (style != null) {
				text.setBackgroundResource(style.normalResId);
			}
			tab.addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		} else {
			if (style != null) {
				tab.setBackgroundResource(style.normalResId);
			}
			tab.addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
		LayoutParams params;
		if (style != null && style.layoutParams != null) {
			// style.layoutParams is copied into a new object for each tab, so the tabs never share
			// one params instance.
			params = new LayoutParams(style.layoutParams);
		} else {
			// By default each tab has zero width and weight 1, so the tabs split the row equally.
			// For example, four tabs in a 1080px row get 270px each.
			params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
		}
		addView(tab, params);
	}

	private ColorStateList loadColors(int resId) {
		try {
			return getResources().getColorStateList(resId);
		} catch (Resources.NotFoundException e) {
			// The resource is a picture, not a colour.
			return null;
		}
	}

	private void setSelectedTab(int index) {
		// An index outside the tabs selects none of them but is still remembered for the next
		// rebuild.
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
		setSelectedTab(position);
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
