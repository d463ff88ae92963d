package com.iflytek.xmmusic;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iflytek.login.weixin.WXCallBackActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.torbevo.kalaok.entitys.PostHeader;
import com.torbevo.kalaok.entitys.RoomInfo;
import com.torbevo.kalaok.entitys.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.server.StubServer;
import unnamed.ChatSessionCache;
import unnamed.PreferencesCache;
import unnamed.StringCache;
import unnamed.UserSession;

/**
 * What the job tests share: the server stand-in on the address res/raw/camera names, answering
 * from this test's folder; the main looper run while requests travel; view look-ups; a signed-in
 * user with a bound room.
 */
public abstract class AppTestBase {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer(18080, folder.getRoot());
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Leaves no signed-in user, room, settings, cached answers or chats to the tests after this one. */
    @After
    public void forgetSession() {
        PreferencesCache.getInstance().userPrefs.edit().clear().commit();
        UserSession.currentUser = new UserInfo();
        UserSession.postHeader = new PostHeader();
        UserSession.currentRoom = null;
        UserSession.clearAppSetting();
        WXAPIFactory.installed = false;
        StringCache.clear(RuntimeEnvironment.getApplication());
        for (String sessions : new String[] {"privateSessions", "groupSessions"}) {
            ((Map<?, ?>) ReflectionHelpers.getStaticField(ChatSessionCache.class, sessions)).clear();
        }
    }

    /** The answer the server stand-in gives to the service. */
    protected void serve(String service, String json) throws Exception {
        Files.write(new File(folder.getRoot(), service + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Every call that reached the server stand-in, one line each (service and decoded body). */
    protected String calls() throws Exception {
        File log = new File(folder.getRoot(), "calls.log");
        return log.exists() ? new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8) : "";
    }

    /** Runs the main looper while the app's requests travel to the server and back. */
    protected static void settle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /**
     * Opens the screen the way its caller's intent does. The stand-in's answers wait until the
     * screen is up, as a network answer comes after the first layout on a phone.
     */
    protected <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        ActivityController<T> screen;
        synchronized (server) {
            screen = Robolectric.buildActivity(type, intent).setup();
        }
        opened.add(screen);
        settle(20);
        return screen.get();
    }

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Leaves the screens this test opened as the host does when the user moves on, so none of them listens on the app's buses in the tests after it. */
    @After
    public void pauseScreens() {
        for (ActivityController<?> screen : opened) {
            screen.pause();
        }
    }

    /** Runs the looper until the service has reached the stand-in, then while its answer comes back. */
    protected String sent(String service) throws Exception {
        for (int i = 0; i < 100 && !calls().contains(service + "\t"); i++) {
            settle(1);
        }
        settle(10);
        return calls();
    }

    /** Runs the looper until the screen shows the words; the screen's root view. */
    protected static View waitFor(Activity activity, String words) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        for (int i = 0; i < 100 && findText(root, words) == null; i++) {
            settle(2);
        }
        assertNotNull(words, findText(root, words));
        return root;
    }

    /** WeChat's answer to a sign-in request, with the code, through its callback activity. */
    protected static void weChatAnswers(String code) {
        Intent answer = new Intent(RuntimeEnvironment.getApplication(), WXCallBackActivity.class);
        answer.putExtra("_wxapi_command_type", 1);
        answer.putExtra("_wxapi_sendauth_resp_token", code);
        Robolectric.buildActivity(WXCallBackActivity.class, answer).setup();
    }

    /** Presses and lets go of the back key on the screen, as a phone's back key does. */
    protected static void pressBack(Activity screen) {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** The activity the given one started last, or null. */
    protected static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The first shown view of the type below (or at) the view. */
    protected static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first shown TextView below the view whose text contains the words, or null. */
    protected static TextView findText(View view, String words) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(words)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), words);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Signs a user in as a finished login leaves the session. */
    protected static void signIn() {
        UserSession.currentUser.uid = 1001;
        UserSession.currentUser.phone = "13800000001";
        UserSession.currentUser.username = "Tester";
        UserSession.currentUser.utoken = "tok";
        UserSession.postHeader.uid = "1001";
        UserSession.postHeader.utoken = "tok";
    }

    /** Binds the session to a room as a finished room binding leaves it. */
    protected static RoomInfo bindRoom() {
        RoomInfo room = new RoomInfo();
        room.roomCode = "R808";
        room.ktvCode = "k7";
        UserSession.currentRoom = room;
        return room;
    }
}
