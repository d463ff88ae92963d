/*
 * Sizes an image view from two XML attributes: the width is computed from a screen-width
 * percentage, and the height is that width times a second factor. Both are forced on the view as
 * exact measure specs.
 */
package com.iflytek.xmmusic.ktv;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.iflytek.xmmusic.activitys.R;

import unnamed.KtvHelper;

/**
 * 自定义的自适应imageview
 */
public class PercentImageView extends ImageView {
	private float widthPercent;
	
	private float heightPercent;
	
	public PercentImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PercentImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RoomPhotoStyle);
		// Indexes 0 and 1 follow the attribute order of the RoomPhotoStyle styleable. A missing
		// height attribute reads as 0 and collapses the view's height to 0.
		widthPercent = a.getFloat(0, 0f);
		heightPercent = a.getFloat(1, 0f);
		a.recycle();
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
				getDefaultSize(0, heightMeasureSpec));
		final int imageWidth = KtvHelper.percentOfScreenWidth(widthPercent);
		// heightPercent scales the computed width, not the screen: a width of 400 with 0.5 gives
		// 200, and the cast drops any fraction.
		int imageHeight = (int) (imageWidth * heightPercent);
		final int childWidthSize = imageWidth;
		widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize,
				MeasureSpec.EXACTLY);
		final int childHeightSize = imageHeight;
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeightSize,
				MeasureSpec.EXACTLY);

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
