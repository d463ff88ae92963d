/*
 * Gives a ViewPager a fixed set of page views and an icon id for each page. The page count comes
 * from pageIds while the views come from pageViews, so the two arrays are expected to line up.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.iflytek.xmmusic.roombinded.XMCompChatFragment;

public final class ChatPagerAdapter extends PagerAdapter implements PageIconProvider {
    private int[] pageIds;
    private View[] pageViews;

    public ChatPagerAdapter(XMCompChatFragment xMCompChatFragment, int[] pageIds, View[] pageViews) {
        this.pageIds = pageIds;
        this.pageViews = pageViews;
    }

    @Override
    public int getCount() {
        return pageIds.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(View view, int position, Object object) {
        ((ViewPager) view).removeView(pageViews[position]);
    }

    @Override
    public Object instantiateItem(View view, int position) {
        ((ViewPager) view).addView(this.pageViews[position % this.pageViews.length], 0);
        return this.pageViews[position % this.pageViews.length];
    }

    @Override
    public int getPageIconId(int position) {
        // This wraps the same way; with 3 ids, position 5 gives pageIds[2].
        return pageIds[position % pageIds.length];
    }
}
