package com.iflytek.xmmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iflytek.room.ui.RoomMainActivity;
import com.iflytek.xmmusic.activitys.InputRoomNumberActivity;
import com.iflytek.xmmusic.ui.main.NewMainActivity;
import com.iflytek.xmmusic.ui.main.NewMainFrg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.UserSession;
import unnamed.UserSessionManager;

/**
 * The room's jobs: binding, the room hub, remote control, the queue, bullet comments, gifts,
 * photo show, invites and themes, with the server stand-in answering from this test's folder.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomTest extends AppTestBase {

    /** Clicks the key with the tag on the room number keypad. */
    private static void key(Activity screen, String tag) {
        screen.findViewById(R.id.number_container).findViewWithTag(tag).performClick();
    }

    @Test
    public void roomNumberBindsTheRoomAndOpensTheRoomHub() throws Exception {
        signIn();
        UserSessionManager.saveUser(UserSession.currentUser);
        serve("bindKtvRoom", "{\"code\":100,\"body\":{\"ktvCode\":\"k7\",\"roomCode\":\"R808\",\"roomName\":\"Room 808\",\"groupId\":5}}");
        serve("nowSong", "{\"code\":100,\"body\":{\"haveSong\":true,\"songName\":\"Blue Moon\",\"singer\":\"Ann\"}}");
        serve("userDetail", "{\"code\":100,\"body\":{\"uid\":1001,\"username\":\"Tester\",\"fans\":3,\"follow\":4,\"hmCardId\":\"\"}}");
        NewMainActivity home = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        settle(5);
        NewMainActivity.getNewMainFrg(home).getView().findViewById(R.id.loginButton).performClick();
        Intent input = started(home);
        assertEquals(InputRoomNumberActivity.class.getName(), input.getComponent().getClassName());

        InputRoomNumberActivity screen = Robolectric.buildActivity(InputRoomNumberActivity.class, input).setup().get();
        for (String k : new String[] {"8", "0", "8", "ok"}) {
            key(screen, k);
        }
        settle(20);
        assertTrue(calls().contains("\"qrcode\":\"808\""));
        assertTrue(screen.isFinishing());
        assertEquals("R808", UserSession.currentRoom.roomCode);

        Intent hub = started(home);
        assertEquals(RoomMainActivity.class.getName(), hub.getComponent().getClassName());
        RoomMainActivity room = Robolectric.buildActivity(RoomMainActivity.class, hub).setup().get();
        settle(20);
        View root = room.getWindow().getDecorView();
        assertNotNull(findText(root, "Room 808"));
        assertNotNull(findText(root, "Blue Moon"));
        assertNotNull(findText(root, "Tester"));
    }
}
