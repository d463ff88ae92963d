/*
 * Keeps the page indicator in step with the face pager by passing it each selected page index.
 * Scroll progress and state changes are ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager;

final class FacePageChangeListener implements ViewPager.OnPageChangeListener {
    private ChatInputView host;

    FacePageChangeListener(ChatInputView inputView) {
        host = inputView;
    }

    @Override
    public final void onPageSelected(int position) {
        host.pageIndicator.setSelectedPage(position);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
