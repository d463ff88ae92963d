package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.iflytek.ui.fragment.BaseTabFragment;

/**
 * Pages of a tab fragment shown under an icon indicator: the child fragments, each with its tab
 * id as icon.
 */
public final class IconFragmentAdapter extends FragmentPagerAdapterBase implements
        IconPagerAdapter {

    private BaseTabFragment fragment;

    public IconFragmentAdapter(BaseTabFragment fragment, FragmentManager source) {
        super(source);
        this.fragment = fragment;
    }

    @Override
    public final Fragment createFragment(int index) {
        return BaseTabFragment.getFragments(fragment)[index];
    }

    @Override
    public final int getCount() {
        return BaseTabFragment.getTabTitleIds(fragment).length;
    }

    @Override
    public final int getItemId(int index) {
        // The modulo keeps the index inside the icon array.
        return BaseTabFragment.getTabTitleIds(fragment)[index
                % BaseTabFragment.getTabTitleIds(fragment).length];
    }
}
