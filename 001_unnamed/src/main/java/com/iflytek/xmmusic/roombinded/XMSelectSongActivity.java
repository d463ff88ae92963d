/*
 * Hosts a ContainerFragment that is given XMSelectSongFragment's class name, hides the title bar,
 * and finishes when a RoomResetEventMsg arrives on the application event bus, which it listens on
 * from onCreate to onDestroy. Every key press goes first to keyHandler and reaches the default
 * handling only if that field is null or the handler declines the key.
 */
package com.iflytek.xmmusic.roombinded;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.iflytek.ui.fragment.menu.ContainerFragment;
import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.AbsTitleActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.torbevo.kalaok.controller.RoomResetEventMsg;

import unnamed.BackKeyHandler;

/**
 * Activity hosting XMSelectSongFragment inside a ContainerFragment;
 * closes itself on a room reset event.
 */
public class XMSelectSongActivity extends AbsTitleActivity {

    /**
     * Public so that other code can install a handler; while it is null, keys go straight to
     * super.onKeyDown.
     */
    public BackKeyHandler keyHandler;
    private ContainerFragment containerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KtvApplication.getInstance().eventBus.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KtvApplication.getInstance().eventBus.unregister(this);
    }

    @Override
    protected final void initViews(View rootView) {
        Bundle args = new Bundle();
        // The fully qualified class name is passed under clsName in the container's arguments.
        args.putString("clsName", XMSelectSongFragment.class.getName());
        this.containerFragment = new ContainerFragment();
        this.containerFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, this.containerFragment).commit();
        setTitleBarVisible(false);
    }

    @Override
    protected final int getContentLayoutId() {
        return -1;
    }

    @Override
    protected final String getTitleText() {
        return null;
    }

    public void onEventMainThread(RoomResetEventMsg event) {
        finish();
    }

    @Override
    protected final String getPageName() {
        return "点歌界面";
    }

    /**
     * Static helper to launch this activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, XMSelectSongActivity.class);
        context.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If keyHandler consumes the event return true, otherwise call super
        if (this.keyHandler != null && this.keyHandler.handleBackKey(keyCode)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
