/*
 * Serves the remote control fragment's pages from its fragment array and their titles from its tab
 * title ids. Both are indexed by the same position, so the title array needs an entry for each
 * fragment.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.iflytek.xmmusic.roombinded.XMRemoteControlFragment;

public final class RemoteControlPagerAdapter extends FragmentPagerAdapterBase {
    private XMRemoteControlFragment fragment;

    public RemoteControlPagerAdapter(XMRemoteControlFragment xMRemoteControlFragment, FragmentManager fragmentSource) {
        super(fragmentSource);
        this.fragment = xMRemoteControlFragment;
    }

    @Override
    public final Fragment createFragment(int key) {
        // The same fragment instance comes back for a given key; none is created here.
        return XMRemoteControlFragment.getFragments(this.fragment)[key];
    }

    @Override
    public final int getCount() {
        return XMRemoteControlFragment.getFragments(this.fragment).length;
    }

    @Override
    public final CharSequence getPageTitle(int key) {
        // For example, page 1 is titled by getString of getTabTitleIds()[1].
        return this.fragment.getString(XMRemoteControlFragment.getTabTitleIds()[key]);
    }
}
