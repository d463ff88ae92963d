/*
 * A pager adapter that keeps one fragment per page and detaches pages that leave instead of
 * destroying them. instantiateItem and destroyItem queue add, attach and detach steps on one
 * shared transaction, and finishUpdate commits that transaction and runs it at once.
 * setPrimaryItem moves the menu visibility and the user-visible hint to the current page.
 * Subclasses supply fragments through createFragment, which runs only when no fragment already
 * carries the page's tag.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapterBase extends PagerAdapter {

    public abstract Fragment createFragment(int position);

    private static String makeFragmentName(int viewId, long id) {
        // Container 7 and page 2 give android:switcher:7:2, so a detached fragment is found again
        // under the same tag.
        return "android:switcher:" + viewId + ":" + id;
    }

    private final FragmentManager fragmentManager;

    private FragmentTransaction transaction = null;
    private Fragment currentFragment = null;

    public FragmentPagerAdapterBase(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // The transaction is opened lazily and shared by every call until finishUpdate commits it.
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }

        long itemId = position;
        // Do we already have this fragment?
        String name = makeFragmentName(container.getId(), itemId);
        Fragment fragment = fragmentManager.findFragmentByTag(name);
        if (fragment != null) {
            transaction.attach(fragment);
        } else {
            fragment = createFragment(position);
            transaction.add(container.getId(), fragment, makeFragmentName(container.getId(), itemId));
        }
        // Pages other than the current one start hidden from the menu and the visibility hint
        // until setPrimaryItem selects them.
        if (fragment != currentFragment) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }

        return fragment;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        transaction.detach((Fragment) object);
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != currentFragment) {
            if (currentFragment != null) {
                currentFragment.setMenuVisibility(false);
                currentFragment.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            currentFragment = fragment;
        }
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            transaction.commit();
            // Clearing the field first makes the next pager pass open a new transaction.
            // executePendingTransactions applies the queued steps now rather than at some later
            // point.
            transaction = null;
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
