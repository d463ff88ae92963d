/*
 * Base for tabbed main-title fragments. The constructor fixes the tab title ids, onCreate builds
 * the child fragments and both adapters, and initContentView picks the adapter that matches the
 * indicator type before binding indicator and pager. onActivityCreated then selects the first tab.
 * The static getters expose the fragments and titles to the adapters.
 */
package com.iflytek.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;

import com.torbevo.kalaok.widget.indicator.IconPageIndicator;
import com.torbevo.kalaok.widget.indicator.TabPageIndicator;

import unnamed.PageIndicator;
import unnamed.IconFragmentAdapter;
import unnamed.TabFragmentAdapter;

public abstract class BaseTabFragment extends BaseMainTitleFragment implements OnPageChangeListener
{
    private BaseFragment[] fragments;
    private final int[] tabTitleIds;
    private TabFragmentAdapter tabAdapter;
    private IconFragmentAdapter iconAdapter;
    protected ViewPager viewPager;
    protected PageIndicator tabIndicator;

    public static BaseFragment[] getFragments(BaseTabFragment fragment)
    {
        return fragment.fragments;
    }

    public static int[] getTabTitleIds(BaseTabFragment fragment)
    {
        return fragment.tabTitleIds;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so tabIndicator is set; every activity creation resets to tab
        // 0.
        tabIndicator.setCurrentItem(0);
    }
    public BaseTabFragment()
    {
        // getTabIds runs inside the superclass constructor, before the subclass's own field
        // initializers, so overrides must return data that does not depend on instance fields.
        tabTitleIds = getTabIds();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so the fragments and adapters exist when
        // initContentView wires the pager.
        fragments = createFragments();
        tabAdapter = new TabFragmentAdapter(this, getChildFragmentManager());
        iconAdapter = new IconFragmentAdapter(this, getChildFragmentManager());
    }

    protected abstract BaseFragment[] createFragments();

    protected abstract int[] getTabIds();

    protected abstract int getViewPagerId();

    protected abstract PageIndicator createIndicator(View contentView);

    @Override
    public void initContentView(View contentView, LayoutInflater inflater)
    {
        tabIndicator = createIndicator(contentView);
        viewPager = (ViewPager) contentView.findViewById(getViewPagerId());

        // An indicator that is neither type leaves the pager without an adapter.
        if (tabIndicator instanceof TabPageIndicator)
        {
            viewPager.setAdapter(tabAdapter);
        }
        else if (tabIndicator instanceof IconPageIndicator)
        {
            viewPager.setAdapter(iconAdapter);
        }
        tabIndicator.setOnPageChangeListener(this);
        tabIndicator.setViewPager(viewPager);
    }

    @Override
    public void onPageSelected(int index)
    {}

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public final void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }
}
