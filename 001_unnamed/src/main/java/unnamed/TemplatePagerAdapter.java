/*
 * Feeds a ViewPager from a list of TemplatePage objects. Each position adds that page's lazily
 * built grid to the container and returns the view itself as the page key.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Shows one template page per pager position.
 */
public final class TemplatePagerAdapter extends PagerAdapter {
	private List<TemplatePage> pages;

	public TemplatePagerAdapter(List<TemplatePage> pages) {
		this.pages = pages;
	}

	@Override
	public final int getCount() {
		return pages.size();
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		// getView caches its view, so a revisited position re-adds the same grid after destroyItem
		// removed it.
		View view = pages.get(position).getView();
		container.addView(view);
		return view;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
