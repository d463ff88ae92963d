/*
 * An ImageView that draws its picture into an offscreen layer, then draws a mask bitmap made by
 * the subclass over it in DST_IN mode, so only pixels under opaque mask stay. The mask is built
 * lazily on the first draw after each size change.
 */
package com.torbevo.kalaok.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 按遮罩裁剪的图片：图片只在遮罩不透明的地方显示。子类用 createMask 给出遮罩。
 *
 */
public abstract class MaskedImage extends ImageView {

	private static final PorterDuffXfermode MASK_MODE = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

	private Bitmap mask;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

	public MaskedImage(Context context) {
		super(context);
	}

	public MaskedImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MaskedImage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 与视图同样大小的遮罩，视图已有大小时才调用
	 */
	public abstract Bitmap createMask();

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Drops the old mask so the next draw builds one at the new size.
		mask = null;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();
		if (drawable == null || getWidth() == 0 || getHeight() == 0) {
			return;
		}
		if (mask == null) {
			mask = createMask();
		}
		// The layer keeps DST_IN from erasing what lies below the view; restoring it composites
		// the masked result onto the canvas.
		int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
		super.onDraw(canvas);
		paint.setXfermode(MASK_MODE);
		canvas.drawBitmap(mask, 0, 0, paint);
		// Reset so the paint carries no mode between draws.
		paint.setXfermode(null);
		canvas.restoreToCount(layer);
	}
}
