package unnamed;

import android.view.View;

/**
 * Supplies the view that ViewPagerAdapter2 adds for one page.
 */
public interface ViewProvider {
	View getView();
}
