/*
 * Feeds a view pager with a fixed list of fragments. The page count comes from the fragment list,
 * and each tab title is a string resource looked up by page position.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.iflytek.ui.fragment.BaseFragment;

import java.util.List;

public final class KtvActionPagerAdapter extends FragmentPagerAdapterBase {
	public KtvActionPagerAdapter(KtvTabHolder holder,
			FragmentManager fragmentManager, List fragments, int[] titleIds) {
		super(fragmentManager);
		this.holder = holder;
		this.fragments = fragments;
		this.titleIds = titleIds;
	}

	@Override
	public final Fragment createFragment(int position) {
		return fragments.get(position);
	}

	@Override
	public final int getCount() {
		return fragments.size();
	}

	@Override
	public final CharSequence getPageTitle(int position) {
		// titleIds must be at least as long as fragments, or this lookup throws for positions past
		// its end.
		return holder.context.getString(titleIds[position]);
	}

	private List<BaseFragment> fragments;
	private KtvTabHolder holder;
	private int[] titleIds;
}
