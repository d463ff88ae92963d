/*
 * Collects a nickname, email, password and sex, checks them locally, and sends a signed "register"
 * request. The reply comes back through RegisterLoginCallback into onRegisterResult, which closes
 * the loading dialog and finishes the screen on success. The registering flag and progressDialog
 * stop a second request: while registering is set, a submit tap only shows the dialog again. The
 * entered email and password are kept in fields. Like the context, popup helper and email input,
 * they are handed out through static accessors that take the activity. The back key and the close
 * button both return to XMLoginActivity, and submit is enabled only while the agreement box is
 * checked.
 */
package com.iflytek.xmmusic.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.iflytek.xmmusic.xm.login.XMLoginActivity;

import unnamed.RegisterInputWatcher;
import unnamed.RegisterItemClickListener;
import unnamed.RegisterLoginCallback;
import unnamed.CheckUserCallback;
import unnamed.CheckRoomCallBack;
import unnamed.CommonUtil;
import unnamed.AppServerClient;
import unnamed.FaceUtils;
import unnamed.UserSession;
import unnamed.HttpResultCallback;
import unnamed.SignedRequest;
import unnamed.DateUtils;
import unnamed.LoadingDialog;
import unnamed.RegisterPopup;
import unnamed.KtvHelper;
import unnamed.NetworkMonitor;

/**
 * 用户注册页面
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener
{
    /**
     * Always this activity; checkSession casts it to Activity when it binds a room.
     */
    private Context context = this;

    private RegisterPopup popupHelper;

    private LoadingDialog progressDialog;

    private Button closeButton;

    private TextView sexLabel;

    private Button submitButton;

    private EditText emailInput, usernameInput, passwordInput;

    private View captchaView;

    private CheckBox agreeCheckBox;

    private TextView ruleLink;

    // 性别
    private int sex = 1;

    private Button sexButton;

    private Drawable sexIcon;

    /**
     * Set from the input on every submit tap that reaches validation, even when a check then
     * fails; read back through getPassword.
     */
    private String password;

    /**
     * Set together with password on each submit tap that reaches validation; read back through
     * getEmail.
     */
    private String email;

    /**
     * Set through markRegistering and cleared in onRegisterResult; while it is true, submit taps
     * send nothing new.
     */
    private boolean registering = false;

    @Override
    protected void onCreate()
    {
        setContentView(R.layout.activity_register);
    }

    public static void start(Context context)
    {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews()
    {
        closeButton = (Button) findViewById(R.id.close_registerwindow_btn);
        usernameInput = (EditText) findViewById(R.id.username_input);
        emailInput = (EditText) findViewById(R.id.email_input);
        passwordInput = (EditText) findViewById(R.id.password_input);
        submitButton = (Button) findViewById(R.id.submit_btn);
        captchaView = findViewById(R.id.captcha_layout);

        // 实现清除输入框的点击事件
        FaceUtils.initClearText(this, R.id.username_input, R.id.usernameInputClear);
        FaceUtils.initClearText(this, R.id.email_input, R.id.usernameInputClear1);
        FaceUtils.initClearText(this, R.id.password_input, R.id.usernameInputClear2);

        sexButton = (Button) findViewById(R.id.male_bg);
        sexLabel = (TextView) findViewById(R.id.sex_tv);
        agreeCheckBox = (CheckBox) findViewById(R.id.agree_checkbox);
        ruleLink = (TextView) findViewById(R.id.rule_tv);
    }

    @Override
    protected void initListeners()
    {
        closeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        captchaView.setOnClickListener(this);
        emailInput.addTextChangedListener(textWatcher);
        sexButton.setOnClickListener(this);
        ruleLink.setOnClickListener(this);
        agreeCheckBox.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initParams()
    {
        popupHelper = new RegisterPopup(context);
        // The popup opens when the captcha view is clicked, and its item clicks go to
        // RegisterItemClickListener.
        popupHelper.listener = itemClickListener;
    }

    @Override
    public void onBackPressed()
    {
        // Back does not simply close this screen: it reopens the login page first, the same as the
        // close button.
        XMLoginActivity.start(this);
        finish();
    }

    @Override
    public void onClick(View v)
    {
        if ( v == closeButton )
        { // 关闭按钮
            XMLoginActivity.start(this);
            finish();
        }
        else if ( v == submitButton )
        { // 提交按钮
            // A request is already in flight, so the dialog is only shown again and no second
            // registration is sent.
            if ( progressDialog != null && registering )
            {
                progressDialog.setMessage(getString(R.string.loading_hint));
                progressDialog.show();
            }
            else
            {
                // Email and password are stored in fields before validation, so the getters see
                // the latest input even when a check below fails.
                String username = usernameInput.getText().toString().trim();// 用户昵称
                email = emailInput.getText().toString().trim();// 邮箱
                password = passwordInput.getText().toString().trim();// 密码
                if ( KtvHelper.isEmptyString(username) )
                { // 用户昵称为空
                    FaceUtils.showToastResource(R.string.username_null);
                }
                else if ( username.length() < 2 || username.length() > 20 )
                { // 用户昵称长度不合法
                    FaceUtils.showToastResource(R.string.username_count);
                }
                else if ( sex == -1 )
                { // 性别为空
                    FaceUtils.showToastResource(R.string.sex_null);
                }
                else if ( KtvHelper.isEmptyString(email) || !DateUtils.isValidEmail(email) )
                {// 邮箱为空与格式验证
                    FaceUtils.showToastResource(R.string.email_type_true);
                }
                else if ( KtvHelper.isEmptyString(password) || password.length() < 6
                        || password.length() > 20 )
                {// 密码为空与密码长度验证
                    FaceUtils.showToastResource(R.string.password_count);
                }
                else
                {
                    // Created lazily on the first valid submit. onRegisterResult relies on it
                    // existing, and it does, because the request is sent only after this point.
                    if ( progressDialog == null )
                    {
                        progressDialog = new LoadingDialog(this);
                    }
                    progressDialog.setMessage(getString(R.string.loading_hint));
                    progressDialog.show();
                    SignedRequest request = new SignedRequest("register");
                    request.putString("email", email);
                    // Only the encoded form is sent; the plain trimmed value stays in the password
                    // field.
                    request.putString("passwd", DateUtils.encodePassword(password));
                    request.putString("username", username);
                    // The server gets 1 for male and 0 for any other value.
                    request.putInt("sex", sex == 1 ? 1 : 0);
                    AppServerClient.send(request, registerCallback);
                }
            }
        }
        else if ( v == captchaView )
        { // 弹出下拉列表
            popupHelper.show();
        }
        else if ( v == sexButton )
        { // 更改性别按钮
            // sexMale mirrors sex and starts as male. Each tap flips both and swaps the label
            // icon, label text and button background.
            if ( sexMale )
            {
                sex = 0;
                sexIcon = getResources().getDrawable(
                        R.drawable.ic_login_female_normal);
                // setCompoundDrawables draws a drawable only once its bounds are set, so the
                // minimum size is applied first.
                sexIcon.setBounds(0, 0, sexIcon.getMinimumWidth(),
                        sexIcon.getMinimumHeight());
                sexLabel.setCompoundDrawables(sexIcon, null, null, null);
                sexLabel.setText(R.string.sex_female);
                sexButton.setBackgroundResource(R.drawable.selector_bg_female);
                sexMale = false;
            }
            else
            {
                sex = 1;
                sexIcon = getResources().getDrawable(
                        R.drawable.ic_login_male_normal);
                sexIcon.setBounds(0, 0, sexIcon.getMinimumWidth(),
                        sexIcon.getMinimumHeight());
                sexLabel.setCompoundDrawables(sexIcon, null, null, null);
                sexLabel.setText(R.string.sex_male);
                sexButton.setBackgroundResource(R.drawable.selector_bg_male);
                sexMale = true;
            }
        }
        else if ( v == ruleLink )
        { // 进入规则页面
            WebActivity.start(context, "http://service.example/rule.html",
                    getString(R.string.disclaimer));
        }
    }

    private AdapterView.OnItemClickListener itemClickListener = new RegisterItemClickListener(this);

    /**
     * 检查用户
     */
    public static void checkLogin(RegisterActivity activity,
            Context context)
    {
        // Starts authentication with the given context; the result goes to a CheckUserCallback
        // bound to this activity.
        CommonUtil.startAuth(context, new CheckUserCallback(activity));
    }

    /**
     * Clears the room, then binds the last entered room code again.
     */
    public static void checkSession(RegisterActivity activity)
    {
        // The old room is cleared before any check, so it is gone even when no room code is
        // stored and no bind runs.
        UserSession.clearRoom();
        String qr = KtvHelper.getLastComeInNumber(KtvApplication.getInstance());
        if ( KtvHelper.hasLength(qr) )
        {
            KtvHelper.bindKtvRoomByFlag(qr, (Activity) activity.context, new CheckRoomCallBack(activity),
                    false);
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Dropped on destroy, so getPopupHelper returns null after that.
        popupHelper = null;
    }

    private TextWatcher textWatcher = new RegisterInputWatcher(this);

    private boolean sexMale = true;

    private HttpResultCallback registerCallback = new RegisterLoginCallback(this);

    public static String getPassword(RegisterActivity registerActivity)
    {
        return registerActivity.password;
    }

    public static String getEmail(RegisterActivity registerActivity)
    {
        return registerActivity.email;
    }

    public static Context getContext(RegisterActivity registerActivity)
    {
        return registerActivity.context;

    }

    public static RegisterPopup getPopupHelper(RegisterActivity registerActivity)
    {
        return registerActivity.popupHelper;
    }

    public static void onRegisterResult(RegisterActivity registerActivity,
            boolean success, String info)
    {
        // progressDialog is non-null here because the request that leads to this call is sent only
        // after the dialog is created.
        registerActivity.progressDialog.dismiss();
        registerActivity.registering = false;
        if ( success )
        {
            registerActivity.finish();
        }
        else
        {
            // On failure, a lost connection takes priority over the server message: only the
            // network toast is shown.
            if ( !NetworkMonitor.getInstance().isConnected() )
            {
                FaceUtils.showToastResource(R.string.network_unconnectivity);
                return;
            }
            // Otherwise the failure text is followed by the server info, or by the unknown string
            // when info is null.
            FaceUtils.showToast(registerActivity.getString(R.string.register_failure)
                    + (info == null ? registerActivity
                            .getString(R.string.unknown) : info));
        }
    }

    public static boolean markRegistering(RegisterActivity registerActivity,
            boolean b)
    {
        // Marks a request as in flight, so further submit taps only show the dialog again until
        // onRegisterResult runs; returns true.
        registerActivity.registering = true;
        return true;
    }

    public static EditText getEmailInput(RegisterActivity registerActivity)
    {
        return registerActivity.emailInput;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // Ties submit to the agreement box: unchecking disables it and checking enables it.
        submitButton.setEnabled(isChecked);
    }

    @Override
    protected String getTagForSunFlower()
    {
        return "用户注册页面";
    }
}
