/*
 * Supplies rounded-rectangle shapes for the picture and the border of an AbsShapeImageView. Each
 * shape has corners of one tenth of the shorter side of its own rectangle.
 */
package com.torbevo.kalaok.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.torbevo.kalaok.views.AbsShapeImageView;

/**
 * 圆角图片：四个角的半径是短边的十分之一
 *
 */
public class CircleCornerImageView extends AbsShapeImageView {

	/** 圆角半径占短边的比例 */
	private static final float CORNER_RATIO = 0.1f;

	public CircleCornerImageView(Context context) {
		super(context);
	}

	public CircleCornerImageView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
	}

	public CircleCornerImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected final void drawContent(Canvas canvas, RectF innerRect, Paint imagePaint) {
		// Example: a 200 by 100 inner rectangle gives a radius of 10.
		float radius = Math.min(innerRect.width(), innerRect.height()) * CORNER_RATIO;
		canvas.drawRoundRect(innerRect, radius, radius, imagePaint);
	}

	@Override
	protected final void drawBorder(Canvas canvas, RectF viewRect, float borderWidth, Paint borderPaint) {
		// Measured from the view rectangle, not the inner one, so the border's corners can be a
		// little larger than the picture's.
		float radius = Math.min(viewRect.width(), viewRect.height()) * CORNER_RATIO;
		canvas.drawRoundRect(viewRect, radius, radius, borderPaint);
	}
}
