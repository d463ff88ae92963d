/*
 * Stand-in for the ZXing demo's ViewfinderView (the app's copy, not served): the camera side's
 * overlay. It dims the view around a square scanning frame, two thirds of the view's width, in its
 * middle, and tells the listener where the frame is. There are no camera frames, so there is no
 * scanning line.
 */
package com.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public final class ViewfinderView extends View {
    private final Paint maskPaint = new Paint();
    private final Rect frame = new Rect();
    private VisibleRectListener listener;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(0x60000000);
    }

    public void setScanningLine(float density, Context context, int widthPx) {
    }

    public void setListener(VisibleRectListener listener) {
        this.listener = listener;
        if (!frame.isEmpty()) {
            notifyListener();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        int side = w * 2 / 3;
        int left = (w - side) / 2;
        int top = (h - side) / 2;
        frame.set(left, top, left + side, top + side);
        if (listener != null) {
            notifyListener();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(0, 0, width, frame.top, maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, maskPaint);
        canvas.drawRect(0, frame.bottom, width, height, maskPaint);
    }

    /** Told after the current layout pass, since the listener may lay out other views. */
    private void notifyListener() {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onRectChanged(new Rect(frame));
            }
        });
    }
}
