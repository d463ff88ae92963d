/*
 * Draws a round progress indicator with the current number in the middle. The painter holds the
 * paints, angles and the outer and inner rectangles, and onSizeChanged fills in those rectangles.
 * setmSubCurProgress stores the value and asks for a redraw. setType picks one of three styles in
 * onDraw: mode 0 draws a track ring, a progress arc, an inner fill disc and text; mode 1 draws the
 * ring, the arc and white text; mode 2 fills the circle from the bottom up like a liquid level,
 * with white text.
 */
package com.iflytek.custommv.videoplay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import unnamed.CircleProgressPainter;

/**
 * The view is square, because onMeasure uses the width spec size for both sides.
 */
public class CircleProgress extends View {

    private CircleProgressPainter painter;

    private Context context;
    /**
     * Divisor for the arc sweep, so progress is read as a share of 100.
     */
    private int max = 100;
    private int subProgress;
    /**
     * Style selector for onDraw; a value other than 0, 1 or 2 draws nothing but still restores the
     * text color.
     */
    private int mode = 0;

    /**
     * Static accessor that gives outside code the Context the view was built with.
     */
    public static Context getContext(CircleProgress progress) {
        return progress.context;
    }

    public CircleProgress(Context context){
        this(context,  null);
    }
    public CircleProgress(Context context, AttributeSet attrs){
        super(context, attrs);
        this.context = context;
        painter = new CircleProgressPainter(this);

        max = 100;
        subProgress = 0;
    }

    @Override
    public void onDraw(Canvas canvas){
        super.onDraw(canvas);
        // Progress 25 with max 100 gives 360 * 25 / 100 = 90 degrees of arc.
        float sweep  = 360.0f * subProgress / max;
        Rect textBounds = new Rect();
        String text = "" + String.valueOf(subProgress);
        painter.textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // Half the text height is added to the centre Y below, so the number sits about midway on
        // the vertical axis.
        int textHeight = textBounds.bottom - textBounds.top;
        // Saved so that modes 1 and 2, which switch the shared paint to white, can put the color
        // back once drawing is done.
        final int textColor = painter.textPaint.getColor();
        switch (mode){
            case 0:
                // draw track circle
                canvas.drawArc(painter.bounds, 0, 360, painter.visible, painter.trackPaint);
                // draw progress
                canvas.drawArc(painter.bounds, painter.startAngle, sweep, painter.visible, painter.progressPaint);
                // draw fill circle
                canvas.drawArc(painter.innerBounds, 0, 360, painter.visible, painter.fillPaint);
                // draw text

                canvas.drawText("" + subProgress, painter.bounds.centerX(), painter.bounds.centerY() + textHeight / 2, painter.textPaint);
                break;
            case 1:
                // The color is set on the shared text paint and restored after the switch, so
                // later draws in mode 0 keep their own color.
                painter.textPaint.setColor(0xFFFFFFFF);
                canvas.drawArc(painter.bounds, 0, 360, painter.visible, painter.trackPaint);
                // draw progress
                canvas.drawArc(painter.bounds, painter.startAngle, sweep, painter.visible, painter.progressPaint);
                // draw text
                canvas.drawText("" + subProgress, painter.bounds.centerX(), painter.bounds.centerY() + textHeight / 2, painter.textPaint);
                break;
            case 2:
                // The fill level runs from the bottom: with a bounds height of 200, a top at 0 and
                // progress 30, leftHeight is 200 - 60 = 140, so only the lowest 60 pixels of the
                // disc get painted.
                final float leftHeight = (painter.bounds.height() - ((painter.bounds.height()) * subProgress / 100f));
                painter.textPaint.setColor(0xFFFFFFFF);
                canvas.drawArc(painter.bounds,0,360,painter.visible,painter.trackPaint);
                // The save and restore around the clip keep the text drawn afterwards from being
                // cut by it.
                canvas.save();
                RectF temp = new RectF();
                temp.set(painter.bounds.left, leftHeight, painter.bounds.right,painter.bounds.bottom) ;
                canvas.clipRect(temp);
                // With useCenter set to true a full wedge is drawn, which gives a solid disc, and
                // the clip then reduces it to the fill level.
                canvas.drawArc(painter.bounds,0,360,true,painter.progressPaint);
                canvas.restore();
                canvas.drawText("" + subProgress, painter.bounds.centerX(), painter.bounds.centerY() + textHeight / 2, painter.textPaint);
                break;
        }
        painter.textPaint.setColor(textColor);
    }

    /**
     * Stores the value and invalidates, so the new number shows on the next draw.
     */
    public void  setmSubCurProgress(int subCurProgress){
        this.subProgress = subCurProgress;
        invalidate();
    }

    /**
     * Does not invalidate, so a new style shows only on the next redraw.
     */
    public void setType(int type) {
        mode = type;
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
		// Only the width is used for both sides, so an exact 120 pixel width gives a 120 by 120
		// view, subject to resolveSize.
		int wSpecSize = MeasureSpec.getSize(widthMeasureSpec);
		MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(
				resolveSize(wSpecSize, widthMeasureSpec),
				resolveSize(wSpecSize, heightMeasureSpec)
		);
	}

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh){
        super.onSizeChanged(w, h, oldw, oldh);
        // The inner fill disc is inset by the stroke width on every side of the full view and
        // ignores padding.
        painter.innerBounds.set(0 + painter.strokeWidth, 0 + painter.strokeWidth, w - painter.strokeWidth + 0, h - painter.strokeWidth + 0);
        final int left = painter.progress.getPaddingLeft();
        final int right = painter.progress.getPaddingRight();
        final int top = painter.progress.getPaddingTop();
        final int bottom = painter.progress.getPaddingBottom();
		// The outer ring and arc bounds are inset by padding only.
		painter.bounds.set(0 + left , 0 + top, w - right, h- bottom);
    }
}
