package unnamed;

import android.support.v4.view.ViewPager;

import com.iflytek.ui.fragment.AlreadyPointFragment;

/**
 * Keeps the played-songs screen's current tab and refreshes the page that was selected.
 */
public final class PointPageChangeListener implements ViewPager.OnPageChangeListener {
    private AlreadyPointFragment fragment;

    public PointPageChangeListener(AlreadyPointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        // The position is stored first, because the refresh picks the page by it. Scroll events
        // are ignored.
        AlreadyPointFragment.setCurrentPosition(this.fragment, position);
        AlreadyPointFragment.refreshCurrentFragment(this.fragment);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
