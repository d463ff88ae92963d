/*
 * Hosts KtvRoomTabFrg full-screen: it hides its own title bar and passes the intent extras on as
 * the fragment's arguments.
 */
package com.iflytek.xmmusic.ktv;

import android.view.View;

import com.iflytek.xmmusic.activitys.AbsTitleActivity;

public class KtvRoomActivity extends AbsTitleActivity {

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
        return "KTV介绍/包厢介绍";
    }

    @Override
    protected final void initViews(final View rootView) {
        // The title bar is hidden, so the screen relies on the tab fragment's own header.
        setTitleBarVisible(false);
        final KtvRoomTabFrg frg = new KtvRoomTabFrg();
        frg.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentTag, frg).commit();
    }

}
