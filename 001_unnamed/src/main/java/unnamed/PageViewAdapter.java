/*
 * Pager adapter over PhotoItem pages. On instantiate, each item builds its view, which is added at
 * index 0 of the ViewPager, and the item's view field is returned as the key. isViewFromObject
 * matches that key against the shown view by identity.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class PageViewAdapter extends PagerAdapter {
   private List<PhotoItem> pages;

   public PageViewAdapter(List<PhotoItem> pages){
      this.pages = pages;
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
      // With an empty list no view is added and null is returned as the key.
      if (pages.size() == 0) {
         return null;
      }
      ((ViewPager)container).addView(pages.get(position).createView(container, position), 0);
      // The key is the item's view field, so it must be the object just added for the identity
      // check to match.
      return pages.get(position).view;
   }
}
