/*
 * Frame layout that passes every size change to a listener as the new height and the old height,
 * which a caller can compare, e.g. 1800 to 1000 when the layout shrinks.
 */
package com.torbevo.kalaok.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.OnValueChangedListener;

public class CheckSoftInputLayout extends FrameLayout{
		
	public CheckSoftInputLayout(Context context) {
		this(context, null);
	}

	public CheckSoftInputLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CheckSoftInputLayout(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	private OnValueChangedListener resizeListener;
	
	public void setOnResizeListener(OnValueChangedListener l)    {
		this.resizeListener = l;
	}
		
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// With no listener set, size changes are dropped; width changes are never reported
		// separately.
		if (resizeListener != null)    {
			resizeListener.onValueChanged(h, oldh);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}
		
}
