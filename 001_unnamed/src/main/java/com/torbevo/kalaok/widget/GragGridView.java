/*
 * A GridView whose items can be reordered by long-press and drag. A long press on any item except
 * the last sets its DragMessage flag to 1, dims its image and records dragPosition. Each move over
 * another item that is not the last asks a DragAdapter to swap the two, and the drag follows the
 * item to its new position. Lifting or cancelling clears every flag and refreshes. Positions index
 * both dragMessages and the adapter, so the two are expected to match in order and size.
 */
package com.torbevo.kalaok.widget;

import java.util.List;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.torbevo.kalaok.adapter.DragMessage;

import unnamed.DragAdapter;

/**
 * 可以长按拖动排序的网格。拖动中的一项 flag 为 1，手指移到另一项上时与它交换位置。
 * 最后一项（添加照片）不参与拖动。
 */
public class GragGridView extends GridView {

	/** 为 false 时长按不开始拖动 */
	public boolean dragEnabled;

	private List<DragMessage> dragMessages;
	private int dragImageId;
	private int dragPosition = INVALID_POSITION;

	public GragGridView(Context context) {
		super(context);
		init();
	}

	public GragGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				return startDrag(position);
			}
		});
	}

	/**
	 * 拖动时变半透明的子视图的 id
	 */
	public void setDragImageId(int dragImageId) {
		this.dragImageId = dragImageId;
	}

	public void setDragMessages(List<DragMessage> dragMessages) {
		this.dragMessages = dragMessages;
	}

	private boolean startDrag(int position) {
		// Example: with 5 messages, positions 0 to 3 can start a drag, but position 4, the last,
		// cannot.
		if (!dragEnabled || dragMessages == null || position < 0 || position >= dragMessages.size() - 1) {
			return false;
		}
		dragPosition = position;
		dragMessages.get(position).flag = 1;
		setDragImageAlpha(position, 0.5f);
		refresh();
		return true;
	}

	private void setDragImageAlpha(int position, float alpha) {
		// Child views exist only for visible rows, so the position is shifted by the first visible
		// one; an item off screen is skipped.
		View item = getChildAt(position - getFirstVisiblePosition());
		if (item != null) {
			// With no image id set, the whole item is dimmed.
			View image = dragImageId != 0 ? item.findViewById(dragImageId) : item;
			if (image != null) {
				image.setAlpha(alpha);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Without a drag the grid handles touches as usual, which also lets the long press fire.
		if (dragPosition == INVALID_POSITION) {
			return super.onTouchEvent(ev);
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			int target = pointToPosition((int) ev.getX(), (int) ev.getY());
			// The last item is never a target, so it stays at the end.
			if (target != INVALID_POSITION && target != dragPosition && target < dragMessages.size() - 1) {
				ListAdapter adapter = getAdapter();
				if (adapter instanceof DragAdapter) {
					setDragImageAlpha(dragPosition, 1f);
					((DragAdapter) adapter).swapItems(dragPosition, target);
					// The dragged item now sits at target, so later swaps start from there.
					dragPosition = target;
					setDragImageAlpha(dragPosition, 0.5f);
				}
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			resetDragState();
			return true;
		default:
			return true;
		}
	}

	/**
	 * 结束拖动，所有项恢复普通状态
	 */
	public void resetDragState() {
		if (dragPosition != INVALID_POSITION) {
			setDragImageAlpha(dragPosition, 1f);
		}
		// Cleared even when no drag ran, so reload always ends in the idle state.
		dragPosition = INVALID_POSITION;
		if (dragMessages != null) {
			for (DragMessage message : dragMessages) {
				message.flag = 0;
			}
		}
		refresh();
	}

	/**
	 * 重新载入：结束拖动并刷新
	 */
	public void reload() {
		resetDragState();
	}

	/**
	 * 数据变化后刷新网格
	 */
	public void refresh() {
		ListAdapter adapter = getAdapter();
		if (adapter instanceof DragAdapter) {
			((DragAdapter) adapter).notifyDataSetChanged();
		} else {
			invalidateViews();
		}
	}
}
