/*
 * Hosts XMRemoteControlFragment in the container view with the title bar hidden. It listens on the
 * application event bus from onCreate to onDestroy and finishes when a RoomResetEventMsg arrives.
 * start launches it from any Context.
 */
package com.iflytek.xmmusic.roombinded;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.AbsTitleActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.torbevo.kalaok.controller.RoomResetEventMsg;

/**
 * Activity hosting XMRemoteControlFragment; closes itself on a room reset event.
 */
public class XMRemoteControlActivity extends AbsTitleActivity {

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
        // Each call to initViews replaces whatever the container holds with a new fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new XMRemoteControlFragment()).commit();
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
        // Called on the main thread by the event bus, so every room reset closes this screen.
        finish();
    }

    @Override
    protected final String getPageName() {
        return "遥控界面";
    }

    /**
     * Static helper to launch this activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, XMRemoteControlActivity.class);
        context.startActivity(intent);
    }
}
