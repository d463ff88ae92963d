/*
 * Pager adapter that shows each BasePanel's created view as a page, with two fixed tab titles.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class GiftTabPagerAdapter extends PagerAdapter  {
	
	private List<BasePanel> pages;
	
	public GiftTabPagerAdapter(List<BasePanel> pages) {
		this.pages = pages;
	}
	
	/**
	 * Titles are looked up by position, so a pages list longer than two would throw in
	 * getPageTitle.
	 */
	private String[] titles = {"平民", "土豪"};
	
	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}

	@Override
	public int getCount() {

		return pages.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		
		// A page is matched by identity between the view and the object that instantiateItem
		// returned.
		return view == object;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {

		// An empty page list skips removal entirely.
		if(pages.size()==0){
			return;
		}

		container.removeView(pages.get(position).createView());
		

	}
	
	@Override
	public int getItemPosition(Object object) {

		return super.getItemPosition(object);
	}

	@Override
	public Object instantiateItem(View container, int position) {
		if(pages.size()==0){
			return null;
		}
		((ViewPager) container).addView(pages.get(position).createView(), 0);
		return pages.get(position).createView();		
	}
	

}
