package unnamed;

import com.iflytek.common.pagedisplay.AbsPagerList;

public final class PagerPageChangeListener implements PageChangeListener {

    private AbsPagerList pagerList;

    public PagerPageChangeListener(AbsPagerList pagerList) {
        super();
        this.pagerList = pagerList;
    }

    @Override
    public void onPageSelected(int position) {
        // Stores the selected page first, then reports it with the adapter's current data.
        AbsPagerList.setPage(pagerList, position);
        pagerList.onPageChanged(position,
                AbsPagerList.getAdapter(pagerList).getData());
    }

    /**
     * Scroll events are ignored.
     */
    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

}
