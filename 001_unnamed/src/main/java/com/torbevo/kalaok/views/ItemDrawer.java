/*
 * A vertical item whose first child always shows and whose later children form a drawer that shows
 * only while opened. The opened flag is kept so that toggle can flip it.
 */
package com.torbevo.kalaok.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 可以展开抽屉的列表项：第一个子视图是列表项本身，其后的子视图是抽屉，展开时才显示
 */
public class ItemDrawer extends LinearLayout {

	private boolean opened;

	public ItemDrawer(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public ItemDrawer(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Applies the stored state once the XML children exist, so an inflated drawer starts
		// closed.
		setVisibilityDrawer(opened);
	}

	/**
	 * 展开或收起抽屉
	 */
	public void setVisibilityDrawer(boolean open) {
		opened = open;
		// Starts at 1 so the item itself never hides.
		for (int i = 1; i < getChildCount(); i++) {
			getChildAt(i).setVisibility(open ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * 切换抽屉
	 *
	 * @return 切换后是否展开
	 */
	public boolean toggle() {
		setVisibilityDrawer(!opened);
		return opened;
	}

	public void close() {
		setVisibilityDrawer(false);
	}
}
