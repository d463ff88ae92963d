/*
 * A delete panel for a list item whose visibility follows two flags: the opened state, changed by
 * open, close and reset, and the delete mode, changed by toggleDelete, showDelete and hideDelete.
 * Both flags drive the same visibility, so whichever call comes last decides whether the panel
 * shows. Only setOpened and toggleDelete notify listeners; reset, showDelete and hideDelete change
 * state silently.
 */
package com.torbevo.kalaok.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.OnToggleListener;

/**
 * 列表项上的删除面板。
 *
 * <p>open/close/reset 控制面板的展开，展开状态变化时通知 onToggleListener；
 * toggleDelete/showDelete/hideDelete 控制删除模式，toggleDelete 通知 toggleListener。
 * 锁定时 toggleDelete 不起作用。
 */
public class DeleteView extends FrameLayout {

	/** 删除模式切换时的回调 */
	public OnToggleListener toggleListener;
	/** 面板展开/收起时的回调 */
	public OnToggleListener onToggleListener;

	private boolean opened;
	private boolean deleteShown;
	private boolean locked;

	public DeleteView(Context context) {
		super(context);
		// Hidden until it is opened or put into delete mode.
		setVisibility(View.GONE);
	}

	public DeleteView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setVisibility(View.GONE);
	}

	public void setIslock(boolean lock) {
		this.locked = lock;
	}

	/**
	 * 展开面板
	 */
	public void open() {
		setOpened(true);
	}

	/**
	 * 收起面板
	 */
	public void close() {
		setOpened(false);
	}

	/**
	 * 收起面板，不通知（列表项复用时）
	 */
	public void reset() {
		opened = false;
		deleteShown = false;
		setVisibility(View.GONE);
	}

	private void setOpened(boolean open) {
		// The open listener fires only on a real change, so calling open twice notifies once.
		boolean changed = opened != open;
		opened = open;
		setVisibility(open ? View.VISIBLE : View.GONE);
		if (changed && onToggleListener != null) {
			onToggleListener.onToggle(open);
		}
	}

	/**
	 * 切换删除模式
	 */
	public void toggleDelete() {
		// While locked, neither the mode nor the listener changes.
		if (locked) {
			return;
		}
		if (deleteShown) {
			hideDelete();
		} else {
			showDelete();
		}
		if (toggleListener != null) {
			toggleListener.onToggle(deleteShown);
		}
	}

	public void showDelete() {
		deleteShown = true;
		setVisibility(View.VISIBLE);
	}

	public void hideDelete() {
		deleteShown = false;
		setVisibility(View.GONE);
	}
}
