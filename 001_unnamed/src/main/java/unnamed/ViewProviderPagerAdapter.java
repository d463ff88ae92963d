/*
 * Shows one page per entry in views, each page's view coming from its provider's getView. The
 * returned view itself is the page key, compared by identity.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class ViewProviderPagerAdapter extends PagerAdapter {

    public List<ViewProvider> views = new ArrayList<ViewProvider>();

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
    	// getView runs each time a page is created; adding a view that already has a parent throws
    	// IllegalStateException.
    	View view = views.get(position).getView();
    	container.addView(view);
        return view;
    }

    @Override
    public final int getCount() {
        return views.size();
    }

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	@Override
	public final int getItemPosition(Object object) {
		// -2 is POSITION_NONE, so every page is destroyed and rebuilt after notifyDataSetChanged.
		return -2;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
