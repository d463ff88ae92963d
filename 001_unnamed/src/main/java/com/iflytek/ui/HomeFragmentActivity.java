/*
 * Hosts the home screen in a sliding layout, with a left menu, a right menu and a content area
 * driven by a HomeFragmentRouter. onCreate keeps a static reference to the activity, adds both
 * menus on a fresh start and sends the launch intent through onNewIntent. onNewIntent shows the
 * fragment named by the "fragmentCls" extra, or BoxFragment when there is none, and then lets the
 * router handle the intent. Key presses are tried in order: hiding the mask view, then keyHandler,
 * then the exit dialog. Activity results are passed on to a set of registered listeners.
 */
package com.iflytek.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import com.iflytek.ui.base.BaseSlidingFragmentActivity;
import com.iflytek.ui.fragment.menu.BoxFragment;
import com.iflytek.ui.fragment.menu.LeftMenuFragment;
import com.iflytek.ui.fragment.menu.RightMenuFragment;
import com.torbevo.kalaok.widget.ShareStatistics;

import java.util.HashSet;
import java.util.Set;

import unnamed.ActivityResultListener;
import unnamed.BackKeyHandler;
import unnamed.DialogConfirmListener;
import unnamed.FragmentRouter;
import unnamed.HomeFragmentRouter;
import unnamed.HomeHandler;
import unnamed.InstanceHolder;
import unnamed.KtvHelper;
import unnamed.ShareRecordTask;

/**
 * 首页
 *
 */
public class HomeFragmentActivity extends BaseSlidingFragmentActivity {

    /**
     * Set in onCreate. onDestroy clears it only if it still points to the activity being
     * destroyed, so an older instance does not clear a newer one.
     */
    private static HomeFragmentActivity instance = null;

    /**
     * Set from outside through setMaskView. While it is visible, the next key press hides it.
     */
    private View maskView;
    /**
     * Created on first use by addListener or removeListener. As a HashSet it keeps each listener
     * once, in no fixed order.
     */
    private Set<ActivityResultListener> activityListeners;

    /**
     * Public and may be null. onKeyDown checks it before use.
     */
    public BackKeyHandler keyHandler;

    public Handler handler = new HomeHandler(this);

    private FragmentRouter router;

    public static LeftMenuFragment getLeftMenu(HomeFragmentActivity homeFragmentActivity) {
        return (LeftMenuFragment) homeFragmentActivity.getSupportFragmentManager().findFragmentById(R.id.left_menu_container);
    }

    public static RightMenuFragment getRightMenu(HomeFragmentActivity homeFragmentActivity) {
        return (RightMenuFragment) homeFragmentActivity.getSupportFragmentManager().findFragmentById(R.id.right_menu_container);
    }

    /**
     * Both this accessor and getBackKeyDispatcher return the same router.
     */
    public static FragmentRouter getSidebar(HomeFragmentActivity homeFragmentActivity) {
        return homeFragmentActivity.router;
    }

    public static FragmentRouter getBackKeyDispatcher(HomeFragmentActivity homeFragmentActivity) {
        return homeFragmentActivity.router;
    }

    public static View getMaskView(HomeFragmentActivity homeFragmentActivity) {
        return homeFragmentActivity.maskView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_home);
        // The router must exist before onNewIntent runs below, because that method uses it through
        // getSidebar.
        router = new HomeFragmentRouter(this);
        // After a restart the fragment manager brings the menus and the content back itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.left_menu_container, new LeftMenuFragment())
                    .add(R.id.right_menu_container, new RightMenuFragment()).commit();
            // The launch intent is routed by hand here. Later intents reach onNewIntent through
            // the SINGLE_TOP flag set in start.
            onNewIntent(getIntent());
        }
    }

    public void onEventMainThread(ShareStatistics shareStatistics) {
        // Passes the share event's type string, channel string and content ID to a ShareRecordTask
        // named "addShareRecord".
        new ShareRecordTask("addShareRecord", shareStatistics.type.getType(), shareStatistics.channel.getChannel(), shareStatistics.contentId);
    }

    public static HomeFragmentActivity getInstance() {
        return instance;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        final Bundle bundle = intent.getExtras();
        // With no extras, or with an empty or missing "fragmentCls", the content area falls back
        // to BoxFragment.
        if (bundle == null) {
            getSidebar(this).showFragment(BoxFragment.class);
        } else {
            String className = bundle.getString("fragmentCls");
            if (KtvHelper.isEmptyString(className)) {
                getSidebar(this).showFragment(BoxFragment.class);
            } else {
                getSidebar(this).showFragment(className);
            }
        }
        // Runs after a fragment has been chosen, whichever branch was taken.
        getSidebar(this).handleIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getSidebar(this).onResume();
    }

    /**
     * The bundle is optional. SINGLE_TOP reuses an instance already on top of the task, and the
     * caller is finished unless it is the home screen itself.
     */
    public static void start(Activity from, Bundle bundle) {
        Intent i = new Intent(from, HomeFragmentActivity.class);
        if (bundle != null) {
            i.putExtras(bundle);
        }
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        from.startActivity(i);

        if (!(from instanceof HomeFragmentActivity)) {
            from.finish();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Called after the superclass restores its state, so the router works on the restored
        // fragments.
        getSidebar(this).restoreState();
    }

    public static View setMaskView(HomeFragmentActivity homeFragmentActivity, View view) {
        homeFragmentActivity.maskView = view;
        return homeFragmentActivity.maskView;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Any key, not only Back, is consumed here while the mask is visible, and the only effect
        // is hiding it.
        if (maskView != null && maskView.getVisibility() == View.VISIBLE) {
            maskView.setVisibility(View.GONE);
            handled = true;
        } else if (keyHandler != null && keyHandler.handleBackKey(keyCode)) {
            handled = true;
        } else {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    KtvHelper.showDialogFull(this, getString(R.string.exit),
                            getString(R.string.confirm), getString(R.string.confirm_exit),
                            getString(R.string.wrong),
                            new DialogConfirmListener(this), null);
                    handled = true;
                    break;
            }
            // After the exit dialog is shown, handled is true, so super.onKeyDown does not run
            // for Back.
            if (!handled) {
                handled = super.onKeyDown(keyCode, event);
            }
        }
        return handled;
    }

    @Override
    protected void onDestroy() {
        // Creates the shared holder on first use before the static reference is cleared.
        if (InstanceHolder.instance == null) {
            InstanceHolder.instance = new InstanceHolder();
        }
        InstanceHolder holder = InstanceHolder.instance;
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public final void addListener(ActivityResultListener listener) {
        // The set is created lazily, so registering before any result needs no setup.
        if (activityListeners == null) {
            activityListeners = new HashSet<ActivityResultListener>();
        }
        activityListeners.add(listener);
    }

    public final void removeListener(ActivityResultListener listener) {
        if (activityListeners == null) {
            activityListeners = new HashSet<ActivityResultListener>();
        }
        activityListeners.remove(listener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no listeners ever registered, results stop after the superclass has handled them.
        if (activityListeners == null) {
            return;
        }
        // Every listener gets every result, whatever the request code, and must filter for itself.
        for (ActivityResultListener listener : activityListeners) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected final String getPageName() {
        return "首页";
    }
}
