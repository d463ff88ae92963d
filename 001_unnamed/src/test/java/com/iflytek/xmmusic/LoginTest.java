package com.iflytek.xmmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.iflytek.login.weixin.WXUserInfoBean;
import com.iflytek.xmmusic.ui.main.NewMainActivity;
import com.iflytek.xmmusic.ui.main.NewMainFrg;
import com.iflytek.xmmusic.xm.login.BindPhoneActivity;
import com.iflytek.xmmusic.xm.login.BindWXAcitivy;
import com.iflytek.xmmusic.xm.login.EditAvatarActivity;
import com.iflytek.xmmusic.xm.login.EditUserInfoActivity;
import com.iflytek.xmmusic.xm.login.WxEditAvatarActivity;
import com.iflytek.xmmusic.xm.login.WxEditUserInfoActivity;
import com.iflytek.xmmusic.xm.login.XMLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import unnamed.FaceUtils;
import unnamed.LoginNavigator;
import unnamed.UserSession;

/**
 * Login, registration and account binding, with the server stand-in answering from this test's
 * folder.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestBase {

    /** A 1x1 PNG. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    @Before
    public void loggedOut() {
        FaceUtils.logout(RuntimeEnvironment.getApplication());
        UserSession.currentRoom = null;
    }

    @Test
    public void smsCodeLoginSavesTheUserAndTheHomeShowsIt() throws Exception {
        serve("messageSend", "{\"code\":100,\"body\":\"\"}");
        serve("login", "{\"code\":100,\"body\":{\"uid\":2002,\"utoken\":\"t2\",\"username\":\"Lily\",\"phone\":\"13800000002\",\"isModUserInfo\":1}}");
        ActivityController<NewMainActivity> home = Robolectric.buildActivity(NewMainActivity.class).setup();
        settle(5);
        NewMainFrg frg = NewMainActivity.getNewMainFrg(home.get());
        frg.getView().findViewById(R.id.loginButton).performClick();
        Intent intent = started(home.get());
        assertEquals(XMLoginActivity.class.getName(), intent.getComponent().getClassName());

        XMLoginActivity login = Robolectric.buildActivity(XMLoginActivity.class, intent).setup().get();
        View root = login.getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.etPhone)).setText("13800000002");
        root.findViewById(R.id.btnLogin).performClick();
        answered("messageSend");
        assertTrue(calls().contains("messageSend"));
        ((EditText) root.findViewById(R.id.etPassword)).setText("1234");
        root.findViewById(R.id.password).performClick();
        answered("login");
        Intent edit = started(login);
        assertNotNull(edit);
        assertEquals(EditUserInfoActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(2002, UserSession.currentUser.uid);

        home.pause().stop().restart().resume();
        settle(5);
        assertEquals("Lily", NewMainFrg.getKtvNameView(frg).getText().toString());
    }

    @Test
    public void firstLoginGoesOnToNicknameAndAvatar() throws Exception {
        serve("login", "{\"code\":100,\"body\":{\"uid\":2003,\"utoken\":\"t3\",\"username\":\"13800000003\",\"sex\":0,\"isModUserInfo\":1}}");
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
        root.findViewById(R.id.btnNext).performClick();
        Intent next = started(info);
        assertEquals(EditAvatarActivity.class.getName(), next.getComponent().getClassName());

        EditAvatarActivity avatar = Robolectric.buildActivity(EditAvatarActivity.class, next).setup().get();
        settle(20);
        GridView grid = (GridView) avatar.findViewById(R.id.avatarGrid);
        assertEquals(2, grid.getAdapter().getCount());
        avatar.findViewById(2131232426).performClick();
        settle(20);
        assertTrue(calls().contains("\"username\":\"Rose\""));
        assertTrue(avatar.isFinishing());
        assertEquals("Rose", UserSession.currentUser.username);
        assertEquals(BindWXAcitivy.class.getName(), started(avatar).getComponent().getClassName());
    }

    @Test
    public void weChatLoginSaysWeChatIsNotInstalled() throws Exception {
        XMLoginActivity login = Robolectric.buildActivity(XMLoginActivity.class).setup().get();
        login.findViewById(R.id.wxLogin).performClick();
        assertEquals(login.getString(com.iflytek.share.R.string.weixin_not_install), ShadowToast.getTextOfLatestToast());
        assertEquals("", calls());
    }

    @Test
    public void weChatUserBindsAPhoneAndCompletesTheProfile() throws Exception {
        byte[] png = java.util.Base64.getDecoder().decode(PNG);
        new File(folder.getRoot(), "uploads").mkdirs();
        Files.write(new File(folder.getRoot(), "uploads/wx.png").toPath(), png);
        serve("messageSend", "{\"code\":100,\"body\":\"\"}");
        serve("snsBindUser", "{\"code\":100,\"body\":{\"uid\":3004,\"utoken\":\"t4\",\"username\":\"wxDan\",\"sex\":1,\"isModUserInfo\":1}}");
        serve("completeUser", "{\"code\":100,\"body\":\"\"}");
        XMLoginActivity login = Robolectric.buildActivity(XMLoginActivity.class).setup().get();
        // the WeChat user as WeChat's userinfo answer describes it, handed on as the login page does
        new LoginNavigator(login).onSuccess(new WXUserInfoBean("{\"openid\":\"oWx42\",\"nickname\":\"Dan\",\"sex\":1,"
                + "\"headimgurl\":\"http://127.0.0.1:18080/files/wx.png\"}"));

        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, started(login)).setup().get();
        ((EditText) bind.findViewById(R.id.phoneEdit)).setText("13800000004");
        bind.findViewById(R.id.getCodeButton).performClick();
        answered("messageSend");
        ((EditText) bind.findViewById(R.id.codeEdit)).setText("5678");
        bind.findViewById(R.id.submitButton).performClick();
        answered("snsBindUser");
        assertTrue(calls().contains("\"source\":\"WEIXIN\""));
        assertTrue(calls().contains("\"uid\":\"oWx42\""));
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            settle(2);
            next = started(bind);
        }
        assertEquals(WxEditUserInfoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(calls().contains("upload"));
        assertEquals(3004, UserSession.currentUser.uid);

        WxEditUserInfoActivity info = Robolectric.buildActivity(WxEditUserInfoActivity.class, next).setup().get();
        assertEquals("wxDan", ((EditText) info.findViewById(R.id.etName)).getText().toString());
        info.findViewById(R.id.btnNext).performClick();
        next = started(info);
        assertEquals(WxEditAvatarActivity.class.getName(), next.getComponent().getClassName());
        WxEditAvatarActivity avatar = Robolectric.buildActivity(WxEditAvatarActivity.class, next).setup().get();
        settle(5);
        avatar.findViewById(2131232426).performClick();
        answered("completeUser");
        assertTrue(avatar.isFinishing());
        assertNull(started(avatar));
    }

    /** Runs the main looper until the service has reached the server stand-in and its answer is handled. */
    private void answered(String service) throws Exception {
        for (int i = 0; i < 200 && !calls().contains(service + "\t"); i++) {
            settle(1);
        }
        settle(10);
    }
}
