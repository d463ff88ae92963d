/*
 * Pager adapter over a fixed list of prebuilt views, each of which is its own key. instantiateItem
 * adds the view to the container and destroyItem removes it again. A view that still has a parent
 * when it is added makes addView throw.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class ViewListPagerAdapter extends PagerAdapter {
   private ArrayList<View> views;

   public ViewListPagerAdapter(ArrayList<View> views){
      this.views = views;
   }
   @Override
   public final int getCount() {
      return views.size();
   }
   @Override
   public final boolean isViewFromObject(View view, Object obj) {
      return view == obj;
   }
    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
           container.removeView(views.get(position));
    }
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
    	 // Appends to the end of the container, then returns the same view as the key.
    	 container.addView(views.get(position));
         return views.get(position);
    }
}
