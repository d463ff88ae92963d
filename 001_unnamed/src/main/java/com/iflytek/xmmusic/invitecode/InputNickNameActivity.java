/*
 * Asks for a nickname after an invite code has been accepted. launch puts the code's UserInfo into
 * the Intent. initViews reads it back, creates the NickNameSubmitter and attaches
 * NickNameEditorActionListener to the input's editor action. The listener and submitter reach the
 * input, the user and the submitter through the static getters.
 */
package com.iflytek.xmmusic.invitecode;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.AbsTitleActivity;
import com.torbevo.kalaok.entitys.UserInfo;

import unnamed.NickNameEditorActionListener;
import unnamed.NickNameSubmitter;

/**
 * 邀请码校验通过后填写昵称；提交后以邀请码对应的用户进入包厢聊天
 */
public class InputNickNameActivity extends AbsTitleActivity {

	private EditText nickNameInput;
	private UserInfo userInfo;
	private NickNameSubmitter presenter;

	/**
	 * @param userInfo 邀请码对应的用户
	 */
	public static void launch(Context context, UserInfo userInfo) {
		Intent intent = new Intent(context, InputNickNameActivity.class);
		intent.putExtra("userInfo", userInfo);
		context.startActivity(intent);
	}

	public static NickNameSubmitter getPresenter(InputNickNameActivity activity) {
		return activity.presenter;
	}

	public static UserInfo getUserInfo(InputNickNameActivity activity) {
		return activity.userInfo;
	}

	public static EditText getNickNameInput(InputNickNameActivity activity) {
		return activity.nickNameInput;
	}

	/**
	 * 隐藏另一种输入方式的视图
	 */
	public static void bindViews(InputNickNameActivity activity, View hiddenView) {
		hiddenView.setVisibility(View.GONE);
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.input_invitecode_nickname_layout;
	}

	@Override
	public void initViews(View container) {
		// The field is null when the activity was started without the userInfo extra.
		userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
		// The submitter is created before the listener is attached, so getPresenter called from
		// the listener never returns null.
		presenter = new NickNameSubmitter(this);
		nickNameInput = (EditText) container.findViewById(R.id.inputNickname);
		nickNameInput.setOnEditorActionListener(new NickNameEditorActionListener(this));
	}

	@Override
	public String getTitleText() {
		return "填写昵称";
	}

	@Override
	protected String getPageName() {
		return "填写昵称页面";
	}
}
