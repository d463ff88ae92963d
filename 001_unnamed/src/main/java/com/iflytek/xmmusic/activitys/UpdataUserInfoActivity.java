/*
 * Lets the user edit one profile field, picked by the "mode" extra: 1 edits the nickname and 2
 * edits the signature. start puts the mode and the current value into the intent, and
 * getContentLayoutId reads them back to choose the layout. initViews binds the header and the
 * inputs and fills in the current value. On save, onClick checks the text, builds a "completeUser"
 * signed request and sends it with an UpdateUserInfoCallback. The submitting flag blocks a second
 * send until the static resetSubmitting clears it, and the static accessors give code outside the
 * class access to the private views and mode.
 */
package com.iflytek.xmmusic.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.DensityUtils;
import unnamed.FaceUtils;
import unnamed.AppServerClient;
import unnamed.KtvHelper;
import unnamed.LoadingDialog;
import unnamed.SignedRequest;
import unnamed.UpdateUserInfoCallback;
import unnamed.WordLimitWatcher;

/**
 * 修改用户信息界面
 */
public class UpdataUserInfoActivity extends AbsTitleActivity implements View.OnClickListener {
	/**
	 * Overwritten from the intent extras in getContentLayoutId; any value other than 1 or 2 gives
	 * layout id -1.
	 */
	private int mode = 1; // 用户昵称，签名
	/**
	 * Set when a save request is sent and cleared only by resetSubmitting; while it is true, later
	 * save taps pass validation but send nothing.
	 */
	private boolean submitting = false;

	private Button backButton;
	private TextView titleView;
	private Button saveButton;

	private EditText usernameInput, signInput;
	private ImageView clearButton;
	private TextView countView;

	private LoadingDialog loadingDialog;
	private String initialData;
	/**
	 * Attached to signInput in initViews, and only when the layout has a clear button.
	 */
	private TextWatcher textWatcher = new WordLimitWatcher(this);

	/**
	 * Static accessors like this one expose private members to code outside the class.
	 */
	public static EditText getSignInput(UpdataUserInfoActivity activity) {
		return activity.signInput;
	}

	/** 重置提交状态，总是置为false */
	public static boolean resetSubmitting(UpdataUserInfoActivity activity, boolean value) {
		// Whatever value is passed, the flag ends false, so the next valid save tap sends a
		// request again.
		activity.submitting = false;
		return false;
	}

	public static ImageView getClearButton(UpdataUserInfoActivity activity) {
		return activity.clearButton;
	}

	public static TextView getCountView(UpdataUserInfoActivity activity) {
		return activity.countView;
	}

	public static LoadingDialog getLoadingDialog(UpdataUserInfoActivity activity) {
		return activity.loadingDialog;
	}

	public static int getMode(UpdataUserInfoActivity activity) {
		return activity.mode;
	}

	private void setTitleText2(String text) {
		titleView.setText(text);
	}

	@Override
	protected final int getContentLayoutId() {
		// With no extras, mode keeps its default of 1 and initialData stays null. Bundle.getInt
		// returns 0 for a missing key, so extras without "mode" set it to 0.
		Bundle bundle = getIntent().getExtras();
		if (null != bundle) {
			mode = bundle.getInt("mode");
			initialData = bundle.getString("data");
		}

		if (mode == 1) {
			return R.layout.updatauserinfo;
		} else if (mode == 2) {
			return R.layout.sign_user_update;
		} else {
			// Reached for every other mode, including 0 from a bundle that lacks a "mode" key.
			return -1;
		}
	}

	/**
	 * data is the current nickname or signature, which initViews puts into the input.
	 */
	public static void start(Context context, int mode, String data) {
		Bundle bundle = new Bundle();
		bundle.putInt("mode", mode);
		bundle.putString("data", data);
		Intent intent = new Intent(context, UpdataUserInfoActivity.class);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			finish();
		} else if (v == saveButton) {
			String username = null;
			SignedRequest request = new SignedRequest("completeUser");
			// Carries the edited value to AppServerClient.send along with the request; it stays
			// null when mode is neither 1 nor 2, and the request then has no field.
			String param = null; 
			if (mode == 1) {
				// The nickname is trimmed and must not be empty. The signature is not trimmed and
				// may be empty, but may not be longer than 200 characters; for example, a
				// 201-character signature shows error_too_long and nothing is sent.
				username = usernameInput.getText().toString().trim();
				if (KtvHelper.isEmptyString(username)) {
					FaceUtils.showToastResource(R.string.username_is_null);
					return;
				}
				param = username;
				request.putString("username", username);
			} else if (mode == 2) {
				param = signInput.getText().toString();
				if (param.length() > 200) {
					FaceUtils.showToastResource(R.string.error_too_long);
					return;
				}
				request.putString("sign", param);
			}
			// Validation runs before this guard, so a tap during a pending save still shows the
			// toasts for invalid input.
			if (!submitting) {
				submitting = true;
				loadingDialog.setMessage(getString(R.string.modify_update));
				loadingDialog.show();
				AppServerClient.send(request, param, new UpdateUserInfoCallback(this));
			}
		} else if (v == clearButton) {
			signInput.setText("");
		}
	}

	@Override
	protected final String getPageName() {
		return "修改用户资料";
	}

	@Override
	protected final String getTitleText() {
		return null;
	}

	@Override
	protected final void initViews(View contentView) {
		// The base title bar is hidden, and the content layout's own header buttons act as back
		// and save.
		setTitleBarVisible(false);
		backButton = (Button) contentView.findViewById(R.id.title_left_button);
		titleView = (TextView) contentView.findViewById(R.id.head_title);
		saveButton = (Button) contentView.findViewById(R.id.title_right_button);
		contentView.findViewById(R.id.head_progress);

		usernameInput = (EditText) contentView.findViewById(R.id.username_input);
		signInput = (EditText) contentView.findViewById(R.id.sign_input);
		clearButton = (ImageView) contentView.findViewById(R.id.clear_button);
		countView = (TextView) contentView.findViewById(R.id.word_count_view);

		saveButton.setVisibility(View.VISIBLE);
		saveButton.setBackgroundResource(R.color.save_button_under);
		saveButton.setText(R.string.title_save);

		saveButton.setTextColor(getResources().getColorStateList(R.color.title_btn_textview_bg));
		// Left padding is 8 dp and right padding is 10 dp, converted to pixels for this screen.
		saveButton.setPadding(DensityUtils.dpToPx(this, 8), 0, DensityUtils.dpToPx(this, 10), 0);

		loadingDialog = new LoadingDialog(this);

		if (mode == 1) {
			FaceUtils.initClearText(contentView, R.id.username_input,  R.id.edit_clear);
			setTitleText2(getString(R.string.user_nick_up));
			if (KtvHelper.hasLength(initialData)) {
				usernameInput.setText(initialData);
			}
		} else if (mode == 2) {
			setTitleText2(getString(R.string.user_sign_string));
			if (KtvHelper.hasLength(initialData)) {
				signInput.setText(initialData);
				// Characters left out of the same 200 limit that onClick enforces. A 150-character
				// signature shows "50" in green, and a 230-character one gives -30, so
				// sign_count_small is formatted with 30 and drawn in a fixed alternate color.
				int signLength = 200 - initialData.length();
				if (signLength >= 0) {
					countView.setText("" + signLength);
					countView.setTextColor(getResources().getColor(R.color.green));
				} else {
					countView.setText(String.format(getString(R.string.sign_count_small), Math.abs(signLength)));
					countView.setTextColor(0xFFFF0000);
				}
			}
		}

		backButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		// When the layout has no clear_button, findViewById returns null, and then neither the
		// click listener nor the word-limit watcher is attached.
		if (clearButton != null) {
			clearButton.setOnClickListener(this);
			signInput.addTextChangedListener(textWatcher);
		}
	}
}
