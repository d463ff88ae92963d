/*
 * Fragment pager adapter that reads its pages and titles from the tab fragment's page model on
 * every call. The fragments, the count and the titles therefore always reflect the model's current
 * lists.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.iflytek.common.listdisplay.AbsTabPageFragment;

public final class TabPagerAdapter extends FragmentPagerAdapterBase {

    private AbsTabPageFragment fragment;

    public TabPagerAdapter(AbsTabPageFragment fragment, FragmentManager source) {
        super(source);
        this.fragment = fragment;
    }

    @Override
    public Fragment createFragment(int index) {
        // index goes straight into the fragment list, so the fragment and title lists must stay
        // aligned for each page to match its tab.
        return (Fragment) AbsTabPageFragment.getPageModel(fragment).getFragments().get(index);
    }

    @Override
    public int getCount() {
        return AbsTabPageFragment.getPageModel(fragment).getFragments().size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (CharSequence) AbsTabPageFragment.getPageModel(fragment).getTitles().get(position);
    }

}
