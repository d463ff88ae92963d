package unnamed;

import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * Shows the content fragment picked in the home screen's side menu.
 */
public interface FragmentRouter {
    void showFragment(Class<? extends Fragment> fragmentClass);

    /**
     * fragmentClassName is the full name of a Fragment class.
     */
    void showFragment(String fragmentClassName);

    /**
     * Shows the fragment and closes the side menu.
     */
    void navigateTo(Class<? extends Fragment> fragmentClass);

    /**
     * Passes on what a new intent of the home screen asks for.
     */
    void handleIntent(Intent intent);

    void onResume();

    /**
     * Shows again the fragment that was shown before the activity was recreated.
     */
    void restoreState();
}
