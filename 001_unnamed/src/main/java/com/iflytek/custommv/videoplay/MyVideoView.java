/*
 * Overrides measuring so the video view takes all the space its parent allows, instead of
 * shrinking to the video's aspect ratio.
 */
package com.iflytek.custommv.videoplay;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 铺满所给空间的 VideoView（不按视频比例缩小）
 */
public class MyVideoView extends VideoView {

	public MyVideoView(Context context) {
		super(context);
	}

	public MyVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyVideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// getDefaultSize with 0 gives the spec's size for AT_MOST and EXACTLY, and 0 for
		// UNSPECIFIED, for example inside a scroll view.
		int width = getDefaultSize(0, widthMeasureSpec);
		int height = getDefaultSize(0, heightMeasureSpec);
		setMeasuredDimension(width, height);
	}
}
