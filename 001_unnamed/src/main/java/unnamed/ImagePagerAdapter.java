/*
 * Pager adapter over GiftPage objects. On instantiate, each page builds its view, which is added
 * at index 0 of the ViewPager, and the page's view field is returned as the key. isViewFromObject
 * matches that key by identity. The adapter also supplies page icon ids by cycling through the ids
 * array.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class ImagePagerAdapter extends PagerAdapter implements PageIconProvider {
   private List<GiftPage> pages;
   private int[] ids;

   public ImagePagerAdapter(List<GiftPage> pages,int[] ids){
      this.pages = pages;
      this.ids = ids;
   }
   @Override
   public final int getCount() {
      return pages.size();
   }
   @Override
   public final boolean isViewFromObject(View view, Object obj) {
      return view == obj;
   }
   @Override
   public final void destroyItem(ViewGroup container, int position, Object object) {
      // With an empty list nothing is removed.
      if (pages.size() != 0) {
         container.removeView(pages.get(position).view);
      }
   }
   @Override
   public final int getItemPosition(Object object) {
      return super.getItemPosition(object);
   }
   @Override
   public final Object instantiateItem(View container, int position) {
      if (pages.size() == 0) {
         return null;
      }
      ((ViewPager)container).addView(pages.get(position).createView(container, position), 0);
      // The key is the page's view field, so it must be the object just added for isViewFromObject
      // to match it.
      return pages.get(position).view;
   }
	@Override
	public final int getPageIconId(int index) {
		// Cycles through the ids. With 3 ids, index 4 gives ids[1]. An empty ids array throws
		// ArithmeticException.
		return this.ids[index % this.ids.length];
	}
}
