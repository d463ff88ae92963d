/*
 * Titled activity that shows the fragments from createFragments in a ViewPager under a page
 * indicator. initViews builds both a title adapter and an icon adapter, then picks one by the
 * indicator's runtime type. The default TabPageIndicator therefore gets the title adapter, and a
 * subclass that returns an IconPageIndicator gets the icon adapter. The static getters expose the
 * fragments and icon ids. Scroll callbacks are final no-ops; subclasses react through
 * onPageSelected.
 */
package com.iflytek.ui.base;

import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;

import com.iflytek.ui.fragment.BaseFragment;
import com.iflytek.xmmusic.activitys.AbsTitleActivity;
import com.torbevo.kalaok.widget.indicator.IconPageIndicator;
import com.torbevo.kalaok.widget.indicator.TabPageIndicator;

import unnamed.IndicatorStyle;
import unnamed.PageIndicator;
import unnamed.TabFragmentPagerAdapter;
import unnamed.TabTitlePagerAdapter;

public abstract class BaseTabFragmentActivity extends
        AbsTitleActivity implements OnPageChangeListener {

    protected PageIndicator indicator;
    protected ViewPager viewPager;
    private BaseFragment[] fragments;
    private TabTitlePagerAdapter tabAdapter;
    private TabFragmentPagerAdapter iconAdapter;
    /**
     * createIconIds runs while this class's fields initialize, before the subclass's own field
     * initializers and constructor body. Subclass fields set there are therefore not yet assigned
     * when it is called.
     */
    private final int[] iconIds = createIconIds();

    public static BaseFragment[] getFragments(BaseTabFragmentActivity activity) {
        return activity.fragments;
    }

    public static int[] getIconIds(BaseTabFragmentActivity activity) {
        return activity.iconIds;
    }

    protected abstract BaseFragment[] createFragments();

    @Override
    protected void initViews(View rootView) {
        fragments = createFragments();
        tabAdapter = new TabTitlePagerAdapter(this, getSupportFragmentManager());
        iconAdapter = new TabFragmentPagerAdapter(this, getSupportFragmentManager());
        indicator = createIndicator(rootView);
        viewPager = (ViewPager) rootView.findViewById(R.id.view_page);
        // If the indicator is neither type, no adapter is set on the pager.
        if (indicator instanceof TabPageIndicator) {
            viewPager.setAdapter(tabAdapter);
        } else if (indicator instanceof IconPageIndicator) {
            viewPager.setAdapter(iconAdapter);
        }
        indicator.setOnPageChangeListener(this);
        indicator.setViewPager(viewPager);
        indicator.setCurrentItem(0);
    }

    protected abstract int[] createIconIds();

    protected PageIndicator createIndicator(View rootView) {
        TabPageIndicator textIndicator = (TabPageIndicator) rootView
                .findViewById(R.id.indicator);
        textIndicator
                .setTextType(new IndicatorStyle(17,
                        R.drawable.sing_indicator_bk, 15, R.drawable.kfriends_indicator_textcolor, 1));
        return textIndicator;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int pos) {

    }

}
