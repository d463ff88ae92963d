/*
 * Abstracts a fragment host: finding fragments by tag, starting transactions, reading visibility,
 * and listing or counting fragments.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

public abstract class FragmentSource {

	public abstract Fragment getFragment(String tag);

	public abstract FragmentTransaction beginTransaction();

	public abstract boolean isVisible();

	public abstract boolean isHidden();

	public abstract int getCount();

	public abstract List<Fragment> getFragments();
}
