package com.iflytek.xmmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.iflytek.xmmusic.ui.main.NewMainActivity;
import com.iflytek.xmmusic.ui.main.NewMainFrg;
import com.iflytek.xmmusic.xm.login.EditAvatarActivity;
import com.iflytek.xmmusic.xm.login.EditUserInfoActivity;
import com.iflytek.xmmusic.xm.login.XMLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.FaceUtils;
import unnamed.UserSession;

/**
 * Login, registration and account binding, with the server stand-in answering from this test's
 * folder.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestBase {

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
    }

    /** Runs the main looper until the service has reached the server stand-in and its answer is handled. */
    private void answered(String service) throws Exception {
        for (int i = 0; i < 200 && !calls().contains(service + "\t"); i++) {
            settle(1);
        }
        settle(10);
    }
}
