/*
 * Settings screen. initViews binds the rows, sends each of their clicks to onClick and shows the
 * installed version name. onClick opens another page, asks for confirmation through KtvHelper
 * dialogs handled by listener classes built with this activity, or sends a signed request (the
 * version check or the third-party binding check). The static logout, onLogoutSuccess and
 * deleteAccount take the activity as their argument. The single progressDialog made in initViews
 * is shared by the version check and deleteAccount. Rows that need an account send a logged-out
 * user to XMLoginActivity.
 */
package com.iflytek.xmmusic.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.iflytek.ui.base.ComAppsettingWebActivity;
import com.iflytek.xmmusic.ui.main.NewMainActivity;
import com.iflytek.xmmusic.xm.login.XMLoginActivity;

import unnamed.TaskRunner;
import unnamed.SettingItemClickListener;
import unnamed.SettingClickListener;
import unnamed.SettingLoginCallback;
import unnamed.SettingDismissListener;
import unnamed.UpdateCheckCallback;
import unnamed.ClearCacheTask;
import unnamed.AppServerClient;
import unnamed.FaceUtils;
import unnamed.UserSession;
import unnamed.HttpResultCallback;
import unnamed.SignedRequest;
import unnamed.DateUtils;
import unnamed.LoadingDialog;
import unnamed.KtvHelper;

/**
 * 设置页面
 * 
 */
public class SettingActivity extends AbsTitleActivity implements View.OnClickListener
{
    /** 返回按钮 */
    private Button backButton;

    /** 退出登录按钮 */
    private Button logoutButton;

    /** 设置头像 */
    private View faceView;

    /** 注销按钮 */
    private View logoutView;

    /** 检查版本 */
    private View versionView;

    /** 用户反馈 */
    private View feedbackView;

    /** 版本号 */
    private TextView versionLabel;

    /** 用户协议 */
    private View agreementView;

    /** 密码管理 */
    private View passwordView;

    /** 消息管理 */
    private View messageView;

    private LoadingDialog progressDialog;

    @Override
    protected final int getContentLayoutId()
    {
        return R.layout.activity_setting;
    }
    
    @Override
    protected final String getTitleText()
    {
        return "设置";
    }
    
    @Override
    protected final String getPageName()
    {
        return "设置页面";
    }
    
    @Override
    protected final void initViews(View contentView)
    {
        backButton = (Button) contentView.findViewById(R.id.title_bnt_back);
        logoutButton = (Button) contentView.findViewById(R.id.logout_btn);
        faceView = contentView.findViewById(R.id.layout_face);
        logoutView = contentView.findViewById(R.id.layout_logout);
        versionView = contentView.findViewById(R.id.check_version);
        feedbackView = contentView.findViewById(R.id.layout_feedback);
        versionLabel = (TextView) contentView.findViewById(R.id.version_tv);
        agreementView = contentView.findViewById(R.id.layout_user_agreement);
        passwordView = contentView.findViewById(R.id.password_layout);
        passwordView.setVisibility(View.GONE);
        messageView = contentView.findViewById(R.id.message_layout);
        snsBindView = contentView.findViewById(R.id.sns_bind_layout);

        backButton.setOnClickListener(this);
        messageView.setOnClickListener(this);
        snsBindView.setOnClickListener(this);
        passwordView.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
        faceView.setOnClickListener(this);
        logoutView.setOnClickListener(this);
        versionView.setOnClickListener(this);
        feedbackView.setOnClickListener(this);
        agreementView.setOnClickListener(this);

        String packageName = getPackageName();
        // Fallback shown when the package info lookup fails.
        String versionName = "1.0";
        try
        {
            versionName = getPackageManager().getPackageInfo(packageName, 0).versionName;
        }
        catch ( PackageManager.NameNotFoundException e )
        {
            e.printStackTrace();
        }
        versionLabel.setText(getString(R.string.version_y) + versionName);
        // Created once here; the version check and deleteAccount both reuse it, so they rely on
        // initViews having run.
        progressDialog = new LoadingDialog(SettingActivity.this);
    }

    /**
     * 启动方法
     */
    public static void start(Context context)
    {
        Intent i = new Intent(context, SettingActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Hides the password row for a logged-in user who has no phone and no valid email. For
        // example, an empty phone and the email "abc" fail isValidEmail, so the row is hidden; a
        // non-empty phone leaves its state unchanged.
        if(FaceUtils.isLoggedIn()){
            boolean namePassOrEmailPass;
            if(!KtvHelper.isEmptyString(UserSession.currentUser.phone)){
                namePassOrEmailPass = false;
            }else if(KtvHelper.isEmptyString(UserSession.currentUser.email) || !DateUtils.isValidEmail(UserSession.currentUser.email)){
                namePassOrEmailPass = true;
            }else{
                namePassOrEmailPass = false;
            }
            if(namePassOrEmailPass){
                passwordView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view)
    {
        if ( view == backButton )
        { // 返回按钮
            finish();
        }
        else if ( view == logoutButton )
        { // 退出登录
            // Without an account, only a toast is shown; with one, a confirm dialog passes the OK
            // click to SettingItemClickListener.
            if ( !FaceUtils.isLoggedIn() )
            {
                FaceUtils.showToastResource(R.string.logout_toast);
            }
            else
            { // 有帐号登录
                KtvHelper.showDialogFull(this,
                        getString(R.string.login_ok_logout),
                        getString(R.string.warm_prompt),
                        getString(R.string.ok),
                        getString(R.string.cancel),
                        new SettingItemClickListener(this), null);
            }
        }
        else if ( view == faceView )
        { // 设置头像
            FaceActivity.start((Context) this);
        }
        else if ( view == logoutView )
        { // 注销
            // Account removal always asks first, and the confirm click goes to
            // SettingClickListener.
            KtvHelper.showDialogFull(this,
                    getString(R.string.logout_dialog_text),
                    getString(R.string.warm_prompt),
                    getString(R.string.confirm),
                    getString(R.string.cancel),
                    new SettingClickListener(this), null);
        }
        else if ( view == versionView )
        { // 检查软件更新
            // The shared dialog is shown before sending; UpdateCheckCallback gets the reply to the
            // request for type android.
            progressDialog.setMessage(getString(R.string.check_version));
            progressDialog.show();
            SignedRequest request = new SignedRequest("version");
            request.putString("type", "android");
            AppServerClient.send(request, versionCallback);
        }
        else if ( view == feedbackView )
        { // 用户反馈
            FeedbackActivity.start((Context) this);
        }
        else if ( view == agreementView )
        { // 用户协议
            ComAppsettingWebActivity.start(this,
                    "用户协议",
                    "xiaMeRule");
        }
        else if ( view == passwordView )
        { // 更改密码
            if ( !FaceUtils.isLoggedIn() )
            {
                startActivity(new Intent(SettingActivity.this,
                        XMLoginActivity.class));
            }
            else
            {
                // With no current user object, the tap does nothing.
                if ( UserSession.currentUser != null )
                    UpdataPasswordActivity.launch((Context) SettingActivity.this);
            }
        }
        else if ( view == messageView )
        { // 消息管理
            if ( !FaceUtils.isLoggedIn() )
            {
                startActivity(new Intent(SettingActivity.this,
                        XMLoginActivity.class));
            }
            else
            {
                MyMessageSettingActivity.launch(SettingActivity.this, 1);
            }
        }
        else if ( view == snsBindView )
        { // 第三方
            if ( !FaceUtils.isLoggedIn() )
            { // 未登录
                startActivity(new Intent(SettingActivity.this, XMLoginActivity.class));
            }
            else
            { // 已登录
                // Without a cached userSetting, the server is asked for the binding state with op
                // CHECK and this user's uid, and the new dialog is handed to the callback. With it
                // cached, YinSiSettingActivity opens straight away.
                if ( UserSession.userSetting == null )
                {
                    LoadingDialog dialog = new LoadingDialog(this);
                    dialog.setMessage(getString(R.string.connecting_server));
                    dialog.show();
                    SignedRequest request = new SignedRequest("snsBind");
                    request.putString("source", "QQ");
                    request.putString("op", "CHECK");
                    request.putString("uid", String.valueOf(UserSession.currentUser.uid));
                    AppServerClient.send(request, new SettingLoginCallback(this, dialog));
                }
                else
                {
                    startActivity(new Intent(this, YinSiSettingActivity.class));
                }

            }

        }
    }

    private View snsBindView;

    /**
     * 点击退出登录按钮
     * 
     * @param settingActivity
     */
    public static void logout(SettingActivity settingActivity)
    {
        // A new dialog, not progressDialog, is shown here and handed to SettingDismissListener
        // together with the activity.
        LoadingDialog dialog = new LoadingDialog(settingActivity);
        dialog.setMessage(settingActivity.getString(R.string.logout_connect_server));
        dialog.show();
        KtvHelper.showConfirmWithContext(settingActivity, new SettingDismissListener(settingActivity, dialog));
    }

    /**
     * 注销成功
     * 
     * @param settingActivity
     */
    public static void onLogoutSuccess(SettingActivity settingActivity)
    {
        // Clears the login and shows a toast, then opens the main screen and closes settings.
        FaceUtils.logout(settingActivity);
        FaceUtils.showToastResource(R.string.logout_success);
        NewMainActivity.start((Context) settingActivity);
        settingActivity.finish();
    }

    /**
     * 删除账号
     */
    public static void deleteAccount(SettingActivity settingActivity)
    {
        // Uses the shared progressDialog, so it must run after initViews; the cleanup itself runs
        // in ClearCacheTask through a TaskRunner.
        settingActivity.progressDialog.setMessage(settingActivity.getString(R.string.deleting_progress));
        settingActivity.progressDialog.show();
        TaskRunner<Object> runner = new TaskRunner<Object>();
        runner.executeWithCallback(new ClearCacheTask(settingActivity));
    }

    private HttpResultCallback versionCallback = new UpdateCheckCallback(this);

    /**
     * 得到进度条对话框
     * 
     * @param settingActivity
     */
    public static LoadingDialog getProgressDialog(SettingActivity settingActivity)
    {
        // Gives code outside this class access to the shared progressDialog.
        return settingActivity.progressDialog;
    }
}
