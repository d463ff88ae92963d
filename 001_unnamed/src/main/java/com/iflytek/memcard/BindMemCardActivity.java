/*
 * Form for binding a membership card with a card number, a phone number and an SMS verification
 * code. The send-code button validates the card and phone fields, disables itself and starts a
 * MessageSendRequest. The bind button validates all three fields and runs BindMemCardTask. The
 * outside callback and listener classes act on this activity through its static helpers: they
 * drive the button countdown, reset it, log in with the card's phone and code, and move to the
 * card screen on success. The countdown comes from a shared CountdownTimer singleton. initViews
 * points its listener at this activity, and onDestroy stops it.
 */
package com.iflytek.memcard;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.iflytek.xmmusic.activitys.AbsTitleActivity;

import unnamed.BindCardRequestCallback;
import unnamed.BindCodeCountdownListener;
import unnamed.BindLoginCallback;
import unnamed.BindMemCardListener;
import unnamed.BindMemCardTask;
import unnamed.CountdownTimer;
import unnamed.DateUtils;
import unnamed.FaceUtils;
import unnamed.KtvHelper;
import unnamed.LoginRequest;
import unnamed.MessageSendRequest;
import unnamed.UserSession;

public class BindMemCardActivity extends AbsTitleActivity implements
		View.OnClickListener {
	private EditText cardNoInput;
	private EditText phoneInput;
	private EditText validCodeInput;
	private Button bindButton;

	@Override
	protected final void initViews(View view) {
		this.cardNoInput = ((EditText) view
				.findViewById(R.id.memcard_bind_cardno_input));
		this.phoneInput = ((EditText) view
				.findViewById(R.id.memcard_bind_phone_input));
		this.validCodeInput = ((EditText) view
				.findViewById(R.id.memcard_bind_validcode_input));
		// This field holds the send-code button. The bind button is only given a click listener
		// and is not kept.
		this.bindButton = ((Button) view
				.findViewById(R.id.memcard_bind_validcode_btn));
		this.bindButton.setOnClickListener(this);
		view.findViewById(R.id.memcard_bind_bind_btn).setOnClickListener(this);

		// 获取已登录用户的手机号
		if (FaceUtils.isLoggedIn()) {
			if (!KtvHelper.hasLength(UserSession.currentUser.phone))
				this.phoneInput.setEnabled(true);
			else {
				this.phoneInput.setText(String
						.valueOf(UserSession.currentUser.phone));
				this.phoneInput.setEnabled(false);
			}
		} else
			this.phoneInput.setEnabled(true);

		// 初始化验证码倒计时监听器
		CountdownTimer timer = CountdownTimer.getInstance();
		// The timer is a singleton, so this assignment replaces any earlier listener and routes
		// countdown ticks to this activity.
		timer.listener = new BindCodeCountdownListener(this);
	}

	/**
	 * Static accessor used by the countdown listener and the callbacks, which live outside this
	 * class.
	 */
	public static Button getBindButton(BindMemCardActivity activity) {
		return activity.bindButton;
	}

	/**
	 * Logs in with the phone and verification code stored in the card bean. BindLoginCallback
	 * handles the result.
	 */
	public static void doBindLogin(BindMemCardActivity bindcardActivity,
			MemCardBean memcard) {
		bindcardActivity.showProgress("正在登录", true);
		LoginRequest request = new LoginRequest(memcard.getPhone(),
				memcard.getValidCode());
		request.ensureParams().executeAsync(
				new BindLoginCallback(bindcardActivity, memcard));
	}

	/**
	 * Restores the send-code label and re-enables the button so a new code can be requested.
	 */
	public static void resetBindButton(BindMemCardActivity bindcardActivity) {
		bindcardActivity.bindButton.setText(bindcardActivity
				.getString(R.string.bindcard_validcode_btn));
		bindcardActivity.bindButton.setEnabled(true);
	}

	/**
	 * Opens the card details screen for the bound card, then finishes so that Back does not return
	 * to this form.
	 */
	public static void onBindSuccess(BindMemCardActivity bindMemCardActivity,
			MemCardBean memcard) {
		UnbindMemCardActivity.start(bindMemCardActivity, memcard);
		bindMemCardActivity.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		CountdownTimer timer = CountdownTimer.getInstance();
		// Stops the shared timer so it does not keep ticking into this destroyed activity's
		// listener.
		timer.stop();
	}

	public static void start(Context context) {
		Intent intent = new Intent(context, BindMemCardActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected final int getContentLayoutId() {
		return R.layout.memcard_bind_activity;
	}

	@Override
	protected final String getTitleText() {
		return "绑定会员卡";
	}

	@Override
	protected final String getPageName() {
		return "绑定会员卡";
	}

	@Override
	public void onClick(View view) {
		// Taps that isFastClick reports as too fast are ignored.
		if (!DateUtils.isFastClick()) {
			int id = view.getId();
			String phoneNumberText = this.phoneInput.getText().toString();
			String cardNoText = this.cardNoInput.getText().toString();
			switch (id) {
			default:
				break;
			case R.id.memcard_bind_validcode_btn:
				// The && stops at the first failure. An invalid phone shows only the phone toast,
				// and the card number is not checked.
				if (validatePhone(phoneNumberText)
						&& validateCardNo(cardNoText)) {
					// The button is disabled before the request is sent so repeated taps cannot
					// send several SMS codes. resetBindButton re-enables it.
					this.bindButton.setEnabled(false);
					this.bindButton.setText(getString(R.string.bindcard_countdown));
					new MessageSendRequest(
							phoneNumberText).ensureParams().executeAsync(
							new BindCardRequestCallback(this));
				}
				break;
			case R.id.memcard_bind_bind_btn:
				// Only the verification code is trimmed. The phone and card number are checked as
				// typed.
				String validCodeText = this.validCodeInput.getText().toString()
						.trim();
				boolean isValidData = false;
				// Checks run in a fixed order: card number, then phone, then code. The first
				// failure shows its toast and stops the bind.
				if (validateCardNo(cardNoText)) {
					if (validatePhone(phoneNumberText)) {
						boolean isValidCode = true;
						if (KtvHelper.isNullOrEmpty(validCodeText)) {
							FaceUtils.showToastResource(R.string.bindcard_validcode_input);
							isValidCode = false;
						}
						if (isValidCode)
							isValidData = true;
					}
				} else {
					isValidData = false;
				}
				if (isValidData) {
					BindMemCardTask task = new BindMemCardTask(this, cardNoText,
							phoneNumberText, validCodeText,
							new BindMemCardListener(this));
					task.execute();
				}
			}
		}
	}

	/**
	 * An empty phone shows one toast, and a non-empty phone that fails isValidPhone shows another.
	 * Only a phone that passes both checks returns true.
	 */
	private static boolean validatePhone(String phoneNumberText) {
		boolean isValid = false;
		if (KtvHelper.isNullOrEmpty(phoneNumberText))
			FaceUtils.showToast("请填写手机号！");
		else {
			if (!DateUtils.isValidPhone(phoneNumberText))
				FaceUtils.showToastResource(R.string.login_phone_invalid);
			else
				isValid = true;
		}
		return isValid;
	}

	private static boolean validateCardNo(String cardNoText) {
		boolean isValid = false;
		if (KtvHelper.isNullOrEmpty(cardNoText))
			FaceUtils.showToast("请输入会员卡号");
		else {
			// The card number must pass FaceUtils.matchDigits with 8. Otherwise the toast asks for
			// the digit string after NO on the card face.
			if (FaceUtils.matchDigits(cardNoText, 8))
				isValid = true;
			else
				FaceUtils.showToast("请输入卡片正面NO后的数字串");
		}
		return isValid;
	}
}
