/*
 * Sizes an image view from two ratios read from XML attributes. The width comes from
 * SizeConverter.convert applied to the width ratio, and the height is that width times the height
 * ratio, so the parent's measure specs don't decide the final size.
 */
package com.iflytek.xmmusic.ktv;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.iflytek.xmmusic.activitys.R;

import unnamed.SizeConverter;

/**
 * 宽高比固定（根据用于自身的宽比）
 */
public class RoomStyleImageView extends ImageView {
	private float widthRatio;
	private float heightRatio;

	public RoomStyleImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RoomStyleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray array = getContext().obtainStyledAttributes(attrs,
				R.styleable.RoomPhotoStyle);
		// Indexes 0 and 1 follow the RoomPhotoStyle attribute order. A missing height ratio
		// defaults to 0, which gives a zero height.
		this.widthRatio = array.getFloat(0, 0);
		this.heightRatio = array.getFloat(1, 0);
		array.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
				getDefaultSize(0, heightMeasureSpec));
		int calWidth = SizeConverter.convert(this.widthRatio);
		// Casting truncates the height, so a width of 200 with a ratio of 0.75 gives 150.
		int calHeight = (int) (calWidth * this.heightRatio);
		// EXACTLY specs make the computed size final and override the provisional dimension set
		// above.
		super.onMeasure(MeasureSpec.makeMeasureSpec(calWidth, MeasureSpec.EXACTLY), 
				MeasureSpec.makeMeasureSpec(calHeight, MeasureSpec.EXACTLY));
	}
}
