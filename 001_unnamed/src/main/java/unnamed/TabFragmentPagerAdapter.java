/*
 * Pager adapter whose pages come from a BaseTabFragmentActivity, read through static accessors.
 * Fragments come from its fragment array, and the count and item ids come from its icon id array.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.iflytek.ui.base.BaseTabFragmentActivity;

/**
 * 滑动标签Fragment适配
 */
public final class TabFragmentPagerAdapter extends FragmentPagerAdapterBase implements
        IconPagerAdapter {

    private BaseTabFragmentActivity activity;

    public TabFragmentPagerAdapter(BaseTabFragmentActivity fragmentActivity, FragmentManager source) {
        super(source);
        activity = fragmentActivity;
    }

    @Override
    public final Fragment createFragment(int index) {
      
        return BaseTabFragmentActivity.getFragments(activity)[index];
    }

    @Override
    public final int getCount() {
      
        return BaseTabFragmentActivity.getIconIds(activity).length;
    }

    @Override
    public final int getItemId(int index) {
      
        // The modulo keeps the index within the icon array; for example, index 5 with 4 icons
        // gives icon 1.
        return BaseTabFragmentActivity.getIconIds(activity)[index
                % BaseTabFragmentActivity.getIconIds(activity).length];
    }
}
