/*
 * Password change screen. initViews wires the layout's own header and builds a non-cancelable
 * loading dialog. A tap on submit checks the three fields, shows the dialog and sends a signed
 * updatePwd request whose reply goes to UpdatePasswordCallback. The new password is kept in
 * pendingPassword, and both it and the dialog can be read through static getters. The back button
 * simply finishes.
 */
package com.iflytek.xmmusic.activitys;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import unnamed.AppUtils;
import unnamed.DensityUtils;
import unnamed.AppServerClient;
import unnamed.LoadingDialog;
import unnamed.HttpResultCallback;
import unnamed.SignedRequest;
import unnamed.ScreenUtil;
import unnamed.FaceUtils;
import unnamed.UpdatePasswordCallback;

/**
 * 更改密码界面
 */
public class UpdataPasswordActivity extends AbsTitleActivity implements View.OnClickListener {

    private EditText oldPassword;
    private EditText newPassword;
    private EditText confirmPassword;
    private Button submitButton;
    private Button leftButton;
    private TextView titleView;
    /**
     * Created in initViews; onClick calls show on it, so initViews must have run first.
     */
    private LoadingDialog progressDialog6;
    private HttpResultCallback updateCallback = new UpdatePasswordCallback(this);
    /**
     * The plain new password from the latest submit, set just before the request is sent and read
     * through getPendingPassword.
     */
    private String pendingPassword;
    
    public static void launch(Context ctx) {
        Intent intent = new Intent(ctx, UpdataPasswordActivity.class);
        ctx.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
    	if (v == submitButton) {
            String oldPasswordStr = oldPassword.getText().toString();
            // Both passwords must be 6 to 12 characters long; 5 or 13 characters shows a toast and
            // returns before any request is built.
            if (AppUtils.isEmptyString(oldPasswordStr) || oldPasswordStr.length() < 6 || oldPasswordStr.length() > 12) {
                FaceUtils.showToastResource(R.string.input_old_password);
                return;
            }
            String newPasswordStr = newPassword.getText().toString();
            if (AppUtils.isEmptyString(newPasswordStr) || newPasswordStr.length() < 6 || newPasswordStr.length() > 12) {
                FaceUtils.showToastResource(R.string.update_user_pass_empty);
                return;
            }
            String inputPasswordAgainStr = confirmPassword.getText().toString();
            // The confirmation must match the new password exactly, case included.
            if (!newPasswordStr.equals(inputPasswordAgainStr)) {
                FaceUtils.showToastResource(R.string.update_user_pass_error);
                return;
            }
            progressDialog6.show();
            // Only the confirmation field is disabled here; the other fields stay editable while
            // the request runs.
            ScreenUtil.setViewEnabled(this, confirmPassword, false);
            SignedRequest qb = new SignedRequest("updatePwd");
            pendingPassword = newPasswordStr;
            // Both values go through ScreenUtil.encrypt: the new password is sent as passwd and
            // the old one as source.
            qb.putString("passwd", ScreenUtil.encrypt(newPasswordStr));
            qb.putString("source", ScreenUtil.encrypt(oldPasswordStr));
            AppServerClient.send(qb, updateCallback);
    	} else if (v == leftButton) {
    		finish();
    	}
    }

	@Override
	protected final String getPageName() {
		return "修改密码界面";
	}

	@Override
	protected final void initViews(View view) {
		// The inherited title bar is hidden, and the layout's own header is used instead, with its
		// right button serving as submit.
		setTitleBarVisible(false);
		oldPassword = (EditText) view.findViewById(R.id.edt_old_password);
        newPassword = (EditText) view.findViewById(R.id.edt_new_password);
        confirmPassword = (EditText) view.findViewById(R.id.edt_input_new_password_again);
        leftButton = (Button) view.findViewById(R.id.head_bt_back);
        titleView = (TextView) view.findViewById(R.id.head_tv_title);
        submitButton = (Button) view.findViewById(R.id.head_bt_edit);
        view.findViewById(R.id.head_pb);
        progressDialog6 = new LoadingDialog(this);
        progressDialog6.setMessage(this.getString(R.string.update_password_doing));
        progressDialog6.setCancelable(false);
        submitButton.setBackgroundResource(R.drawable.common_button_focus_orange_selector);
        submitButton.setText(R.string.update_password);
        submitButton.setTextColor(this.getResources().getColor(R.color.main_bkg_white));
        // The padding is 20 dp on the left and 10 dp on the right, converted to pixels for the
        // screen's density.
        submitButton.setPadding(DensityUtils.dpToPx(this, 20.0F), 0, DensityUtils.dpToPx(this, 10.0F), 0);
        String updatePassStr = this.getString(R.string.update_password_title);
        titleView.setText(updatePassStr);
        submitButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
	}
	
    @Override
    protected final int getContentLayoutId() {
        return R.layout.activity_updata_password;
    }
    
    @Override
    protected final String getTitleText() {
        return "修改密码";
    }
    
    public static LoadingDialog getProgressDialog(UpdataPasswordActivity activity) {
        return activity.progressDialog6;
    }
    
    public static String getPendingPassword(UpdataPasswordActivity activity) {
        return activity.pendingPassword;
    }
    
}
