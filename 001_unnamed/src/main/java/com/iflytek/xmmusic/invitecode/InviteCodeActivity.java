/*
 * Takes an invite code typed into one field. InviteCodeTextWatcher, attached in initViews, sees
 * each text change and reaches the field and the InviteCodeHolder through the static getters.
 */
package com.iflytek.xmmusic.invitecode;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.AbsTitleActivity;

import unnamed.InviteCodeHolder;
import unnamed.InviteCodeTextWatcher;

/**
 * 输入邀请码：输满 6 位后自动校验，通过后进入填写昵称的页面
 */
public class InviteCodeActivity extends AbsTitleActivity {

	private EditText inputField;
	private InviteCodeHolder controller;

	public static void start(Context context) {
		context.startActivity(new Intent(context, InviteCodeActivity.class));
	}

	public static InviteCodeHolder getController(InviteCodeActivity activity) {
		return activity.controller;
	}

	public static EditText getInputField(InviteCodeActivity activity) {
		return activity.inputField;
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.input_invitecode_layout;
	}

	@Override
	public void initViews(View container) {
		// The holder is created before the watcher is attached, so any text change can find it
		// through getController.
		controller = new InviteCodeHolder(this);
		inputField = (EditText) container.findViewById(R.id.inputInviteCode);
		inputField.addTextChangedListener(new InviteCodeTextWatcher(this));
	}

	@Override
	public String getTitleText() {
		return "输入邀请码";
	}

	@Override
	protected String getPageName() {
		return "输入邀请码页面";
	}
}
