package unnamed;

import android.view.View;

/**
 * Supplies the view that ViewProviderPagerAdapter adds for one page.
 */
public interface ViewProvider {
	View getView();
}
