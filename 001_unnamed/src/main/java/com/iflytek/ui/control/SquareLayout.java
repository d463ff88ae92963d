/*
 * RelativeLayout whose height is measured under the width's rule.
 */
package com.iflytek.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 高度总是等于宽度的布局，用于照片网格的格子
 */
public class SquareLayout extends RelativeLayout {

	public SquareLayout(Context context) {
		super(context);
	}

	public SquareLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquareLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The width spec is passed for both dimensions, so an EXACTLY 300 px width measures as 300
		// by 300 whatever height the parent offers.
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}
}
