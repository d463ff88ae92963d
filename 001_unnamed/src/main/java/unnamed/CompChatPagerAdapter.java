/*
 * Shows a fixed array of ImageViews as banner pages, with a parallel array of indicator icon ids
 * read by page index; the views are created by the caller and only attached and detached here.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.iflytek.ui.fragment.CompChatFragment;

/**
 * Pager of the room chat screen's banner: one image per page, with the page's indicator icon.
 */
public final class CompChatPagerAdapter extends PagerAdapter implements IconPagerAdapter {
    private CompChatFragment fragment;
    private int[] iconIds;
    private ImageView[] pages;

    public CompChatPagerAdapter(CompChatFragment fragment, int[] iconIds, ImageView[] pages) {
        this.fragment = fragment;
        this.iconIds = iconIds;
        this.pages = pages;
    }

    @Override
    public final int getCount() {
        // The page count comes from pages alone, so iconIds needs at least as many entries, or
        // getItemId throws for the later pages.
        return pages.length;
    }

    @Override
    public final int getItemId(int index) {
        return iconIds[index];
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity is the right match.
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // Each ImageView is reused, not inflated; destroyItem must detach it first, since adding a
        // view that still has a parent throws.
        container.addView(pages[position]);
        return pages[position];
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
