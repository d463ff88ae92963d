package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.iflytek.ui.fragment.AlreadyPointFragment;

/**
 * Pages of the played-songs screen: selected songs, play control and sung songs, with their tab
 * titles.
 */
public final class PointPagerAdapter extends FragmentPagerAdapterBase {
    private AlreadyPointFragment fragment;

    public PointPagerAdapter(AlreadyPointFragment fragment, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragment = fragment;
    }

    @Override
    public final Fragment createFragment(int position) {
        // The position indexes both the page array and the tab title ids.
        return AlreadyPointFragment.getFragments(this.fragment)[position];
    }

    @Override
    public final int getCount() {
        return AlreadyPointFragment.getFragments(this.fragment).length;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return this.fragment.getString(AlreadyPointFragment.getTabTitleIds()[position]);
    }
}
