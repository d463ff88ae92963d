package com.iflytek.xmmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.iflytek.xmmusic.activitys.SelectCityActivity;
import com.iflytek.xmmusic.activitys.SplashActivity;
import com.iflytek.xmmusic.ui.main.NewMainActivity;
import com.iflytek.xmmusic.ui.main.NewMainFrg;
import com.torbevo.kalaok.entitys.RoomInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubs.server.StubServer;
import unnamed.UserSession;

/**
 * The start and the home screen's job, with the server stand-in on the address res/raw/camera
 * names, answering from this test's folder.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer(18080, folder.getRoot());
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void serve(String service, String json) throws Exception {
        Files.write(new File(folder.getRoot(), service + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Runs the main looper while the app's requests travel to the server and back. */
    private static void settle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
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

    @Test
    public void splashGoesOnToTheHomeScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            settle(2);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());
        NewMainActivity home = Robolectric.buildActivity(NewMainActivity.class, next).setup().get();
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(NewMainFrg.class.getName()).isAdded());
    }

    @Test
    public void chosenCityShowsItsNearbyKtvs() throws Exception {
        serve("city", "{\"code\":100,\"body\":[{\"cityCode\":\"340100\",\"cityName\":\"Hefei\",\"longitude\":117.2,\"latitude\":31.8}]}");
        serve("nearbyKtv", "{\"code\":100,\"body\":[{\"id\":1,\"ktvCode\":\"k1\",\"name\":\"Star KTV\"},{\"id\":2,\"ktvCode\":\"k2\",\"name\":\"Moon KTV\"}]}");
        ActivityController<NewMainActivity> home = Robolectric.buildActivity(NewMainActivity.class).setup();
        settle(20);

        home.pause().stop();
        SelectCityActivity select = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        settle(20);
        AdapterView<?> cities = find(select.getWindow().getDecorView(), AdapterView.class);
        cities.performItemClick(cities.getChildAt(0), 0, 0);
        Intent chosen = shadowOf(select).getNextStartedActivity();
        home.newIntent(chosen).restart().resume();
        settle(20);

        NewMainFrg frg = NewMainActivity.getNewMainFrg(home.get());
        assertEquals("Hefei", ((TextView) frg.getView().findViewById(R.id.txv_15)).getText().toString());
        assertEquals(2, NewMainFrg.getAdapter(frg).getCount());
        assertTrue(new String(Files.readAllBytes(new File(folder.getRoot(), "calls.log").toPath()), StandardCharsets.UTF_8)
                .contains("\"cityCode\":\"340100\""));
    }

    @Test
    public void homeShowsItsErrorStateWhenTheServerHasNoAnswer() throws Exception {
        NewMainActivity home = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        settle(20);
        View hint = NewMainActivity.getNewMainFrg(home).getView().findViewById(R.id.desText);
        assertEquals(View.VISIBLE, hint.getVisibility());
    }

    @Test
    public void serverCodeThatEndsTheRoomClearsTheBoundRoom() throws Exception {
        serve("nearbyKtv", "{\"code\":109,\"message\":\"room closed\"}");
        RoomInfo room = new RoomInfo();
        room.roomCode = "R808";
        UserSession.currentRoom = room;
        Robolectric.buildActivity(NewMainActivity.class).setup();
        settle(20);
        assertFalse(UserSession.hasRoom());
    }
}
