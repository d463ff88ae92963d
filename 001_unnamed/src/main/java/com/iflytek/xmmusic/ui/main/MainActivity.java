/*
 * Hosts the tabbed home screen. onCreate registers on the app event bus, closes the splash screen
 * and stores itself as the static instance. It then adds MainFragment to mainContainer and builds
 * a MainInitializer, whose bootstrap handles new intents, notifications and receivers. onResume
 * sends users who are neither logged in nor have a cached UserInfo to login. onDestroy undoes the
 * registrations and releases cart, song database, session and room-song state.
 */
package com.iflytek.xmmusic.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.AbsTitleActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.activitys.SplashActivity;
import com.iflytek.xmmusic.invitecode.InviteCodeActivity;
import com.iflytek.xmmusic.xm.login.XMLoginActivity;
import com.torbevo.kalaok.entitys.UserInfo;
import com.torbevo.kalaok.widget.ShareStatistics;

import java.util.Set;

import unnamed.ActivityResultListener;
import unnamed.ActivityStack;
import unnamed.AppComponent;
import unnamed.CartManager;
import unnamed.ExitClickListener;
import unnamed.FaceUtils;
import unnamed.InviteClickListener;
import unnamed.KtvHelper;
import unnamed.MainInitializer;
import unnamed.NotificationHandler;
import unnamed.NotificationHelper;
import unnamed.PreferencesCache;
import unnamed.PresetSongDao;
import unnamed.RoomSongManager;
import unnamed.ShareRecordTask;
import unnamed.UserSession;

public class MainActivity extends AbsTitleActivity {

    /**
     * Last created instance, set in onCreate and cleared in onDestroy. The static accessor below
     * returns null before creation or after destroy.
     */
    private static MainActivity instance;
    private MainFragment mainFragment;
    private MainInitializer mp;
    /**
     * 接收所有 onActivityResult 回调的监听器集合.
     */
    public Set<ActivityResultListener> resultListeners;

    /**
     * Returns the static instance whatever the name suggests, so callers get null when no
     * MainActivity is alive.
     */
    public static MainActivity onLoginFailed() {
        return instance;
    }

    @Override
    protected final void initViews(View contentview) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets onEventMainThread receive ShareStatistics events; paired with the unregister in
        // onDestroy.
        KtvApplication.getInstance().eventBus.register(this);
        // Finishes the splash screen through the activity stack, matched by class name, so it is
        // not left behind this screen.
        ActivityStack.getInstance().finishActivity(SplashActivity.class.getName());

        instance = this;
        setTitleBarVisible(false);
        //创建home界面
        this.mainFragment = new MainFragment();
        // The fragment is tagged with its class name, so it can be found later with
        // findFragmentByTag.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.mainContainer, this.mainFragment,
                MainFragment.class.getName());
        ft.commit();

        // onNewIntent, onResume and onDestroy all dereference mp, so it must be built here in
        // onCreate.
        mp = new MainInitializer(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mp.bootstrap.handleIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With neither a logged-in session nor a cached UserInfo, login opens and this screen
        // finishes. It returns early so no notification work runs.
        if (!FaceUtils.isLoggedIn()
                && PreferencesCache.getInstance().getObject(UserInfo.class) == null) {
            XMLoginActivity.start((Context) this);
            finish();
            return;
        }

        NotificationHandler notificationHandler = mp.bootstrap;
        // Posted notifications are cleared before the bootstrap shows the next pending one.
        NotificationHelper.getInstance().notificationManager.cancelAll();
        notificationHandler.showNextNotification();
    }

    @Override
    protected final int getContentLayoutId() {
        return -1;
    }

    @Override
    protected final String getTitleText() {
        return null;
    }

    @Override
    protected final String getPageName() {
        return "首页";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every listener receives every result, so each one must filter on requestCode itself.
        for (ActivityResultListener listener : resultListeners) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KtvApplication.getInstance().eventBus.unregister(this);
        mp.bootstrap.unregisterReceivers();
        // The field is not compared with this, so if a newer MainActivity replaced instance,
        // destroying the older one finishes the newer one too. Clearing it keeps later callers
        // from reaching a destroyed screen.
        if (instance != null) {
            instance.finish();
            instance = null;
        }
        CartManager.getInstance().release();
        PresetSongDao.getInstance().close();
        UserSession.clearRoom();
        UserSession.clearAppSetting();
        RoomSongManager roomSongManager = RoomSongManager.getInstance();
        // The static instance is cleared and the manager is unregistered, so no callback reaches
        // this screen after destroy.
        RoomSongManager.instance = null;
        // The manager was read before the static field was nulled, so it can still be unregistered
        // from the component bus here.
        AppComponent.getInstance().eventBus.unregister(roomSongManager);
        KtvHelper.clearWeiboApi();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here, so the exit dialog decides whether the screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back also starts the invite-code screen, and the dialog's second button uses
            // InviteClickListener.
            InviteCodeActivity.start((Context) this);
            KtvHelper.showDialogFull(this, getString(R.string.living_room),
                    getString(R.string.dialog_title_notice), getString(R.string.confirm_exit),
                    getString(R.string.activity_room_invite_fri_mTxt), new ExitClickListener(this),
                    new InviteClickListener(this));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds a ShareRecordTask from the event's type, channel and content id; constructing the
     * task is the only step taken.
     */
    public void onEventMainThread(ShareStatistics shareinfo) {
        new ShareRecordTask("addShareRecord", shareinfo.type.getType(),
                shareinfo.channel.getChannel(), shareinfo.contentId);
    }
}
