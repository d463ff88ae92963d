/*
 * Image view whose content mask and border are drawn as the same rounded-rectangle path, built
 * from the cornerRadii array. The radius comes from the first attribute of CornerRadiusStyle,
 * defaulting to 10 dp, or from an array given to setFullRadius.
 */
package com.iflytek.views.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.activitys.R;
import com.torbevo.kalaok.views.AbsShapeImageView;

import unnamed.DensityUtils;

public class RoundCornerImageView extends AbsShapeImageView {

	/**
	 * Declared before radius so that it is initialized first, since radius's initializer reads it.
	 * The value is held as whole pixels.
	 */
	private int defaultRadius = DensityUtils.dpToPx(
			KtvApplication.getInstance(), 10.0F);
	
	public float radius = defaultRadius;
	private float[] cornerRadii;

	public RoundCornerImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(attrs);
	}

	public RoundCornerImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(attrs);
	}
	
	private void readAttributes(AttributeSet attrs) {
		int cornerStyle;
		TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs,
				R.styleable.CornerRadiusStyle);
		cornerStyle = 0;
		// Index 0 of the styleable array is read as a pixel dimension. When the attribute is
		// absent, the 10 dp default is kept.
		radius = styledAttributes.getDimension(cornerStyle,defaultRadius);
		styledAttributes.recycle();

		// Path.addRoundRect takes eight values, an x and a y radius for each corner ordered
		// top-left, top-right, bottom-right, bottom-left. One radius fills all eight, so every
		// corner is circular.
		cornerRadii = new float[] { radius, radius, radius, radius, radius, radius, radius,
				radius };
	}

	public void setRadius(float radius) {
		this.radius = radius;
	}
	
	
	/**
	 * The array replaces cornerRadii as given. It must hold at least eight values for the path
	 * calls below.
	 */
	public void setFullRadius(float[] fullRadius) {
		cornerRadii = fullRadius;
	}

	@Override
	protected final void drawContent(Canvas canvas, RectF bounds, Paint clipPaint) {
		// A new path is built on every draw from the current cornerRadii, so a new array takes
		// effect on the next redraw.
		Path  maskPath = new Path();
		maskPath.addRoundRect(bounds, cornerRadii, Path.Direction.CCW);
		canvas.drawPath(maskPath, clipPaint);
	}

	@Override
	protected final void drawBorder(Canvas canvas, RectF bounds, float borderWidth, Paint paint) {
		Path borderPath = new Path();
		borderPath.addRoundRect(bounds, cornerRadii, Path.Direction.CCW);

		canvas.drawPath(borderPath, paint);
	}
}
