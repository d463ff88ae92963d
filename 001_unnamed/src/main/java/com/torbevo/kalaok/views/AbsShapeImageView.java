/*
 * Base image view that paints its picture through a BitmapShader so subclasses can clip it to a
 * shape. Each setImage call turns the drawable into a bitmap and calls updateShader, which sizes
 * viewRect to the view, insets innerRect by the border width and builds a center-crop matrix for
 * the shader; onSizeChanged rebuilds it. onDraw fills viewRect with the background color, then
 * hands innerRect and the image paint to drawContent and, when a border is set, viewRect and the
 * border paint to drawBorder. updateShader calls made before init completes are deferred through
 * pendingUpdate.
 */
package com.torbevo.kalaok.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.iflytek.xmmusic.activitys.R;

/**
 * 形状头像的基类
 *
 */
public abstract class AbsShapeImageView extends ImageView {
	
	/**
	 * Per instance, so setScaleType changes only this view. Left unset until init, so a value
	 * stored during the ImageView constructor is kept.
	 */
	private ScaleType defaultScaleType;
	/**
	 * Config used for every bitmap that toBitmap draws.
	 */
	private static final Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
	
	/**
	 * viewRect inset by borderWidth on each side; the image area passed to drawContent.
	 */
	private final RectF innerRect = new RectF();
	/**
	 * Full view bounds, used for the background fill and the border.
	 */
	private final RectF viewRect = new RectF();
	private final Matrix shaderMatrix = new Matrix();
	
	private final Paint imagePaint = new Paint();
	private final Paint borderPaint = new Paint();
	
	private int borderColor = Color.BLACK;
	private int borderWidth = 0;
	private int bgColor = 0;
	
	private Bitmap sourceBitmap;
    private BitmapShader shader;
    private int bitmapWidth;
	private int bitmapHeight;
	
	/**
	 * Image setters called by the ImageView constructor reach updateShader before init; they set
	 * pendingUpdate, and init replays the update.
	 */
	private boolean initialized;
	private boolean pendingUpdate;
	
	public AbsShapeImageView(Context context) {
		super(context);
		init();
	}
	
	public AbsShapeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
	
	public AbsShapeImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyle, 0);
        // Style index 0 is read as the border width in pixels and index 1 as the border color, by
        // position in the CircleImageView styleable.
        borderWidth = typedArray.getDimensionPixelSize(0, 0);
        borderColor = typedArray.getColor(1, Color.BLACK);
        typedArray.recycle();
        init();
    }
	
	private void init() {
        if (defaultScaleType == null) {
            defaultScaleType = ScaleType.CENTER_CROP;
        }
        // super is called because this class's own setScaleType only stores the value without
        // applying it.
        super.setScaleType(defaultScaleType);
        initialized = true;
        if (pendingUpdate) {
            updateShader();
            pendingUpdate = false;
        }
    }
	
	/**
	 * 设置背景色
	 */
	public void setBgColor(int bgColor) {
		this.bgColor = bgColor;
	}
	
	@Override
	public ScaleType getScaleType() {
		// Reports the stored value, which starts as CENTER_CROP. Changing it has no effect on
		// drawing, since the shader matrix always scales the image to fill.
		return defaultScaleType;
	}
	
	@Override
	public void setScaleType(ScaleType scaleType) {
		defaultScaleType = scaleType;
	}
	
	@Override
	public void setAdjustViewBounds(boolean adjustViewBounds) {
		// Only true is rejected; false is accepted and otherwise ignored.
		if (adjustViewBounds) {
			throw new IllegalArgumentException("adjustViewBounds not supported.");
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// Without a drawable, nothing is drawn, not even the background.
		if (getDrawable() == null) {
			return;
		}
		
		// A fresh background paint is built on every draw; the default bgColor of 0 is fully
		// transparent.
		Paint paint = new Paint();
		paint.setColor(bgColor);
		paint.setAntiAlias(true);
		canvas.drawRect(viewRect, paint);
		
		drawContent(canvas, innerRect, imagePaint);
		
		if (borderWidth != 0) {
			drawBorder(canvas, viewRect, borderWidth, borderPaint);
		}
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The geometry depends on getWidth and getHeight, so it must be rebuilt whenever the size
		// changes.
		updateShader();
	}
	
	public void setBorderColor(int borderColor) {
        // Only the paint color changes, so a redraw is enough without rebuilding the shader.
        if (borderColor != this.borderColor) {
            this.borderColor = borderColor;
            borderPaint.setColor(this.borderColor);
            invalidate();
        }
    }
	
	public void setBorderWidth(int borderWidth) {
        if (borderWidth != this.borderWidth) {
            this.borderWidth = borderWidth;
            // The width moves innerRect's inset and the shader offset, so the whole shader is
            // rebuilt.
            updateShader();
        }
    }
	
	@Override
	public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // Assigned after super so that updateShader sees the new image; the resource and URI
        // setters read it back through getDrawable for the same reason.
        sourceBitmap = bm;
        updateShader();
    }
	
	@Override
	public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        sourceBitmap = toBitmap(drawable);
        updateShader();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        sourceBitmap = toBitmap(getDrawable());
        updateShader();
    }
    
    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        sourceBitmap = toBitmap(getDrawable());
        updateShader();
    }
    
    /**
     * A BitmapDrawable's own bitmap is returned without copying. A ColorDrawable, or any drawable
     * without an intrinsic size, is drawn into a 2x2 bitmap. Other drawables are drawn at their
     * intrinsic size.
     * Running out of memory gives null, and the view then has no shader.
     */
    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }

        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        try {
            Bitmap bitmap;

            if (drawable instanceof ColorDrawable || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                bitmap = Bitmap.createBitmap(2, 2, bitmapConfig);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), bitmapConfig);
            }

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }
    
    private void updateShader() {
    	if (!initialized) {
			// not initialized yet
			pendingUpdate = true;
			return;
		}
		
		if (sourceBitmap == null) {
			// no bitmap yet
			return;
		}
		
		shader = new BitmapShader(sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		
		imagePaint.setAntiAlias(true);
		imagePaint.setShader(shader);
		
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setAntiAlias(true);
		borderPaint.setColor(borderColor);
		borderPaint.setStrokeWidth(borderWidth);
		
		bitmapHeight = sourceBitmap.getHeight();
		bitmapWidth = sourceBitmap.getWidth();
		
		viewRect.set(0, 0, getWidth(), getHeight());
		
		float borderRadius = Math.min((viewRect.height() - borderWidth) / 2, (viewRect.width() - borderWidth) / 2);
		float contentRadius = 0f;
		innerRect.set(borderWidth, borderWidth, viewRect.width() - borderWidth, viewRect.height() - borderWidth);
		contentRadius = Math.min(innerRect.height() / 2, innerRect.width() / 2);
		
		shaderMatrix.set(null);
		
		float scale = 0f;
		float dx = 0f;
		float dy = 0f;
		
		// Compares aspect ratios by cross-multiplying. A relatively wider bitmap is scaled to fill
		// the height and centered horizontally; otherwise it fills the width and is centered
		// vertically. Example: a 200x100 bitmap in a 100x100 innerRect gives 200*100 > 100*100, so
		// scale = 1.0 and dx = (100 - 200) * 0.5 = -50, cropping the sides.
		if (bitmapWidth * innerRect.height() > innerRect.width() * bitmapHeight) {
			scale = innerRect.height() / (float) bitmapHeight;
			dx = (innerRect.width() - bitmapWidth * scale) * 0.5f;
		} else {
			scale = innerRect.width() / (float) bitmapWidth;
			dy = (innerRect.height() - bitmapHeight * scale) * 0.5f;
		}
		
		shaderMatrix.setScale(scale, scale);
		// The offsets are rounded by adding 0.5 and truncating, then shifted by borderWidth so the
		// scaled image lines up with innerRect's top-left corner.
		shaderMatrix.postTranslate((int) (dx + 0.5f) + borderWidth, (int) (dy + 0.5f) + borderWidth);
		shader.setLocalMatrix(shaderMatrix);
		
		invalidate();
    }
    
    /**
     * Subclasses fill their shape inside innerRect with the shader paint and stroke the outline
     * within viewRect. onDraw calls both only while a drawable is set.
     */
    protected abstract void drawContent(Canvas canvas, RectF innerRect, Paint imagePaint);
    protected abstract void drawBorder(Canvas canvas, RectF viewRect, float borderWidth, Paint borderPaint);
}
