/*
 * Draws one line of text onto a transparent SurfaceView that sits above the window, shifted left
 * from startX by scrollOffset. The surface callbacks set a ready flag that gates drawing, so
 * onDraw does nothing before surfaceCreated or after surfaceDestroyed. onMeasure takes the full
 * width it is offered and the paint's font height. The view registers itself as its own surface
 * callback and click listener while it is being constructed.
 */
package com.iflytek.ui.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import unnamed.AutoScrollRunnable;
import unnamed.CancelableHandle;

public class AutoScrollView extends SurfaceView implements SurfaceHolder.Callback, View.OnClickListener{
	
	private static final String tag=AutoScrollView.class.getSimpleName();

	private Paint paint = new Paint();//文本画笔
	private String text = "";//源字符串
	private float textWidth;//文本宽度
	private SurfaceHolder holder;
	private boolean surfaceReady;
	
	/**
	 * Replaced as-is by setSpeed, with no range check.
	 */
	private float speed = 3.0F;//单位时间内的移动速度 (px)
	private float scrollOffset;//滚动的距离偏移
	private float startX;//起始点
	private float endX;//终点
	private float lastTime;
	private boolean isRunning;
	private AutoScrollRunnable runnable=new AutoScrollRunnable(this);
	private CancelableHandle autoEndListener;
	
	public AutoScrollView(Context context) {
		super(context);
		init();
	}

	public AutoScrollView(Context context,AttributeSet attributeSet){
		super(context, attributeSet);
		init();
	}
	
	public AutoScrollView(Context context,AttributeSet underSet, int defStyle) {
		super(context, underSet, defStyle);
		init();
	}
	
	/**
	 * 设置滚动结束的监听
	 * @param listener
	 */
	public void setIAutoEndListener(CancelableHandle listener){
		this.autoEndListener = listener;
	}
	
	public void setSize(int size){
	}
	
	public void setColor(int color){
	}
	
	/**
	 * 设置滚动的速度 
	 * @param speed 单位时间内滚动的距离(px)
	 */
	@SuppressWarnings("static-access")
	public void setSpeed(float speed){
		this.speed = speed;
	}
	
	/**
	 * Called by all three constructors. Putting the surface on top with a TRANSPARENT pixel format
	 * lets the drawn text show over the window while the rest of the surface stays see-through.
	 */
	private void init(){
		this.holder = getHolder();
		this.holder.addCallback(this);
		setZOrderOnTop(true);
		this.holder.setFormat(PixelFormat.TRANSPARENT);
		setOnClickListener(this);
	}
	
	public void setText(final String srcText){
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		if(!surfaceReady){
			return;
		}
		try{
			// The Canvas passed in is replaced by the surface's own canvas. lockCanvas can return
			// null when the surface is not available, which is why the method returns early in
			// that case.
			canvas = holder.lockCanvas();
			if(canvas == null){
				return;
			}
			// 清除画布
			canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			// The text moves left as scrollOffset grows. For example, startX 100 with an offset of
			// 30 draws at x 70.
			float drawX = startX - scrollOffset;
			// Using -ascent as the baseline puts the top of the tallest glyph at y 0, which
			// matches the height chosen in onMeasure.
			canvas.drawText(text, drawX, -paint.getFontMetrics().ascent, paint);
			holder.unlockCanvasAndPost(canvas);
			// Clearing the local after a successful post stops the finally block from unlocking a
			// second time. The finally block posts only when an exception left the canvas locked.
			canvas = null;
		}finally{
			if(canvas!=null){
				holder.unlockCanvasAndPost(canvas);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		Paint.FontMetrics fm = paint.getFontMetrics();
		// Ascent is negative, so descent minus ascent gives the full line height. For example,
		// ascent -28.5 and descent 7.2 give 35.7, which is rounded up to 36 px.
		float height = fm.descent - fm.ascent;
		setMeasuredDimension(width, (int)Math.ceil(height));
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Enables onDraw. surfaceDestroyed clears the flag again so that no draw tries to lock a
		// surface that is gone.
		surfaceReady = true;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		this.surfaceReady = false;
	}
	
	@Override
	public void onClick(View v) {
		
	}

	public static boolean isPaused(AutoScrollView view){
		return false;
	}
}
