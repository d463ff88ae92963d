package com.iflytek.xmmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.iflytek.ui.HomeFragmentActivity;
import com.iflytek.xmmusic.activitys.InputRoomNumberActivity;
import com.iflytek.xmmusic.activitys.SelectCityActivity;
import com.iflytek.xmmusic.activitys.SplashActivity;
import com.iflytek.xmmusic.activitys.WelcomeActivity;
import com.iflytek.xmmusic.ui.main.MainActivity;
import com.iflytek.xmmusic.ui.main.NewMainActivity;
import com.iflytek.xmmusic.ui.main.NewMainFrg;
import com.torbevo.kalaok.entitys.RoomInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


import java.time.Duration;

import unnamed.LocationManager;
import unnamed.LocationResultListener;
import unnamed.PreferencesCache;
import unnamed.UserSession;

/**
 * The start and the home screen's job, with the server stand-in on the address res/raw/camera
 * names, answering from this test's folder.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestBase {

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
        assertTrue(calls().contains("\"cityCode\":\"340100\""));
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

    @Test
    public void welcomeWithAKnownPlaceSignsInAnonymouslyAndOpensTheOlderHomeWithTheServersSetting() throws Exception {
        serve("anonymousRegister", "{\"code\":100,\"body\":{\"uid\":77,\"utoken\":\"t77\",\"uType\":\"anonymous\"}}");
        serve("appSetting", "{\"code\":100,\"body\":{\"onlineRoomOpen\":true}}");
        LocationManager.getInstance().clear2();
        new LocationResultListener(LocationManager.getInstance()).onLocationResult(117.2, 31.8, "Anhui", "Hefei", "340100");

        WelcomeActivity welcome = open(WelcomeActivity.class, new Intent());
        sent("anonymousRegister");
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            settle(2);
            next = started(welcome);
        }
        assertEquals(HomeFragmentActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("onlinektvswitch", false));
        assertTrue(calls().contains("appSetting\t"));
        assertEquals(77, UserSession.currentUser.uid);
    }

    @Test
    public void welcomeWithoutAPlaceSignsInWithTheSavedAccountAndAsksForTheCityFirst() throws Exception {
        LocationManager.getInstance().clear2();
        RuntimeEnvironment.getApplication().getSharedPreferences("user_table", 0).edit()
                .putString("email", "a@b.cn").putString("passwd", "secret").putString("mode", "local").commit();
        WelcomeActivity welcome = open(WelcomeActivity.class, new Intent());
        assertTrue(sent("login").contains("\"email\":\"a@b.cn\""));

        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent city = started(welcome);
        assertEquals(SelectCityActivity.class.getName(), city.getComponent().getClassName());
        shadowOf(welcome).receiveResult(city, android.app.Activity.RESULT_OK, new Intent());
        assertEquals(HomeFragmentActivity.class.getName(), started(welcome).getComponent().getClassName());
    }

    @Test
    public void olderMainScreenShowsTheSignedInUsersDetailAndSendsARoomlessGuestToTheRoomNumber() throws Exception {
        signIn();
        PreferencesCache.getInstance().saveObject(UserSession.currentUser);
        serve("userDetail", "{\"code\":100,\"body\":{\"uid\":1001,\"username\":\"Singer Lin\",\"fans\":12}}");
        MainActivity main = open(MainActivity.class, new Intent());
        sent("userDetail");
        View decor = main.getWindow().getDecorView();
        decor.findViewById(R.id.btn_interact).performClick();
        assertEquals(InputRoomNumberActivity.class.getName(), started(main).getComponent().getClassName());

        find(decor, ViewPager.class).setCurrentItem(1);
        settle(5);
        assertNotNull(findText(decor, "Singer Lin"));
    }
}
