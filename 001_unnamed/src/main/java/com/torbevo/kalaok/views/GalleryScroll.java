/*
 * A row of page-indicator dots. setNumber rebuilds one ImageView per page, and setSelectedPage
 * gives the current dot the selected image and every other dot the normal one. The spacing is read
 * only when the dots are built, so it must be set before setNumber; the images are read on each
 * setSelectedPage.
 */
package com.torbevo.kalaok.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 翻页的圆点指示：每页一个圆点，当前页用选中的图片
 */
public class GalleryScroll extends LinearLayout {

	private int spacing;
	private int normalRes;
	private int selectedRes;
	private int currentIndex;

	public GalleryScroll(Context context) {
		super(context);
		init();
	}

	public GalleryScroll(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
	}

	/**
	 * 圆点之间的间距（像素）
	 */
	public void setPadding(int spacing) {
		this.spacing = spacing;
	}

	/**
	 * 普通页和当前页的圆点图片
	 */
	public void setFlagRes(int normalRes, int selectedRes) {
		this.normalRes = normalRes;
		this.selectedRes = selectedRes;
	}

	public void setCurrentIndex(int index) {
		// Only stores the index; the dots repaint at the next setNumber.
		this.currentIndex = index;
	}

	/**
	 * 按页数重建圆点
	 */
	public void setNumber(int number) {
		removeAllViews();
		for (int i = 0; i < number; i++) {
			ImageView flag = new ImageView(getContext());
			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			if (i > 0) {
				params.leftMargin = spacing;
			}
			addView(flag, params);
		}
		// Reapplies the stored index so a rebuilt row keeps its page; an index outside 0..number-1
		// leaves all dots normal.
		setSelectedPage(currentIndex);
	}

	public void setSelectedPage(int page) {
		currentIndex = page;
		for (int i = 0; i < getChildCount(); i++) {
			((ImageView) getChildAt(i)).setImageResource(i == page ? selectedRes : normalRes);
		}
	}
}
