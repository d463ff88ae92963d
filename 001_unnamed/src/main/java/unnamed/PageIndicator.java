package unnamed;

import android.support.v4.view.ViewPager;

/**
 * Indicator bound to a ViewPager; it shows the current page and passes page changes on.
 */
public interface PageIndicator {

    void setViewPager(ViewPager viewPager);

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
}
