/*
 * ViewPager listener that reacts only to page selection; scroll and scroll-state events are
 * ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.iflytek.common.pagedisplay.AbsPagerList;

public final class PagerPageChangeListener implements ViewPager.OnPageChangeListener {

    private AbsPagerList pagerList;

    public PagerPageChangeListener(AbsPagerList pagerList) {
        super();
        this.pagerList = pagerList;
    }

    @Override
    public void onPageSelected(int position) {
        // Stores the selected page first, then reports it with the adapter's current page count.
        AbsPagerList.setPage(pagerList, position);
        // getAdapter must return a non-null adapter here, or the count lookup throws.
        AbsPagerList.onPageChanged(pagerList, position,
                AbsPagerList.getAdapter(pagerList).getCount());
    }

    @Override
    public void onPageScrolled(int scrollPosition, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int scrollState) {
    }

}
