/*
 * Keeps the remote control fragment in step with its pager. Each selected page index is stored as
 * the last position, then the current tab is refreshed. Scroll progress and scroll state changes
 * are ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.iflytek.xmmusic.roombinded.XMRemoteControlFragment;

public final class RemoteControlPageListener implements ViewPager.OnPageChangeListener {
    private XMRemoteControlFragment fragment;

    public RemoteControlPageListener(XMRemoteControlFragment xMRemoteControlFragment) {
        this.fragment = xMRemoteControlFragment;
    }

    @Override
    public final void onPageSelected(int pageIndex) {
        // The index is stored before the refresh call.
        XMRemoteControlFragment.setLastPosition(this.fragment, pageIndex);
        XMRemoteControlFragment.refreshCurrentTab(this.fragment);
    }

    @Override
    public final void onPageScrolled(int pageIndex, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int scrollState) {
    }
}
