/*
 * Holds the content in a ContentLayout and moves itself with translationY between 0 and the expand
 * height. An intercepted vertical move past the touch slop starts a drag that follows the finger,
 * clamped to that range. On release, it animates open or closed depending on which half of the
 * range the offset is in. Every state change goes to the ChildrenEnabledListener first and then to
 * the outer listener, if one is set.
 */
package com.iflytek.views.pullexpandlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import unnamed.ChildrenEnabledListener;
import unnamed.ScrollStateListener;

/**
 * PullExpandView 的上层：放内容视图，可以向下拉开，露出下面的视图。
 * 滚动状态：0 静止，1 拖动中，2 自动滑动中。
 */
public class PullExpandViewAbove extends FrameLayout {

	/**
	 * 内容的容器；拖动时可以让子视图暂时不响应触摸
	 */
	public static class ContentLayout extends FrameLayout {
		private boolean childrenEnabled = true;

		public ContentLayout(Context context) {
			super(context);
		}

		public void setChildrenEnabled(boolean enabled) {
			childrenEnabled = enabled;
		}

		@Override
		public boolean onInterceptTouchEvent(MotionEvent ev) {
			// While children are disabled, every touch is intercepted, so children receive none.
			return !childrenEnabled || super.onInterceptTouchEvent(ev);
		}
	}

	private ContentLayout contentLayout;
	private ScrollStateListener stateListener;
	/**
	 * Built with this view and always told of a state change before the outer listener.
	 */
	private final ScrollStateListener childrenListener = new ChildrenEnabledListener(this);
	private int expandHeight;
	private int touchSlop;
	private float downY;
	private float downOffset;
	private boolean dragging;

	public PullExpandViewAbove(Context context) {
		super(context);
		init(context);
	}

	public PullExpandViewAbove(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		contentLayout = new ContentLayout(context);
		addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public static ContentLayout getContentLayout(PullExpandViewAbove above) {
		return above.contentLayout;
	}

	public void setContent(View content) {
		contentLayout.removeAllViews();
		contentLayout.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public View getContent() {
		// Only the first child counts as content, and null means none has been set.
		return contentLayout.getChildCount() > 0 ? contentLayout.getChildAt(0) : null;
	}

	/**
	 * 完全拉开时下移的距离（像素）
	 */
	public void setExpandHeight(int expandHeight) {
		this.expandHeight = expandHeight;
	}

	public void setScrollStateListener(ScrollStateListener listener) {
		this.stateListener = listener;
	}

	public boolean isExpanded() {
		// With an expand height of 0, the view never counts as expanded.
		return expandHeight > 0 && getTranslationY() >= expandHeight;
	}

	/**
	 * 拉开或收起
	 */
	public void setExpanded(boolean expanded, boolean animate) {
		// For example, with an expand height of 400, expanding targets 400 and collapsing targets
		// 0.
		float target = expanded ? expandHeight : 0;
		if (animate) {
			// Reports state 2 while animating and state 0 when the animation ends.
			notifyState(2);
			animate().translationY(target).withEndAction(new Runnable() {
				@Override
				public void run() {
					notifyState(0);
				}
			}).start();
		} else {
			// Without animation, only state 0 is reported, never state 2.
			setTranslationY(target);
			notifyState(0);
		}
	}

	private void notifyState(int state) {
		childrenListener.onScrollStateChanged(state);
		if (stateListener != null) {
			stateListener.onScrollStateChanged(state);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Raw coordinates are used so this view's own translation does not shift the reference
			// point.
			downY = ev.getRawY();
			// Remembers the starting offset, so a drag that starts while expanded continues from
			// there.
			downOffset = getTranslationY();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// A move in either direction past the slop starts a drag. Once this returns true,
			// later events go to onTouchEvent, so state 1 is reported when the drag starts.
			if (expandHeight > 0 && Math.abs(ev.getRawY() - downY) > touchSlop) {
				dragging = true;
				notifyState(1);
			}
			break;
		default:
			break;
		}
		// Returning true takes the gesture away from the children.
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!dragging) {
			return super.onTouchEvent(ev);
		}
		// For example, with an expand height of 400 and a start offset of 0, a move of 250 gives
		// 250, a move of 500 gives 400, and a move of -50 gives 0.
		float offset = Math.max(0, Math.min(expandHeight, downOffset + ev.getRawY() - downY));
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			setTranslationY(offset);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			// The halfway point uses integer division: 400 / 2 = 200, so an offset of 250 opens
			// and exactly 200 closes.
			setExpanded(offset > expandHeight / 2, true);
			return true;
		default:
			// Any other action is consumed while a drag is in progress.
			return true;
		}
	}
}
