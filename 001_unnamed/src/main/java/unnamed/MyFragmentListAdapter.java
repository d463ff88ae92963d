/*
 * BaseAdapter over the menu items of a MyFragment, where each item supplies its own row view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.iflytek.xmmusic.my.MyFragment;

public final class MyFragmentListAdapter extends BaseAdapter {
	// 所属界面
	private MyFragment fragment;

	// 构造函数
	private MyFragmentListAdapter(MyFragment fragment) {
		this.fragment = fragment;
	}

	// 供外部创建适配器
	public MyFragmentListAdapter(MyFragment fragment, byte b) {
		// The byte argument only tells this public constructor apart from the private one.
		this(fragment);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final int getCount() {
		// Each call reads the fragment's list afresh, so the count and the items follow what it
		// holds now.
		return MyFragment.getMenuItems(fragment).size();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final Object getItem(int position) {
		return MyFragment.getMenuItems(fragment).get(position);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final long getItemId(int position) {
		// Every row reports id 0.
		return 0L;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// convertView is not reused; the item's own view is returned.
		return (MyFragment.getMenuItems(fragment).get(position)).getView();
	}
}
