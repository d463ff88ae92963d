package unnamed;

import android.support.v4.view.PagerAdapter;

/**
 * Common base of the app's pager adapters.
 */
public abstract class PagerAdapterBase extends PagerAdapter {
}
