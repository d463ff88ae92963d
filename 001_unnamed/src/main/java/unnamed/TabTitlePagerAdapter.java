/*
 * Pager adapter with text tab titles for a BaseTabFragmentActivity. Fragments come from its
 * fragment array, and the titles come from the same id array that sets the count.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.iflytek.ui.base.BaseTabFragmentActivity;

/**
 * 滑动标题适配
 * 
 * @see #getPageTitle(int)
 */
public final class TabTitlePagerAdapter extends FragmentPagerAdapterBase {

    private BaseTabFragmentActivity activity;
    
    public TabTitlePagerAdapter(BaseTabFragmentActivity fragmentActivity, FragmentManager source) {
        super(source);
        activity = fragmentActivity;
    }
   
    @Override
    public final Fragment createFragment(int index) {
        return BaseTabFragmentActivity.getFragments(activity)[index];
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // The icon ids are read here as string resource ids, so each one must name a string or
        // getString throws.
        return activity.getString(BaseTabFragmentActivity.getIconIds(activity)[position]);
    }

    @Override
    public final int getCount() {
        return BaseTabFragmentActivity.getIconIds(activity).length;
    }
}
