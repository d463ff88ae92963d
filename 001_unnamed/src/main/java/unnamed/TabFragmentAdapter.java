package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.iflytek.ui.fragment.BaseTabFragment;

/**
 * Pages of a tab fragment shown under a text indicator: the child fragments, each titled with its
 * tab's string.
 */
public final class TabFragmentAdapter extends FragmentPagerAdapterBase {

    private BaseTabFragment fragment;

    public TabFragmentAdapter(BaseTabFragment fragment, FragmentManager source) {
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
    public final CharSequence getPageTitle(int index) {
        // The modulo keeps the index inside the title array.
        return fragment.getString(BaseTabFragment.getTabTitleIds(fragment)[index % BaseTabFragment.getTabTitleIds(fragment).length]);
    }
}
