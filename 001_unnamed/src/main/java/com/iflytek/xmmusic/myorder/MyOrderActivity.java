/*
 * Opens the order screen on a chosen tab and notifies other screens when the user leaves it.
 * startWithTab packs the tab index into the intent extras, and initViews shows a wait indicator
 * while app settings load through MyOrderActivityCallback. Both the back key and hasBackButton
 * post a ShoppingOrderActFinishMsg on the app event bus.
 */
package com.iflytek.xmmusic.myorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.iflytek.common.entity.AppSettingEntity;
import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.AbsTitleActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.mall.ShoppingOrderActFinishMsg;

import unnamed.MyOrderActivityCallback;

public class MyOrderActivity extends AbsTitleActivity {
	
	/**
	 * 调用此方法，currentTab = 0，默认显示商城订单
	 */
	public static void start(Context ctx) {
		startWithTab(ctx,0);
	}
	
	/**
	 * The index is stored under "tabPageKey", the same key MyOrderFragment reads from its
	 * arguments, with 0 as the default.
	 */
	public static void startWithTab(Context ctx , int currentTab) {
		Intent intent = new Intent(ctx,MyOrderActivity.class);
		Bundle b = new Bundle();
		b.putInt("tabPageKey", currentTab);
		intent.putExtras(b);
		ctx.startActivity(intent);
	}
	
	@Override
	protected final void initViews(View contentView) {
		showProgressById(R.string.progress_please_wait);
		
		AppSettingEntity.getAppsetting(new MyOrderActivityCallback( this));
	}

    /**
     * Posts the finish message as a side effect every time the base class asks, then returns the
     * parent's answer unchanged.
     */
    @Override
    protected final boolean hasBackButton() {
        //发送关闭详细订单页面的广播
        sendFinishBroadcast();
    
        return super.hasBackButton();
    }

    @Override
	protected final int getContentLayoutId() {
		return -1;
	}

	@Override
	protected final String getTitleText() {
		return "我的订单";
	}

	@Override
	protected final String getPageName() {
		return "我的订单";
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                sendFinishBroadcast();
                break;
            
            default:
                break;
        }
        // Back is not consumed here, so after the message is posted the parent still performs
        // normal back handling.
        return super.onKeyDown(keyCode, event);
    }

    private static void sendFinishBroadcast()
    {
        ShoppingOrderActFinishMsg msg = new ShoppingOrderActFinishMsg();
        //发送关闭详细订单页面的广播
        KtvApplication.getInstance().eventBus.post(msg);
    }
}
