/*
 * Dialog-style activity that asks the user to bind a room. show(msg) starts it from the
 * application context with the message in "dlgtips". It does not start one if ActivityStack
 * already has an entry under this class name. Confirm opens room-number input with a MainBindRoom
 * in a new task and closes the dialog. Cancel finishes every registered activity except
 * NewMainActivity instances. The parent's auto-dismiss countdown is turned off.
 */
package com.torbevo.kalaok.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.iflytek.coin.ui.AbsAutoDismissDlgActivity;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.xmmusic.activitys.InputRoomNumberActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.activitys.MainBindRoom;
import com.iflytek.xmmusic.ui.main.NewMainActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ActivityStack;

/**
 * 提示用户绑定包厢的对话框
 */
public class RoomBindDlgActivity extends AbsAutoDismissDlgActivity implements View.OnClickListener {

	private TextView tipsView;//提示信息
	private String tips;
	private Button confirmButton;
	private Button cancelButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tips = getIntent().getStringExtra("dlgtips");
		tipsView = (TextView) findViewById(R.id.tvBindRoom);
		confirmButton = (Button) findViewById(R.id.btnEnsure);
		cancelButton = (Button) findViewById(R.id.btnCancel);
		// tvTips is hidden, so only the message passed to show appears.
		findViewById(R.id.tvTips).setVisibility(View.GONE);
		tipsView.setText(tips);
		confirmButton.setText(getString(R.string.eript_confirm));
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.bind_room_dlg_layout;
	}

	@Override
	protected final boolean isCountdownEnabled() {
		return false;
	}
	
	@Override
	protected final float getWidthRatio() {
		return 0.75f;
	}
	
	@Override
	protected final String getPageName() {
		return "绑定包厢提示对话框";
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnEnsure:
			InputRoomNumberActivity.startWithFlags(KtvApplication.getInstance(), 
					Intent.FLAG_ACTIVITY_NEW_TASK, new MainBindRoom());
			finish();
			break;
		case R.id.btnCancel:
			ActivityStack stack = ActivityStack.getInstance();
			// Loops over a copy, so changes that finishActivity makes to stack.activities do not
			// alter the map being walked.
			LinkedHashMap<String, BaseFragmentActivity> collection = 
					new LinkedHashMap<String, BaseFragmentActivity>(stack.activities);
			for (Map.Entry<String, BaseFragmentActivity> item : collection.entrySet()) {
				BaseFragmentActivity activity = item.getValue();
				// NewMainActivity is kept, and null or already-finishing entries are skipped. This
				// dialog is not kept, so it is finished too when it is registered.
				if (!(activity instanceof NewMainActivity)
						&& activity != null && !activity.isFinishing()) {
					// Activities are finished by class name, the same key show uses for its
					// lookup.
					stack.finishActivity(activity.getClass().getName());
				}
			}
			break;
		default:
			break;
		}
	}
	
	public static void show(String msg) {
		ActivityStack stack = ActivityStack.getInstance();
		String clazz = RoomBindDlgActivity.class.getName();
		// Skips launching a second dialog while one is registered under this class name.
		BaseFragmentActivity activity = stack.activities.get(clazz);
		if (activity == null) {
			Intent intent = new Intent(KtvApplication.getInstance(), RoomBindDlgActivity.class);
			// NEW_TASK is needed because the start comes from the application context, not from an
			// activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("dlgtips", msg);
			KtvApplication.getInstance().startActivity(intent);
		}
	}
}
