/*
 * Supplies MaskedImage with a mask bitmap the size of the view, holding an opaque black
 * anti-aliased oval that becomes a circle when the view is square.
 */
package com.torbevo.kalaok.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * 圆形头像
 *
 */
public class CircleImageView extends MaskedImage {
	
	public CircleImageView(Context context) {
		super(context);
	}
	
	public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
	
	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
	
	@Override
	public final Bitmap createMask() {
		final int width = getWidth();
		final int height = getHeight();
		
		// A new bitmap is allocated on each call, and it needs a laid-out view: createBitmap
		// throws for a zero width or height.
		Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(mask);
		
		final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(0xff000000);
		
		final RectF rect = new RectF(0, 0, width, height);
		canvas.drawOval(rect, paint);
		
		return mask;
	}
}
