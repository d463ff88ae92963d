/*
 * Stacks a BehindView under a PullExpandViewAbove, both filling this view. The upper layer holds
 * the content and can be dragged down by up to the expand height to reveal the lower one. Each
 * scroll state change from the upper layer first posts a layer-type switch and then goes to a
 * ScrollStateAdapter built with this view. Idle, dragging and settling listeners are stored here
 * and reached through static getters. Whether the view is expanded is saved and restored through
 * SavedState.
 */
package com.iflytek.views.pullexpandlib;

import android.content.Context;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.LayerTypeRunnable;
import unnamed.SavedStateCreator;
import unnamed.ScrollStateAdapter;
import unnamed.ScrollStateListener;

/**
 * 下拉展开的视图：上层放内容，向下拉开后露出下层的视图。
 * 拖动和自动滑动时，内容和下层视图用硬件层绘制。
 */
public class PullExpandView extends FrameLayout {

	private static final String LOG_TAG = "PullExpandView";

	/**
	 * 下层：innerView 是露出的视图
	 */
	public static class BehindView extends FrameLayout {
		public View innerView;

		public BehindView(Context context) {
			super(context);
		}

		public void setInnerView(View view) {
			// Holds at most one child: each call replaces the previous inner view.
			removeAllViews();
			innerView = view;
			addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
	}

	/**
	 * 保存是否已拉开
	 */
	public static class SavedState extends BaseSavedState {
		public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

		/**
		 * Whether the upper layer was expanded when the state was saved.
		 */
		boolean expanded;

		SavedState(Parcelable superState) {
			super(superState);
		}

		public SavedState(Parcel in) {
			super(in);
			// Reads in the same order writeToParcel writes: first the superclass state, then one
			// int.
			expanded = in.readInt() != 0;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			// Stored as 1 or 0, since Parcel is written here with an int.
			out.writeInt(expanded ? 1 : 0);
		}
	}

	public BehindView behindView;
	private PullExpandViewAbove aboveView;
	private View secondaryView;

	private ScrollStateListener idleListener;
	private ScrollStateListener draggingListener;
	private ScrollStateListener settlingListener;

	public PullExpandView(Context context) {
		super(context);
		init(context);
	}

	public PullExpandView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		behindView = new BehindView(context);
		// The lower layer is added first, so it is drawn below and is covered by the upper layer
		// added next.
		addView(behindView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		aboveView = new PullExpandViewAbove(context);
		addView(aboveView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		final ScrollStateListener adapter = new ScrollStateAdapter(this);
		aboveView.setScrollStateListener(new ScrollStateListener() {
			@Override
			public void onScrollStateChanged(int state) {
				// The layer type is updated before the adapter receives the state.
				updateLayerType(state);
				adapter.onScrollStateChanged(state);
			}
		});
	}

	private void updateLayerType(int state) {
		// Hardware layers exist from API 11, and the switch needs both a content view and a behind
		// inner view. State 0 (idle) turns layers off, and states 1 and 2 (dragging, settling)
		// turn them on. The switch is posted so it runs later on the UI thread.
		if (Build.VERSION.SDK_INT >= 11 && getContentView() != null && behindView.innerView != null) {
			post(new LayerTypeRunnable(this, state == 0 ? View.LAYER_TYPE_NONE : View.LAYER_TYPE_HARDWARE));
		}
	}

	public static String getLogTag() {
		return LOG_TAG;
	}

	public static ScrollStateListener getIdleListener(PullExpandView view) {
		return view.idleListener;
	}

	public static ScrollStateListener getDraggingListener(PullExpandView view) {
		return view.draggingListener;
	}

	public static ScrollStateListener getSettlingListener(PullExpandView view) {
		return view.settlingListener;
	}

	public void setIdleListener(ScrollStateListener listener) {
		idleListener = listener;
	}

	public void setDraggingListener(ScrollStateListener listener) {
		draggingListener = listener;
	}

	public void setSettlingListener(ScrollStateListener listener) {
		settlingListener = listener;
	}

	/**
	 * 上层的内容视图
	 */
	public void setContentView(View content) {
		aboveView.setContent(content);
	}

	public View getContentView() {
		return aboveView.getContent();
	}

	/**
	 * 下层露出的视图，expandHeight 是拉开的距离
	 */
	public void setBehindView(View view, int expandHeight) {
		behindView.setInnerView(view);
		// An expand height of 0 keeps dragging disabled, because the upper layer only starts a
		// drag when the height is above 0.
		aboveView.setExpandHeight(expandHeight);
	}

	/**
	 * 另一个随状态切换硬件层的视图，可以为空
	 */
	public void setSecondaryView(View view) {
		secondaryView = view;
	}

	public View getSecondaryView() {
		return secondaryView;
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		SavedState state = new SavedState(super.onSaveInstanceState());
		// Saves whether the upper layer is currently at or past the expand height.
		state.expanded = aboveView.isExpanded();
		return state;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		// State not made by this class goes to the superclass unchanged.
		if (!(state instanceof SavedState)) {
			super.onRestoreInstanceState(state);
			return;
		}
		SavedState saved = (SavedState) state;
		super.onRestoreInstanceState(saved.getSuperState());
		// Restores without animation, which also reports the idle state.
		aboveView.setExpanded(saved.expanded, false);
	}
}
