/*
 * Feeds a fragment pager from an AbsIconPageFragment's page model. The page count and item ids
 * come from its title id list, and the fragments come from its fragment list, both read at each
 * call.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.iflytek.ui.base.AbsIconPageFragment;

public final class AbsIconPagerAdapter extends FragmentPagerAdapterBase implements IconPagerAdapter {

    private AbsIconPageFragment fragment;

    public AbsIconPagerAdapter(AbsIconPageFragment fragment, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragment = fragment;
    }
   
    @Override
    public final Fragment createFragment(int index) {
     
        return (Fragment) fragment.pageModel.getFragments().get(index);
    }

   
    @Override
    public final int getCount() {
     
        // The count comes only from the title ids, so the fragment list must be at least this long
        // or createFragment throws.
        return fragment.pageModel.getTitleIds().size();
    }

    @Override
    public final int getItemId(int index) {
    
        return fragment.pageModel.getTitleIds().get(index);
    }

}
