package com.iflytek.xmmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.iflytek.xmmusic.activitys.SelectCityActivity;
import com.iflytek.xmmusic.activitys.SplashActivity;
import com.iflytek.xmmusic.ui.main.NewMainActivity;
import com.iflytek.xmmusic.ui.main.NewMainFrg;
import com.torbevo.kalaok.entitys.RoomInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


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
}
