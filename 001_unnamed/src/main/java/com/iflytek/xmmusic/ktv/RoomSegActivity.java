/*
 * Shows the time slots of one room. The room bean comes in through the intent built by start, and
 * initViews fires an async room-info request. showSegTabs swaps in a fresh date-tab fragment. The
 * activity stays registered on the app event bus from onCreate to onDestroy, and each
 * RoomChangeMsg repeats the same request.
 */
package com.iflytek.xmmusic.ktv;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.iflytek.req.factory.bean.RoomForOrderBean;
import com.iflytek.xmmusic.activitys.AbsTitleActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.activitys.R;
import com.iflytek.xmmusic.roomorder.RoomChangeMsg;

import unnamed.AppUtils;
import unnamed.RoomInfoForOrderRequest;
import unnamed.RoomSegRequestCallback;

public class RoomSegActivity extends AbsTitleActivity {

	private RoomForOrderBean roomBean;
	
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

	public static void start(Context context, RoomForOrderBean roomBean) {
		Intent intent = new Intent(context, RoomSegActivity.class);
		// This key must match the one initViews reads back.
		intent.putExtra("roomSegBeanKey", roomBean);
		context.startActivity(intent);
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
	protected final void initViews(View view) {
		roomBean = (RoomForOrderBean) this.getIntent().getSerializableExtra("roomSegBeanKey");
		
		// The first load starts as soon as the bean is read. roomBean must already be set here
		// because onResume uses it for the title.
		onLoginFailed();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		titleLabel.setText(roomBean.getRoomName());
	}
	
	@Override
	protected final String getPageName() {
		return "包厢时段界面";
	}

	private void onLoginFailed() {
		showProgressById(R.string.loading_rooms);
		RoomSegRequestCallback callback = new RoomSegRequestCallback(this);
		RoomInfoForOrderRequest request = new RoomInfoForOrderRequest(roomBean.getKtvCode(), roomBean.getRoomCode());
		// The request is keyed by the bean's venue and room codes, so it depends on roomBean
		// having been read in initViews.
		AppUtils.resolveCall(request).executeAsync(callback);
	}
	
	/**
	 * The event bus delivers this on the main thread, so the reload can show progress and touch
	 * views directly.
	 */
	public void onEventMainThread(RoomChangeMsg roomchangemsg) {
		onLoginFailed();
	}

	public static RoomForOrderBean getRoomBean(RoomSegActivity roomSegActivity) {
		return roomSegActivity.roomBean;
	}

	@SuppressWarnings("deprecation")
	public static void showSegTabs(RoomSegActivity roomSegActivity, RoomForOrderBean roomForOrderBean) {
		// The loop pops the back stack until it is empty. Then a new RoomSegTabFrg is placed in
		// R.id.container.
		while(roomSegActivity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
			// popBackStackImmediate runs synchronously, so the count drops on each pass and the
			// loop ends. replace then removes any tab fragment left from an earlier load.
			roomSegActivity.getSupportFragmentManager().popBackStackImmediate();
		}
		RoomSegTabFrg frg = new RoomSegTabFrg();
		Bundle args = new Bundle();
		args.putSerializable("roomSegBeanKey", roomForOrderBean);
		frg.setArguments(args);
		roomSegActivity.getSupportFragmentManager().beginTransaction().replace(R.id.container, frg).commit();
	}
}
