/*
 * Newer home screen that resolves a city and then shows NewMainFrg. initViews creates a
 * MainActivityInitializer, the fragment and a city callback. With no real location it reports no
 * city; otherwise it matches the cached city list by code, then fetches the city list
 * asynchronously. start builds the launching intent with optional notification extras and a city,
 * and onNewIntent reloads posters for a newly chosen city. Back opens an exit dialog, and
 * onDestroy clears location, cart, song database, session and selection state and finishes every
 * stacked activity.
 */
package com.iflytek.xmmusic.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.iflytek.location.LocationEntity;
import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.AbsTitleActivity;
import com.iflytek.xmmusic.selectcity.CityEntity;

import unnamed.ActivityStack;
import unnamed.AppUtils;
import unnamed.CartManager;
import unnamed.CityData;
import unnamed.CityListCallback;
import unnamed.CityListProvider;
import unnamed.CitySelectCallback;
import unnamed.CitySelectListener;
import unnamed.DialogCloseListener;
import unnamed.KtvHelper;
import unnamed.LocationManager;
import unnamed.MainActivityInitializer;
import unnamed.PresetSongDao;
import unnamed.SelectionManager;
import unnamed.UserSession;

public class NewMainActivity extends AbsTitleActivity {

    private NewMainFrg newMainFrg;
    private MainActivityInitializer presenter;

    /**
     * Puts the fragment built in initViews into mainContainer; calling this before initViews
     * passes a null fragment.
     */
    public static void showNewMainFrg(NewMainActivity activity) {
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.mainContainer, activity.newMainFrg,
                NewMainFrg.class.getName()).commit();
    }

    public static void start(Context context, CityEntity item2) {
        start(context, item2, null);
    }

    /**
     * The extras (the splash's, from a tapped notification) are read by NotificationHandler.
     */
    public static void start(Context context, CityEntity item2, Bundle extras) {
        Intent intent = new Intent(context, NewMainActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // With a null city no CityEntity extra is added, so onNewIntent leaves the current
        // selection as it is.
        if (item2 != null) {
            intent.putExtra("CityEntity", item2);
        }
        // setFlags replaces any flags already on the intent before addFlags adds reorder-to-front.
        // CLEAR_TOP closes activities stacked above an existing NewMainActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    public static void start(Context context) {
        start(context, null);
    }

    public static NewMainFrg getNewMainFrg(NewMainActivity activity) {
        return activity.newMainFrg;
    }

    @Override
    protected final void initViews(View view) {
        setTitleBarVisible(false);
        // The presenter must exist before the fragment, which keeps it for click handling and
        // loadData.
        presenter = new MainActivityInitializer(this);

        NewMainFrg frg = new NewMainFrg(presenter);
        this.newMainFrg = frg;
        MainActivityInitializer initializer = this.presenter;
        CitySelectCallback callback = new CitySelectListener(this);
        LocationEntity location = LocationManager.getInstance().getRealLocation();
        // Without a real location no city can be matched, so the callback is told at once and the
        // activity's progress indicator is dismissed.
        if (location == null) {
            callback.onNoCity();
            initializer.activity.dismissProgress();
        } else {
            CityData cityData = KtvHelper.getCachedCityList();
            if (cityData != null && cityData.cities != null) {
                for (CityEntity city : cityData.cities) {
                    // Match by city code against the cache. For example, a location whose code
                    // equals a cached city's code fires onCityFound with that city before the
                    // network list arrives.
                    if (city.getCityCode().equals(location.getCityCode())) {
                        if (callback != null) {
                            callback.onCityFound(city);
                        }
                        break;
                    }
                }
            }
            // The fresh city list loads in the background; CityListCallback gets the initializer,
            // the location and the callback to act on it.
            AppUtils.resolveCall(new CityListProvider()).executeAsync(
                    new CityListCallback(initializer, location, callback));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        CityEntity item = (CityEntity) intent
                .getSerializableExtra("CityEntity");
        // Only an intent carrying a picked city changes anything: the city replaces the fragment's
        // selection, progress shows and posters reload. Intents without it, such as notification
        // launches, are ignored here.
        if (item != null) {
            this.newMainFrg.selectedCity = item;
            showProgressById(R.string.input_place_city);
            this.newMainFrg.loadData();
        }
    }

    @Override
    protected final boolean hasBackButton() {
        // Every call opens the exit dialog as a side effect before reporting true.
        this.showExitDialog();
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showExitDialog() {
        KtvHelper.showDialogFull(this, getString(R.string.living_room),
                getString(R.string.dialog_title_notice), getString(R.string.confirm_exit),
                getString(R.string.cancel), new DialogCloseListener(this), null);
    }

    @Override
    protected final int getContentLayoutId() {
        return -1;
    }

    @Override
    protected final String getTitleText() {
        return "";
    }

    @Override
    protected final String getPageName() {
        return "首页";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tears down app-wide state tied to the home screen, then finishes every activity the
        // stack tracks.
        LocationManager.getInstance().clear2();
        CartManager.getInstance().release();
        PresetSongDao.getInstance().close();
        UserSession.clearRoom();
        UserSession.clearAppSetting();
        ActivityStack.getInstance().finishAll();
        SelectionManager.getInstance().clear();
    }
}
