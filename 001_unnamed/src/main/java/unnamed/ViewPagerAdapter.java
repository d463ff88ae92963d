/*
 * Pager adapter over FaceGridPanel items. On instantiate, each item builds its view through
 * getView, which is added at index 0 of the ViewPager, and the item's rootView is returned as the
 * key. isViewFromObject matches that key by identity.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class ViewPagerAdapter extends PagerAdapter {
   private List<FaceGridPanel> items;
   
   public ViewPagerAdapter(List<FaceGridPanel> items){
      this.items = items;
   }
   @Override
   public final int getCount() {
      return items.size();
   }
   @Override
   public final boolean isViewFromObject(View view, Object obj) {
      return view == obj;
   }
   @Override
   public final void destroyItem(ViewGroup container, int position, Object object) {
      // With an empty list nothing is removed.
      if (items.size() != 0) {
         container.removeView(items.get(position).rootView);
      }
   }
   @Override
   public final int getItemPosition(Object object) {
      return super.getItemPosition(object);
   }
   @Override
   public final Object instantiateItem(View container, int position) {
      // With an empty list no view is added and null is returned as the key.
      if (items.size() == 0) {
         return null;
      }
      ((ViewPager)container).addView(items.get(position).getView(container, position), 0);
     // The key is rootView, so getView must have added that same object for the identity check to
     // match.
     return items.get(position).rootView;
   }
}
