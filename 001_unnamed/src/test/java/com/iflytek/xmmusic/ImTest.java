/*
 * Robolectric tests of the app's IM long connection. Each test starts the IM side of the local
 * test server on port 18081, signs in so that AppService is started, and then feeds lines to the
 * open connection by dropping files into the "im" folder under the test's temporary root. The
 * tests check notifications, the session cache, the room screen, user fields, toasts, reconnect
 * logins and sign-out. Replies are handled off the test thread, so every check polls with settle
 * for up to 40 rounds before it asserts. The @After destroys the service so no connection carries
 * over into the next test.
 */
package com.iflytek.xmmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.iflytek.ui.kfriend.KfriendActivity;
import com.iflytek.xmmusic.activitys.ChatActivity;
import com.iflytek.xmmusic.activitys.SplashActivity;
import com.iflytek.xmmusic.roombinded.XMCompChatActivity;
import com.iflytek.xmmusic.ui.main.NewMainActivity;
import com.iflytek.xmmusic.xm.login.XMLoginActivity;
import com.torbevo.kalaok.R;
import com.torbevo.kalaok.entitys.KtvPersosnInfo;
import com.torbevo.kalaok.service.AppService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import unnamed.ChatSessionCache;
import unnamed.FaceUtils;
import unnamed.NotificationHelper;
import unnamed.UserSession;
import unnamed.UserSessionManager;

/**
 * The IM long connection: AppService started on sign-in connects to the stand-in's IM side
 * (127.0.0.1:18081 by res/raw/camera), which logs what the app sends and hands the app the lines
 * this test drops into its outbox.
 */
@RunWith(RobolectricTestRunner.class)
public class ImTest extends AppTestBase {

    /**
     * A chat envelope of type 1 whose message field is itself an escaped JSON string, filled by
     * String.format. For example, format(CHAT, 5001, "Hello there") yields an inner message with
     * msgId 5001 and text "Hello there" from uid 77 (username Noisy) to 1001. The text is inserted
     * unescaped, so it must not contain quotes or backslashes.
     */
    private static final String CHAT = "{\"msgType\":\"chat\",\"data\":{\"from\":\"77\",\"to\":\"1001\",\"type\":1,"
            + "\"message\":\"{\\\"from\\\":\\\"77\\\",\\\"to\\\":\\\"1001\\\",\\\"type\\\":0,\\\"msgId\\\":%d,"
            + "\\\"message\\\":\\\"%s\\\",\\\"userInfo\\\":{\\\"uid\\\":77,\\\"username\\\":\\\"Noisy\\\"}}\"}}";

    private ServiceController<AppService> service;
    /**
     * Counts the lines handed over so far in this test and names the next outbox file. JUnit
     * builds a new instance for each test, so numbering restarts at 0 every time.
     */
    private int dropped;

    /** The stand-in's IM side; the host plays the notification sound as a phone does. */
    @Before
    public void startIm() throws Exception {
        server.startIm(18081);
        // Supplies an empty MediaInfo for any data source, so the shadow player has media info for
        // whatever source the notification sound uses.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    /** The host stops the service on sign-out; its connection ends with it. */
    @After
    public void stopService() {
        if (service != null) {
            service.destroy();
        }
    }

    /** Starts the service the app asked the host to start, as the host does. */
    private void startService() {
        // Takes the next service start the app requested. If the app requested none, start is null
        // and the following line throws, so call this only after sign-in has asked for the
        // service.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AppService.class.getName(), start.getComponent().getClassName());
        // Creates the service and delivers one start command with flags 0 and start id 1, which is
        // the order the system would use.
        service = Robolectric.buildService(AppService.class, start).create().startCommand(0, 1);
    }

    /** Signs in as a finished login does and waits for the connection's login line. */
    private void connect() throws Exception {
        signIn();
        // The session is saved before the service starts, in the state a finished login leaves it.
        UserSessionManager.saveUser(UserSession.currentUser);
        startService();
        sent("im");
    }

    /** Hands the line to the stand-in, which sends it to the connected app. */
    private void deliver(String line) throws Exception {
        File outbox = new File(folder.getRoot(), "im");
        File file = new File(outbox, "." + dropped);
        // The line is written under the hidden name "." + n first, so it shows up under its
        // numbered name only once it is complete.
        Files.write(file.toPath(), line.getBytes(StandardCharsets.UTF_8));
        // The zero-padded name keeps the files sorting in delivery order. For example, the first
        // line becomes "000" and the second "001"; the order holds up to 999.
        Files.move(file.toPath(), new File(outbox, String.format("%03d", dropped++)).toPath());
    }

    /** Opens the private chat as ChatActivity.startPrivateChat does. */
    private ChatActivity openChatWith77() throws Exception {
        KtvPersosnInfo peer = new KtvPersosnInfo();
        // uid 77 matches the sender in CHAT, so this screen is the chat those lines belong to.
        peer.uid = 77;
        peer.username = "Noisy";
        return open(ChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("userInfo", peer).putExtra("chatType", false));
    }

    @Test
    public void signingInStartsTheConnectionWhichLogsInWithTheUid() throws Exception {
        // Both answers use code 100. messageSend answers the code request sent by btnLogin, and
        // login returns uid 2002 with token t2, which the IM login must echo.
        serve("messageSend", "{\"code\":100,\"body\":\"\"}");
        serve("login", "{\"code\":100,\"body\":{\"uid\":2002,\"utoken\":\"t2\",\"username\":\"Lily\",\"phone\":\"13800000002\",\"isModUserInfo\":0}}");
        XMLoginActivity login = open(XMLoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), XMLoginActivity.class));
        View root = login.getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.etPhone)).setText("13800000002");
        root.findViewById(R.id.btnLogin).performClick();
        // Waits for the code request before the password step, so the two requests are logged in
        // order.
        sent("messageSend");
        ((EditText) root.findViewById(R.id.etPassword)).setText("1234");
        root.findViewById(R.id.password).performClick();
        sent("login");

        // The sign-in asked the host to start the service; starting it here opens the connection.
        startService();
        String log = sent("im");
        // The IM log line must begin with the "im" tag followed by a JSON object. It must be a
        // login message carrying the uid as the string "2002" and the token from the login answer.
        assertTrue(log, log.contains("im\t{") && log.contains("\"msgType\":\"login\"")
                && log.contains("\"uid\":\"2002\"") && log.contains("\"utoken\":\"t2\""));
    }

    @Test
    public void aChatFromTheServerIsStoredAndRaisesItsNotification() throws Exception {
        connect();
        deliver(String.format(CHAT, 5001, "Hello there"));
        NotificationManager notes = NotificationHelper.getInstance().notificationManager;
        // Polls until notification id 1 exists, or gives up after 40 rounds.
        for (int i = 0; i < 40 && shadowOf(notes).getNotification(1) == null; i++) {
            settle(1);
        }
        Application app = RuntimeEnvironment.getApplication();
        // The content text is the sender's username followed by the notification_content_end
        // resource.
        assertEquals("Noisy" + app.getString(R.string.notification_content_end),
                shadowOf(shadowOf(notes).getNotification(1)).getContentText().toString());
        // The sorted sessions now start with the session from 77.
        assertEquals("77", ChatSessionCache.getSortedSessions().get(0).from);
    }

    @Test
    public void tappingTheFollowedNotificationOpensTheFansListFromTheHome() throws Exception {
        // a fresh process: no notifications or counts left from the tests before
        ReflectionHelpers.setStaticField(NotificationHelper.class, "instance", null);
        connect();
        for (int uid : new int[] {77, 78}) {
            // Each push is a followed event for a different user, with msgid m77 or m78. It is
            // Base64-encoded with NO_WRAP so that no line breaks appear inside the delivered line.
            String push = "{\"msgid\":\"m" + uid + "\",\"type\":\"followed\",\"user_id\":" + uid + ",\"username\":\"Fan" + uid + "\"}";
            deliver("{\"msgType\":\"push\",\"data\":{\"data\":\"" + Base64.encodeToString(push.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP) + "\"}}");
        }
        NotificationManager notes = NotificationHelper.getInstance().notificationManager;
        // Waits until notification id 3 has counted both pushes, not just the first.
        for (int i = 0; i < 40 && NotificationHelper.getInstance().getCount(3) < 2; i++) {
            settle(1);
        }
        // Fires the notification's PendingIntent; the activity it launches is checked through the
        // application's started activities.
        shadowOf(notes).getNotification(3).contentIntent.send();
        settle(2);
        Intent launch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        SplashActivity splash = open(SplashActivity.class, launch);
        Intent next = started(splash);
        // The splash screen starts its next screen only after its own work, so this polls for up
        // to 100 double settles.
        for (int i = 0; i < 100 && next == null; i++) {
            settle(2);
            next = started(splash);
        }
        NewMainActivity home = open(NewMainActivity.class, next);
        Intent fans = started(home);
        // The home screen forwards the tap straight to KfriendActivity with type "TO".
        assertEquals(KfriendActivity.class.getName(), fans.getComponent().getClassName());
        assertEquals("TO", fans.getStringExtra("type"));
    }

    @Test
    public void aRoomCommandReachesItsHandlerAndTheRoomScreenShowsTheNewCount() throws Exception {
        connect();
        bindRoom();
        XMCompChatActivity room = open(XMCompChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), XMCompChatActivity.class));
        // A room command whose extra is an escaped JSON string carrying the new count, 12.
        deliver("{\"msgType\":\"cmd\",\"data\":{\"type\":\"changeRoomUserCount\",\"extra\":\"{\\\"roomUserCount\\\":12}\"}}");
        TextView count = (TextView) room.findViewById(R.id.tv_count);
        // The expected label is the mem_count resource formatted with 12, so the check does not
        // depend on the language.
        String shown = String.format(room.getString(R.string.mem_count), 12);
        for (int i = 0; i < 40 && !shown.equals(count.getText().toString()); i++) {
            settle(1);
        }
        assertEquals(shown, count.getText().toString());
        // The handler also stores the count on the bound room, not only on the screen.
        assertEquals(12, UserSession.currentRoom.roomUserCount);
    }

    @Test
    public void anUnknownCommandIsPassedOverAndTheNextOneStillArrives() throws Exception {
        connect();
        // Two commands in one delivery, separated by a newline. If the unknown first command
        // stopped the reader, kCoin would never reach 30 from the second.
        deliver("{\"msgType\":\"cmd\",\"data\":{\"type\":\"noSuchCommand\",\"extra\":\"{}\"}}\n"
                + "{\"msgType\":\"cmd\",\"data\":{\"type\":\"UserKCoinMessage\",\"extra\":\"{\\\"count\\\":30}\"}}");
        for (int i = 0; i < 40 && UserSession.currentUser.kCoin != 30; i++) {
            settle(1);
        }
        assertEquals(30, UserSession.currentUser.kCoin);
    }

    @Test
    public void anMvStateCommandShowsItsToast() throws Exception {
        connect();
        // The MvStateMessage command carries stateCode 5001, which should show its toast.
        deliver("{\"msgType\":\"cmd\",\"data\":{\"type\":\"MvStateMessage\",\"extra\":\"{\\\"stateCode\\\":5001}\"}}");
        for (int i = 0; i < 40 && ShadowToast.getLatestToast() == null; i++) {
            settle(1);
        }
        // The toast must match this fixed text exactly.
        assertEquals("\u670d\u52a1\u4e0d\u53ef\u7528\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLostNetworkClosesTheConnectionAndItsReturnLogsInAgain() throws Exception {
        connect();
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the current network so it can be restored after the outage.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Clearing the active network and broadcasting the change makes the app see the connection
        // lost; settle(10) gives it time to close.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle(10);
        shadowOf(connectivity).setActiveNetworkInfo(network);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // split with limit -1 gives the number of occurrences plus one. For example, "x login y
        // login z" splits into 3 pieces, meaning two logins: the one from connect and one after
        // the network returns.
        for (int i = 0; i < 40 && calls().split("\"msgType\":\"login\"", -1).length < 3; i++) {
            settle(1);
        }
        assertEquals(calls(), 3, calls().split("\"msgType\":\"login\"", -1).length);
    }

    @Test
    public void aRefusedLoginSignsTheUserOutOfTheOpenChat() throws Exception {
        connect();
        ChatActivity chat = openChatWith77();
        // A login line with code 101 is the server refusing the login.
        deliver("{\"msgType\":\"login\",\"code\":101}");
        for (int i = 0; i < 40 && !chat.isFinishing(); i++) {
            settle(1);
        }
        assertTrue(chat.isFinishing());
        assertEquals(XMLoginActivity.class.getName(), started(chat).getComponent().getClassName());
        // Besides closing the chat and opening the login screen, the refusal clears the signed-in
        // state.
        assertFalse(FaceUtils.isLoggedIn());
    }
}
