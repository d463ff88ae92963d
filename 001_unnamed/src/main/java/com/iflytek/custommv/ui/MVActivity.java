/*
 * Hosting activity for the custom-MV screen. start and startWithTab put the wanted tab index into
 * the Intent under "tabKey"; initViews reads it back and passes it to a new MvTabFrg, which
 * selects that page. The selection held by SelectionManager is cleared both when the views are
 * built and when the activity is destroyed.
 */
package com.iflytek.custommv.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.iflytek.xmmusic.activitys.AbsTitleActivity;

import unnamed.SelectionManager;

/**
 * 定制MV界面
 */
public class MVActivity extends AbsTitleActivity {


    /**
     * 打开定制MV界面，显示第一个标签页
     *
     * @param context Context
     */
    public static void start(Context context) {
        // Tab 0 is the first page of MvTabFrg.
        startWithTab(context, 0);
    }

    /**
     * 打开定制MV界面，显示指定标签页
     *
     * @param context Context
     */
    public static void startWithTab(Context context, int tabKey) {
        Intent intent = new Intent(context, MVActivity.class);
        // The key must match the getIntExtra call in initViews and the getInt call in MvTabFrg.
        intent.putExtra("tabKey", tabKey);
        context.startActivity(intent);
    }

    private int tabKey = 0;//0为MV模版列表,1为我的MV

    @Override
    protected final void initViews(View rootView) {
        // Clears any earlier selection first, so a new visit does not start with an old one.
        SelectionManager.getInstance().clear();
        Intent arguments = getIntent();
        tabKey = arguments.getIntExtra("tabKey", 0);

        setTitleBarVisible(false);

        MvTabFrg mvFrg = new MvTabFrg();
        Bundle bundle = new Bundle();
        bundle.putInt("tabKey", tabKey);
        mvFrg.setArguments(bundle);
        // replace puts the fragment into R.id.main.
        getSupportFragmentManager().beginTransaction().replace(R.id.main, mvFrg).commit();

    }

    @Override
    protected final int getContentLayoutId() {
        // -1 as the content layout id.
        return -1;
    }

    @Override
    protected final String getTitleText() {
        return "";
    }

    @Override
    protected final String getPageName() {
        return "订制MV界面";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared again after super.onDestroy.
        SelectionManager.getInstance().clear();
    }
}
