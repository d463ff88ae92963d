package unnamed;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.iflytek.ui.HomeFragmentActivity;

/**
 * The older home's router: shows one content fragment at a time in the home's content container.
 * Whatever it shows closes the two side menus.
 */
public final class HomeFragmentRouter implements FragmentRouter {
    private final HomeFragmentActivity activity;
    private Fragment current;

    public HomeFragmentRouter(HomeFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showFragment(Class<? extends Fragment> fragmentClass) {
        showFragment(fragmentClass.getName());
    }

    @Override
    public void showFragment(String fragmentClassName) {
        // The fragment already shown stays, so its tabs and lists keep their state.
        if (current == null || !current.getClass().getName().equals(fragmentClassName)) {
            current = Fragment.instantiate(activity, fragmentClassName);
        }
        onResume();
    }

    @Override
    public void navigateTo(Class<? extends Fragment> fragmentClass) {
        showFragment(fragmentClass);
    }

    /**
     * A fragment made for this intent takes the intent's extras as its arguments.
     */
    @Override
    public void handleIntent(Intent intent) {
        if (!current.isAdded()) {
            current.setArguments(intent.getExtras());
        }
    }

    @Override
    public void onResume() {
        if (!current.isAdded()) {
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.content, current).commit();
        }
        hide(HomeFragmentActivity.getLeftMenu(activity));
        hide(HomeFragmentActivity.getRightMenu(activity));
    }

    @Override
    public void restoreState() {
        current = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        onResume();
    }

    private static void hide(Fragment menu) {
        if (menu != null && menu.getView() != null) {
            menu.getView().setVisibility(View.GONE);
        }
    }
}
