/*
 * Draws AbsShapeImageView's shader paint as a circle centered in the view, with adjustable alpha,
 * and strokes a circular border around it.
 */
package com.torbevo.kalaok.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * 圆形头像
 *
 */
public class CircleImageView2 extends AbsShapeImageView {
	
	/**
	 * 0–255, applied to the image paint on every draw; 255 is opaque.
	 */
	private int alpha = 255;
	
	public CircleImageView2(Context context) {
		super(context, null, 0);
	}
	
	public CircleImageView2(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }
	
	public CircleImageView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
	
	@Override
	protected final void drawContent(Canvas canvas, RectF innerRect, Paint imagePaint) {
		imagePaint.setAlpha(alpha);
		float radius = Math.min(innerRect.width() / 2f, innerRect.height() / 2f);
		// The center uses integer division, so an odd width such as 101 centers at 50.
		canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, imagePaint);
	}
	
	public void setAlphaValue(int alpha) {
		this.alpha = alpha;
		invalidate();
	}
	
	@Override
	protected final void drawBorder(Canvas canvas, RectF viewRect, float borderWidth, Paint borderPaint) {
		// Subtracting the border width keeps the centered stroke inside the view. Example: a
		// 100x100 view with border 4 gives radius 48, and the stroke spans 46–50 from the center.
		float radius = Math.min((viewRect.width() - borderWidth) / 2f, (viewRect.height() - borderWidth) / 2f);
		canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, borderPaint);
	}
}
