/*
 * Bundles what the KTV tab screen needs to build its pager. The context, arguments and fragment
 * manager are set in the constructor, while the pager, indicator and fragment list are public
 * fields that other code assigns.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.iflytek.ui.fragment.BaseFragment;
import com.torbevo.kalaok.widget.indicator.TabPageIndicator;

import java.util.List;

public final class KtvTabHolder {

	public KtvTabHolder(Context context, Bundle args,
			FragmentManager fragmentManager) {
		this.context = context;
		this.args = args;
		this.fragmentManager = fragmentManager;
	}

	public ViewPager viewPager;
	public TabPageIndicator indicator;
	public FragmentManager fragmentManager;
	/**
	 * The context is package-private so that KtvActionPagerAdapter can resolve tab titles through
	 * it.
	 */
	Context context;
	public Bundle args;
	public List<BaseFragment> fragments;
	/**
	 * The title order must match the fragments list, because KtvActionPagerAdapter looks up titles by
	 * page position.
	 */
	public static final int[] TAB_TITLES = { R.string.tab_ktvs,
			R.string.contests };
}
