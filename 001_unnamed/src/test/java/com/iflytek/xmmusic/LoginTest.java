/*
 * Drives the app's sign-in, registration, password-reset and account-binding screens under
 * Robolectric, one activity at a time. Each screen is built from the Intent the previous screen
 * started, and each test checks the requests the app sent and the user it saved. Each test first
 * sets, with serve, the canned answer each named service returns, then taps views and waits with
 * answered. answered runs the main looper until the request log from calls holds that service, so
 * assertions see the handled reply. The WeChat flows set WXAPIFactory.installed and deliver
 * WeChat's reply by starting WXCallBackActivity with the extras it reads. Sign-in state lives in
 * FaceUtils preferences and the static UserSession, so both are cleared around every test.
 */
package com.iflytek.xmmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.iflytek.login.weixin.WXCallBackActivity;
import com.iflytek.login.weixin.WXUserInfoBean;
import com.iflytek.xmmusic.activitys.BindUserActivity;
import com.iflytek.xmmusic.activitys.ForgetActivity;
import com.iflytek.xmmusic.activitys.ForgetUpdataActivity;
import com.iflytek.xmmusic.activitys.LoginActivity;
import com.iflytek.xmmusic.activitys.PhoneRegisterActivity;
import com.iflytek.xmmusic.activitys.RegisterActivity;
import com.iflytek.xmmusic.ui.main.NewMainActivity;
import com.iflytek.xmmusic.ui.main.NewMainFrg;
import com.iflytek.xmmusic.xm.login.BindPhoneActivity;
import com.iflytek.xmmusic.xm.login.BindWXAcitivy;
import com.iflytek.xmmusic.xm.login.EditAvatarActivity;
import com.iflytek.xmmusic.xm.login.EditUserInfoActivity;
import com.iflytek.xmmusic.xm.login.WxEditAvatarActivity;
import com.iflytek.xmmusic.xm.login.WxEditUserInfoActivity;
import com.iflytek.xmmusic.xm.login.XMLoginActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.torbevo.kalaok.entitys.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import unnamed.FaceUtils;
import unnamed.ImageLoaderHelper;
import unnamed.UserSession;

/**
 * Login, registration and account binding, with the server stand-in answering from this test's
 * folder.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestBase {

    /** A 1x1 PNG. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    /**
     * Runs before every test so that no signed-in user or room from an earlier test reaches the
     * next one's screens.
     */
    @Before
    public void loggedOut() throws InterruptedException {
        // Clears the signed-in user that an earlier test may have left in preferences, so each
        // login flow starts from the logged-out home.
        FaceUtils.logout(RuntimeEnvironment.getApplication());
        // UserSession is static, so a room set by another test would otherwise still be current
        // here.
        UserSession.currentRoom = null;
        // the app drops a tap that follows the last one within 500 ms, and the last tap outlives a test
        Thread.sleep(500);
    }

    /** The signed-in user is cached in preferences that outlive the test. */
    @After
    public void logOut() {
        // Clearing again afterwards keeps a sign-in made by this test from reaching any other test
        // class that reads the same preferences.
        FaceUtils.logout(RuntimeEnvironment.getApplication());
    }

    /**
     * Covers the whole code-login path: home button, code request, code entry, then the home
     * fragment showing the saved name after it comes back to the front.
     */
    @Test
    public void smsCodeLoginSavesTheUserAndTheHomeShowsIt() throws Exception {
        // Answers are registered before any screen exists, because the taps below send requests at
        // once and answered waits for the reply to be handled.
        serve("messageSend", "{\"code\":100,\"body\":\"\"}");
        // isModUserInfo is 0 here, and the login finishes without opening a profile page;
        // firstLoginGoesOnToNicknameAndAvatar sends 1 and is routed to EditUserInfoActivity.
        serve("login", "{\"code\":100,\"body\":{\"uid\":2002,\"utoken\":\"t2\",\"username\":\"Lily\",\"phone\":\"13800000002\",\"isModUserInfo\":0}}");
        ActivityController<NewMainActivity> home = Robolectric.buildActivity(NewMainActivity.class).setup();
        // Lets the home fragment finish its start-up work on the looper before its login button is
        // tapped.
        settle(5);
        NewMainFrg frg = NewMainActivity.getNewMainFrg(home.get());
        frg.getView().findViewById(R.id.loginButton).performClick();
        Intent intent = started(home.get());
        assertEquals(XMLoginActivity.class.getName(), intent.getComponent().getClassName());

        // The login screen is built from the exact Intent the home fragment started, so any extras
        // it carries reach the activity as in the app.
        XMLoginActivity login = Robolectric.buildActivity(XMLoginActivity.class, intent).setup().get();
        View root = login.getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.etPhone)).setText("13800000002");
        // On this screen btnLogin asks for the SMS code, and the view with id password submits the
        // code, as the two answered calls show.
        root.findViewById(R.id.btnLogin).performClick();
        answered("messageSend");
        assertTrue(calls().contains("messageSend"));
        ((EditText) root.findViewById(R.id.etPassword)).setText("1234");
        root.findViewById(R.id.password).performClick();
        answered("login");
        // The typed code travels as validCode in the login request body, which is why the log is
        // searched for that JSON pair.
        assertTrue(calls().contains("\"validCode\":\"1234\""));
        // A null here means the login finished without opening another screen, unlike the
        // first-login case.
        assertNull(started(login));
        assertTrue(login.isFinishing());
        assertEquals(2002, UserSession.currentUser.uid);

        // Sends home through a full background-and-return cycle; the name only shows once the
        // fragment refreshes on return, and it reads it from the saved user.
        home.pause().stop().restart().resume();
        settle(5);
        assertEquals("Lily", NewMainFrg.getKtvNameView(frg).getText().toString());
    }

    /**
     * A login whose reply has isModUserInfo 1 must pass through the nickname page and then the
     * avatar page, upload an avatar, complete the profile and finally offer WeChat binding.
     */
    @Test
    public void firstLoginGoesOnToNicknameAndAvatar() throws Exception {
        // The avatar list below points at a1.png on the local server, so the file must exist
        // before the avatar page tries to load it.
        storeImage("a1.png");
        serve("login", "{\"code\":100,\"body\":{\"uid\":2003,\"utoken\":\"t3\",\"username\":\"13800000003\",\"sex\":0,\"isModUserInfo\":1}}");
        // Two stock avatars, one per sex value; the grid must show both, and the one for the
        // chosen sex is the one waited for below.
        serve("getUserAvatarList", "{\"code\":100,\"body\":[{\"url\":\"http://127.0.0.1:18080/files/a1.png\",\"sex\":1,\"default\":true},{\"url\":\"http://127.0.0.1:18080/files/a2.png\",\"sex\":0,\"default\":true}]}");
        serve("completeUser", "{\"code\":100,\"body\":\"\"}");
        XMLoginActivity login = Robolectric.buildActivity(XMLoginActivity.class).setup().get();
        View root = login.getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.etPhone)).setText("13800000003");
        ((EditText) root.findViewById(R.id.etPassword)).setText("1234");
        root.findViewById(R.id.password).performClick();
        answered("login");

        EditUserInfoActivity info = Robolectric.buildActivity(EditUserInfoActivity.class, started(login)).setup().get();
        root = info.getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.etName)).setText("Rose");
        ((RadioButton) root.findViewById(R.id.rbMale)).setChecked(true);
        root.findViewById(R.id.tvChoiceDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 is May, and the label is expected as
        // 1990-05-20.
        picker.updateDate(1990, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The date label is set from the dialog callback, which needs the looper to run.
        settle(2);
        assertEquals("1990-05-20", ((TextView) root.findViewById(R.id.tvBirthday)).getText().toString());
        root.findViewById(R.id.btnNext).performClick();
        Intent next = started(info);
        assertEquals(EditAvatarActivity.class.getName(), next.getComponent().getClassName());

        EditAvatarActivity avatar = Robolectric.buildActivity(EditAvatarActivity.class, next).setup().get();
        // Waits longer than the other screens because the avatar list request and the grid's
        // adapter are filled from its reply.
        settle(20);
        GridView grid = (GridView) avatar.findViewById(R.id.avatarGrid);
        assertEquals(2, grid.getAdapter().getCount());
        // the stock avatar for the chosen sex loads before the submit
        for (int i = 0; i < 100 && ImageLoaderHelper.getInstance().getCachedFile("http://127.0.0.1:18080/files/a1.png") == null; i++) {
            settle(2);
        }
        avatar.findViewById(R.id.completeBtn).performClick();
        // The avatar upload is awaited before completeUser because both requests must be in the
        // log before checking their contents.
        answered("/upload");
        answered("completeUser");
        assertTrue(calls().contains("/upload\t"));
        assertTrue(calls().contains("\"username\":\"Rose\""));
        // Ticking rbMale earlier is sent as sex 1, matching the stock avatar a1.png whose sex is
        // 1.
        assertTrue(calls().contains("\"sex\":1"));
        assertTrue(avatar.isFinishing());
        assertEquals("Rose", UserSession.currentUser.username);
        // After finishing the profile the avatar page starts the WeChat binding page rather than
        // returning to an earlier screen.
        assertEquals(BindWXAcitivy.class.getName(), started(avatar).getComponent().getClassName());
    }

    /**
     * No installed flag is set in this test, so the login screen takes its not-installed branch
     * and sends nothing.
     */
    @Test
    public void weChatLoginSaysWeChatIsNotInstalled() throws Exception {
        XMLoginActivity login = Robolectric.buildActivity(XMLoginActivity.class).setup().get();
        login.findViewById(R.id.wxLogin).performClick();
        assertEquals(login.getString(com.iflytek.share.R.string.weixin_not_install), ShadowToast.getTextOfLatestToast());
        // An empty log proves the tap never reached the network.
        assertEquals("", calls());
    }

    /**
     * Follows a WeChat sign-in whose account has no phone yet: token exchange, user info, snsLogin
     * rejected with code 151, then phone binding and profile completion from the WeChat data.
     */
    @Test
    public void weChatUserBindsAPhoneAndCompletesTheProfile() throws Exception {
        // The WeChat user info below gives this file as headimgurl, and the binding flow uploads
        // it, so it must be on disk first.
        storeImage("wx.png");
        serve("access_token", "{\"access_token\":\"AT42\",\"expires_in\":7200,\"refresh_token\":\"RT42\",\"openid\":\"oWx42\","
                + "\"scope\":\"snsapi_userinfo\",\"unionid\":\"un42\"}");
        serve("userinfo", "{\"openid\":\"oWx42\",\"nickname\":\"Dan\",\"sex\":1,\"headimgurl\":\"http://127.0.0.1:18080/files/wx.png\"}");
        // This rejection is what sends the login on to BindPhoneActivity instead of signing in.
        serve("snsLogin", "{\"code\":151,\"message\":\"not bound\"}");
        serve("messageSend", "{\"code\":100,\"body\":\"\"}");
        serve("snsBindUser", "{\"code\":100,\"body\":{\"uid\":3004,\"utoken\":\"t4\",\"username\":\"Dan\",\"sex\":1,\"isModUserInfo\":1}}");
        serve("completeUser", "{\"code\":100,\"body\":\"\"}");
        // Returns once WeChat's code has been delivered; the token and user-info requests follow
        // on their own, ending in snsLogin.
        XMLoginActivity login = weChatAnswersFromHome("CODE42");
        answered("snsLogin");
        // The code handed back by WeChat must reach the token exchange, here CODE42 from the line
        // above.
        assertTrue(calls().contains("/sns/oauth2/access_token\tappid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=CODE42&grant_type=authorization_code"));
        // The token and openid from the first reply (AT42, oWx42) are what the user-info request
        // carries.
        assertTrue(calls().contains("/sns/userinfo\taccess_token=AT42&openid=oWx42&lang=Zh-CN"));
        // snsLogin sends the WeChat openid as uid with source WEIXIN.
        assertTrue(calls().contains("snsLogin\t{\"appVersion\":\"1.0\",\"body\":{\"uid\":\"oWx42\",\"source\":\"WEIXIN\"}"));
        assertTrue(login.isFinishing());

        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, started(login)).setup().get();
        ((EditText) bind.findViewById(R.id.phoneEdit)).setText("13800000004");
        bind.findViewById(R.id.getCodeButton).performClick();
        answered("messageSend");
        ((EditText) bind.findViewById(R.id.codeEdit)).setText("5678");
        bind.findViewById(R.id.submitButton).performClick();
        answered("snsBindUser");
        // The nickname from the WeChat profile, Dan, is sent with the binding request.
        assertTrue(calls().contains("\"nickName\":\"Dan\""));
        Intent next = null;
        // The next page opens only after the avatar upload, so this polls up to 100 times, two
        // looper passes each, until an Intent appears.
        for (int i = 0; i < 100 && next == null; i++) {
            settle(2);
            next = started(bind);
        }
        assertEquals(WxEditUserInfoActivity.class.getName(), next.getComponent().getClassName());
        // The upload is the WeChat head image fetched from the local server and sent on during
        // binding.
        assertTrue(calls().contains("/upload\t"));
        assertEquals(3004, UserSession.currentUser.uid);

        WxEditUserInfoActivity info = Robolectric.buildActivity(WxEditUserInfoActivity.class, next).setup().get();
        // The nickname page is pre-filled from the WeChat profile, so the user can go on without
        // typing.
        assertEquals("Dan", ((EditText) info.findViewById(R.id.etName)).getText().toString());
        info.findViewById(R.id.btnNext).performClick();
        next = started(info);
        assertEquals(WxEditAvatarActivity.class.getName(), next.getComponent().getClassName());
        WxEditAvatarActivity avatar = Robolectric.buildActivity(WxEditAvatarActivity.class, next).setup().get();
        settle(5);
        avatar.findViewById(R.id.completeBtn).performClick();
        answered("completeUser");
        assertTrue(avatar.isFinishing());
        // The WeChat avatar page finishes without opening another screen, unlike
        // EditAvatarActivity, which goes on to BindWXAcitivy.
        assertNull(started(avatar));
    }

    /**
     * Error replies from either WeChat endpoint stop the chain at that point: no later request is
     * sent and the login screen stays open.
     */
    @Test
    public void weChatErrorAnswersEndTheLogin() throws Exception {
        // A body with errcode and no access_token is the failing token reply.
        serve("access_token", "{\"errcode\":40029,\"errmsg\":\"invalid code\"}");
        XMLoginActivity login = weChatAnswersFromHome("BAD1");
        answered("/sns/oauth2/access_token");
        // The user-info request is never sent after a failed token exchange.
        assertFalse(calls().contains("/sns/userinfo"));
        assertNull(started(login));
        // The login screen stays open so the user can try again, which the second half of this
        // test does on the same activity.
        assertFalse(login.isFinishing());

        serve("access_token", "{\"access_token\":\"AT5\",\"expires_in\":7200,\"refresh_token\":\"RT5\",\"openid\":\"oWx5\","
                + "\"scope\":\"snsapi_userinfo\",\"unionid\":\"un5\"}");
        serve("userinfo", "{\"errcode\":42001,\"errmsg\":\"access_token expired\"}");
        // A new tap is needed because the failed attempt ended the earlier one; weChatAnswers then
        // sends the new code CODE5.
        login.findViewById(R.id.wxLogin).performClick();
        weChatAnswers("CODE5");
        answered("/sns/userinfo");
        // This toast is the app's message for failing to get the WeChat user info.
        assertEquals("微信用户信息获取失败", ShadowToast.getTextOfLatestToast());
        assertFalse(calls().contains("snsLogin"));
        assertNull(started(login));
    }

    /**
     * Checks how the callback activity turns WeChat's reply into a broadcast: command type 1 with
     * error codes -2, -4 and -1 gives cancel, denied and failed, and command type 2 gives share
     * success.
     */
    @Test
    public void weChatCallbackReportsCancelDenialFailureAndShares() throws Exception {
        // codes and actions are paired by index, so -2 must yield wx_res_cancel, -4 wx_res_denied
        // and -1 wx_res_failed.
        int[] codes = {-2, -4, -1};
        String[] actions = {"wx_res_cancel", "wx_res_denied", "wx_res_failed"};
        for (int i = 0; i < codes.length; i++) {
            Intent answer = new Intent(RuntimeEnvironment.getApplication(), WXCallBackActivity.class);
            answer.putExtra("_wxapi_command_type", 1);
            answer.putExtra("_wxapi_baseresp_errcode", codes[i]);
            Robolectric.buildActivity(WXCallBackActivity.class, answer).setup();
            // Each pass reads only the newest broadcast, so an earlier pass's action cannot
            // satisfy a later one.
            assertEquals(actions[i], lastBroadcast().getAction());
        }
        Intent shared = new Intent(RuntimeEnvironment.getApplication(), WXCallBackActivity.class);
        // A command-type-2 reply carries no error code here and still yields wx_res_share_success.
        shared.putExtra("_wxapi_command_type", 2);
        Robolectric.buildActivity(WXCallBackActivity.class, shared).setup();
        assertEquals("wx_share_success", lastBroadcast().getAction());
    }

    /**
     * Shows that the binding page listens for the callback's broadcast: a cancel reply from WeChat
     * closes the page with a toast and sends no request.
     */
    @Test
    public void weChatAnswerReachesTheBindingPageThroughItsAuthReceiver() throws Exception {
        // The binding page is reached from an account screen, so the test begins with a signed-in
        // user.
        signIn();
        WXAPIFactory.installed = true;
        // A bare Activity stands as the caller, since only the Intent that BindWXAcitivy.start
        // produces is needed.
        Activity centre = Robolectric.buildActivity(Activity.class).setup().get();
        BindWXAcitivy.start(centre);
        BindWXAcitivy bind = Robolectric.buildActivity(BindWXAcitivy.class, started(centre)).setup().get();
        bind.findViewById(R.id.bindWxView).performClick();
        // the user backs out in WeChat, which answers through the callback activity
        Intent answer = new Intent(RuntimeEnvironment.getApplication(), WXCallBackActivity.class);
        answer.putExtra("_wxapi_command_type", 1);
        answer.putExtra("_wxapi_baseresp_errcode", -2);
        Robolectric.buildActivity(WXCallBackActivity.class, answer).setup();
        // The broadcast reaches the binding page's receiver through the looper, so it must run
        // before the toast is checked.
        settle(2);
        // This toast is the app's binding-cancelled message.
        assertEquals("绑定取消", ShadowToast.getTextOfLatestToast());
        assertTrue(bind.isFinishing());
        assertEquals("", calls());
    }

    /**
     * The older login screen sends the phone and a passwd field and saves the returned user.
     */
    @Test
    public void olderLoginSignsInWithAccountAndPassword() throws Exception {
        serve("login", "{\"code\":100,\"body\":{\"uid\":4005,\"utoken\":\"t5\",\"username\":\"Old\"}}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000005");
        ((EditText) login.findViewById(R.id.et_pass)).setText("secret1");
        login.findViewById(R.id.bt_login).performClick();
        answered("login");
        assertTrue(calls().contains("\"phone\":\"13800000005\""));
        // Only the presence of a passwd key is checked, not its value.
        assertTrue(calls().contains("\"passwd\""));
        assertEquals(4005, UserSession.currentUser.uid);
        assertTrue(login.isFinishing());
    }

    @Test
    public void olderRegistrationByPhoneChecksTheCodeAndRegisters() throws Exception {
        serve("messageSend", "{\"code\":100,\"body\":\"\"}");
        serve("messageCheck", "{\"code\":100,\"body\":\"\"}");
        serve("register", "{\"code\":100,\"body\":{\"uid\":4006,\"utoken\":\"t6\",\"username\":\"Newbie\"}}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        PhoneRegisterActivity form = Robolectric.buildActivity(PhoneRegisterActivity.class, started(login)).setup().get();
        ((EditText) form.findViewById(R.id.et_phone_name)).setText("13800000006");
        form.findViewById(R.id.btn_get_checkcode).performClick();
        answered("messageSend");

        // The second instance is the verification step, built from the Intent the first one
        // started once messageSend succeeded.
        PhoneRegisterActivity verify = Robolectric.buildActivity(PhoneRegisterActivity.class, started(form)).setup().get();
        assertTrue(((TextView) verify.findViewById(R.id.tv_for_user_phone)).getText().toString().contains("13800000006"));
        ((EditText) verify.findViewById(R.id.et_account_password)).setText("secret2");
        ((EditText) verify.findViewById(R.id.et_user_nick_name)).setText("Newbie");
        // an empty code, or the agreement unticked, stops the form; a second tap sends nothing more
        verify.findViewById(R.id.btn_register_submit).performClick();
        // The first submit has no code typed yet and must stop with the missing-code message.
        assertEquals(verify.getString(R.string.register_dialog_err_code), ShadowToast.getTextOfLatestToast());
        ((EditText) verify.findViewById(R.id.et_register_checkcode)).setText("2468");
        // This tap unticks the agreement, so the next submit is stopped with the sign-up check
        // message.
        verify.findViewById(R.id.btn_agreement_check).performClick();
        verify.findViewById(R.id.btn_register_submit).performClick();
        assertEquals(verify.getString(R.string.xm_sign_up_check), ShadowToast.getTextOfLatestToast());
        // Ticks the agreement again; the two submits that follow must still produce one
        // messageCheck only.
        verify.findViewById(R.id.btn_agreement_check).performClick();
        verify.findViewById(R.id.btn_register_submit).performClick();
        verify.findViewById(R.id.btn_register_submit).performClick();
        answered("register");
        // Counts occurrences by splitting; one messageCheck gives two pieces, so the count is 1,
        // and a second request would give 2.
        assertEquals(1, calls().split("messageCheck\t", -1).length - 1);
        assertTrue(calls().contains("messageCheck\t"));
        assertTrue(calls().contains("\"code\":\"2468\""));
        assertTrue(calls().contains("\"username\":\"Newbie\""));
        assertEquals(4006, UserSession.currentUser.uid);
        assertTrue(verify.isFinishing());
    }

    /**
     * The email sign-up is reached from the more-options sheet on the older login screen, not from
     * a button on the screen itself.
     */
    @Test
    public void olderRegistrationByEmailRegistersFromTheMoreSheet() throws Exception {
        serve("register", "{\"code\":100,\"body\":{\"uid\":4009,\"utoken\":\"t9\",\"username\":\"Mailer\"}}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_more_options).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet's entries are found by their visible text, here the register string.
        findText(sheet.getWindow().getDecorView(), login.getString(R.string.register)).performClick();

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, started(login)).setup().get();
        ((EditText) register.findViewById(R.id.username_input)).setText("Mailer");
        ((EditText) register.findViewById(R.id.email_input)).setText("mailer@example.com");
        ((EditText) register.findViewById(R.id.password_input)).setText("secret9");
        register.findViewById(R.id.submit_btn).performClick();
        answered("register");
        assertTrue(calls().contains("\"email\":\"mailer@example.com\""));
        assertEquals(4009, UserSession.currentUser.uid);
        assertTrue(register.isFinishing());
        // The password typed at sign-up must not be stored in plain form in user_table.
        assertKeptAsDigestOnly(register, "secret9");
    }

    @Test
    public void forgottenPasswordIsResetBySmsCodeAndSignsIn() throws Exception {
        serve("messageSendPwd", "{\"code\":100,\"body\":\"\"}");
        serve("messageCheck", "{\"code\":100,\"body\":\"\"}");
        serve("messageUpdatePwd", "{\"code\":100,\"body\":\"\"}");
        serve("login", "{\"code\":100,\"body\":{\"uid\":4007,\"utoken\":\"t7\",\"username\":\"Forgetful\"}}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_more_options).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        findText(sheet.getWindow().getDecorView(), login.getString(R.string.retrieving_the_password)).performClick();

        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class, started(login)).setup().get();
        ((EditText) forget.findViewById(R.id.editText1)).setText("13800000007");
        forget.findViewById(R.id.send_button).performClick();
        // messageSendPwd rather than messageSend is the reset-code request; the next screen opens
        // only after it succeeds.
        answered("messageSendPwd");

        ForgetUpdataActivity update = Robolectric.buildActivity(ForgetUpdataActivity.class, started(forget)).setup().get();
        ((EditText) update.findViewById(R.id.authNumber)).setText("1357");
        ((EditText) update.findViewById(R.id.editText2)).setText("newpass1");
        update.findViewById(R.id.send_button).performClick();
        // Waiting on login also covers the reset request, which the assertions below find in the
        // log ahead of it.
        answered("login");
        assertTrue(calls().contains("messageUpdatePwd\t"));
        assertTrue(calls().contains("\"code\":\"1357\""));
        assertEquals(4007, UserSession.currentUser.uid);
        assertTrue(update.isFinishing());
        // Applies the same stored-password rule to the reset flow, using the new password.
        assertKeptAsDigestOnly(update, "newpass1");
    }

    /** The sign-in is kept for the next start as the password's digest, never the password itself. */
    private static void assertKeptAsDigestOnly(android.content.Context context, String password) {
        // Reads every entry in user_table; mode 0 is Context.MODE_PRIVATE.
        java.util.Map<String, ?> kept = context.getSharedPreferences("user_table", 0).getAll();
        // The whole map is the failure message, so a failing run shows what was stored.
        assertFalse(kept.toString(), kept.containsValue(password));
        // The stored digest must equal md5Hex of the same password under the key passwdMd5.
        assertEquals(unnamed.KtvHelper.md5Hex(password), kept.get("passwdMd5"));
    }

    /**
     * Covers the older binding, where the entry screen takes the phone and the second
     * BindUserActivity takes code and password.
     */
    @Test
    public void olderPhoneBindingSendsTheCodeAndBindsThePhone() throws Exception {
        signIn();
        // With the phone cleared, the signed-in user has none bound, so the binding flow has
        // something to do.
        UserSession.currentUser.phone = null;
        serve("messageSend", "{\"code\":100,\"body\":\"\"}");
        serve("bindPhone", "{\"code\":100,\"body\":\"\"}");
        // as the singing contest's "bind your phone" dialog starts it
        Activity contest = Robolectric.buildActivity(Activity.class).setup().get();
        BindUserActivity.startForEmail(contest, false);
        BindUserActivity enter = Robolectric.buildActivity(BindUserActivity.class, started(contest)).setup().get();
        ((EditText) enter.findViewById(R.id.set_email_input)).setText("13800000008");
        enter.findViewById(R.id.set_email_submit_btn).performClick();
        answered("messageSend");

        BindUserActivity code = Robolectric.buildActivity(BindUserActivity.class, started(enter)).setup().get();
        // The phone typed on the first screen is carried to the second and shown in its own field.
        assertEquals("13800000008", ((EditText) code.findViewById(R.id.set_locked_phone_input)).getText().toString());
        ((EditText) code.findViewById(R.id.set_phone_code_input)).setText("9753");
        ((EditText) code.findViewById(R.id.set_password_input)).setText("secret8");
        code.findViewById(R.id.set_email_submit_btn).performClick();
        answered("bindPhone");
        assertTrue(calls().contains("\"code\":\"9753\""));
        // After bindPhone succeeds the current user holds the new phone.
        assertEquals("13800000008", UserSession.currentUser.phone);
        assertTrue(code.isFinishing());
    }

    /**
     * Each screen is given one bad value and must show its own message; the empty log at the end
     * proves none of them sent a request.
     */
    @Test
    public void eachScreenRejectsAMistakeBeforeSending() throws Exception {
        XMLoginActivity login = Robolectric.buildActivity(XMLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etPhone)).setText("");
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("请填写手机号！", ShadowToast.getTextOfLatestToast());

        // A user-info bean holding only an openid is enough to open the binding page.
        BindPhoneActivity.start(login, new WXUserInfoBean("{\"openid\":\"oWx1\"}"));
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, started(login)).setup().get();
        ((EditText) bind.findViewById(R.id.phoneEdit)).setText("12345");
        // Waits out the app's 500 ms tap gap after the earlier tap at btnLogin, or this tap would
        // be dropped and no toast would show.
        Thread.sleep(500);
        bind.findViewById(R.id.getCodeButton).performClick();
        // A five-digit number is not taken as a phone number.
        assertEquals(bind.getString(R.string.tips_phone_error), ShadowToast.getTextOfLatestToast());

        EditUserInfoActivity.start(login, new UserInfo());
        EditUserInfoActivity info = Robolectric.buildActivity(EditUserInfoActivity.class, started(login)).setup().get();
        ((EditText) info.findViewById(R.id.etName)).setText("");
        info.findViewById(R.id.btnNext).performClick();
        // This toast is the app's empty-nickname message, and no next page may start.
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(started(info));

        LoginActivity older = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Both fields are left empty, so the account field is checked first.
        older.findViewById(R.id.bt_login).performClick();
        assertEquals(older.getString(R.string.account_number_not_null), ShadowToast.getTextOfLatestToast());

        PhoneRegisterActivity.launch(older, PhoneRegisterActivity.MODE_VERIFY_PHONE, 90, null);
        PhoneRegisterActivity verify = Robolectric.buildActivity(PhoneRegisterActivity.class, started(older)).setup().get();
        ((EditText) verify.findViewById(R.id.et_register_checkcode)).setText("2468");
        ((EditText) verify.findViewById(R.id.et_account_password)).setText("12345");
        verify.findViewById(R.id.btn_register_submit).performClick();
        assertEquals(verify.getString(R.string.account_err_pass), ShadowToast.getTextOfLatestToast());

        RegisterActivity.start(older);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, started(older)).setup().get();
        ((EditText) register.findViewById(R.id.username_input)).setText("Mailer");
        ((EditText) register.findViewById(R.id.email_input)).setText("not-an-email");
        register.findViewById(R.id.submit_btn).performClick();
        assertEquals(register.getString(R.string.email_type_true), ShadowToast.getTextOfLatestToast());

        ForgetActivity.start(older, true, 0);
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class, started(older)).setup().get();
        ((EditText) forget.findViewById(R.id.editText1)).setText("1234");
        forget.findViewById(R.id.send_button).performClick();
        assertEquals(forget.getString(R.string.please_enter_valid_phone), ShadowToast.getTextOfLatestToast());

        ForgetUpdataActivity.start(older, "13800000007", 90);
        ForgetUpdataActivity update = Robolectric.buildActivity(ForgetUpdataActivity.class, started(older)).setup().get();
        ((EditText) update.findViewById(R.id.authNumber)).setText("1357");
        ((EditText) update.findViewById(R.id.editText2)).setText("short");
        update.findViewById(R.id.send_button).performClick();
        assertEquals(update.getString(R.string.password_hint), ShadowToast.getTextOfLatestToast());

        BindUserActivity.startForEmail(older, false);
        BindUserActivity bindUser = Robolectric.buildActivity(BindUserActivity.class, started(older)).setup().get();
        ((EditText) bindUser.findViewById(R.id.set_email_input)).setText("99");
        bindUser.findViewById(R.id.set_email_submit_btn).performClick();
        assertEquals(bindUser.getString(R.string.set_phone_tips), ShadowToast.getTextOfLatestToast());

        // Runs any queued work first, so a request sent late would still show in the log.
        settle(5);
        assertEquals("", calls());
    }

    /**
     * Rejections from the server show their message text and leave the user logged out, and the
     * code button is usable again after a refused code request.
     */
    @Test
    public void serverRejectionsShowTheirTipsAndKeepTheUserOut() throws Exception {
        // Any code other than 100 with a message is treated as a rejection here, and the message
        // is what the toast shows.
        serve("messageSend", "{\"code\":101,\"message\":\"Too many codes\"}");
        serve("login", "{\"code\":105,\"message\":\"Wrong code\"}");
        XMLoginActivity login = Robolectric.buildActivity(XMLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etPhone)).setText("13800000010");
        Button getCode = (Button) login.findViewById(R.id.btnLogin);
        getCode.performClick();
        answered("messageSend");
        assertEquals("Too many codes", ShadowToast.getTextOfLatestToast());
        // The button stays enabled after a refused request, so the user can ask again.
        assertTrue(getCode.isEnabled());

        ((EditText) login.findViewById(R.id.etPassword)).setText("0000");
        login.findViewById(R.id.password).performClick();
        answered("login");
        assertEquals("Wrong code", ShadowToast.getTextOfLatestToast());
        // A refused login must leave no signed-in user behind.
        assertFalse(FaceUtils.isLoggedIn());
        assertNull(started(login));
    }

    /** An image the server stand-in serves under /files/name. */
    private void storeImage(String name) throws Exception {
        // Writes under the uploads folder of the test's temporary folder, which is where the local
        // server reads the files it serves.
        File uploads = new File(folder.getRoot(), "uploads");
        // mkdirs returns false when the folder exists already, which happens when a test stores
        // two images; the write below still succeeds.
        uploads.mkdirs();
        // Decodes the PNG constant and overwrites any earlier file with the same name.
        Files.write(new File(uploads, name).toPath(), java.util.Base64.getDecoder().decode(PNG));
    }

    /** Home, login, WeChat (installed), and WeChat's answer with the code through the callback activity. */
    private XMLoginActivity weChatAnswersFromHome(String code) throws Exception {
        // The flag is static and makes the login screen take the installed branch, which starts
        // the WeChat request instead of showing the not-installed toast.
        WXAPIFactory.installed = true;
        NewMainActivity home = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // Lets the home fragment finish setting up before its login button is tapped.
        settle(5);
        NewMainActivity.getNewMainFrg(home).getView().findViewById(R.id.loginButton).performClick();
        XMLoginActivity login = Robolectric.buildActivity(XMLoginActivity.class, started(home)).setup().get();
        login.findViewById(R.id.wxLogin).performClick();
        weChatAnswers(code);
        return login;
    }

    /**
     * Returns the newest broadcast the application has sent; with none sent, get(-1) throws
     * IndexOutOfBoundsException.
     */
    private static Intent lastBroadcast() {
        java.util.List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        return sent.get(sent.size() - 1);
    }

    /** Runs the main looper until the service has reached the server stand-in and its answer is handled. */
    private void answered(String service) throws Exception {
        // Polls at most 200 times, one looper pass each, for a log line beginning with the service
        // name and a tab, such as messageSend followed by a tab and the body.
        for (int i = 0; i < 200 && !calls().contains(service + "\t"); i++) {
            settle(1);
        }
        // Ten more passes after the request appears let its reply be parsed and the screen react
        // before assertions run.
        settle(10);
    }
}
