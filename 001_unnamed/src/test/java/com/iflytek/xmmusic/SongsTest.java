package com.iflytek.xmmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import android.widget.ListView;

import com.iflytek.room.ui.RoomMainActivity;
import com.iflytek.selectsong.SelectSongMainActivity;
import com.iflytek.selectsong.XmNowSongActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.PsMenuDialog;

/**
 * Choosing songs: topics and history, text and voice search, the older pickers.
 */
@RunWith(RobolectricTestRunner.class)
public class SongsTest extends AppTestBase {

    @Test
    public void topicSongPickedFromTheRoomHubReachesTheServer() throws Exception {
        signIn();
        bindRoom();
        serve("topic", "{\"code\":100,\"body\":[{\"tid\":5,\"name\":\"Love songs\"},{\"tid\":6,\"name\":\"Rock\"}]}");
        serve("topicDetail", "{\"code\":100,\"body\":[{\"sid\":\"s77\",\"songName\":\"Moon River\",\"singer\":\"Andy\"}]}");
        serve("reqSong", "{\"code\":100}");
        RoomMainActivity room = Robolectric.buildActivity(RoomMainActivity.class).setup().get();
        settle(10);
        room.findViewById(R.id.activity_room_search_mTxt).performClick();
        Intent next = started(room);
        assertEquals(SelectSongMainActivity.class.getName(), next.getComponent().getClassName());
        SelectSongMainActivity select = Robolectric.buildActivity(SelectSongMainActivity.class, next).setup().get();
        settle(30);
        View root = select.getWindow().getDecorView();
        View row = (View) findText(root, "Moon River").getParent();
        row.findViewById(R.id.sli_request_button).performClick();
        settle(10);
        assertTrue(calls().contains("reqSong\t{\"body\":{\"ktvCode\":\"k7\",\"songCategory\":\"toplist_"));
        assertTrue(calls().contains("\"roomCode\":\"R808\",\"type\":0,\"sid\":\"s77\"}"));
        assertEquals("Love songs", select.titleLabel.getText().toString());
    }

    @Test
    public void historyPageShowsHowOftenEachSongWasSung() throws Exception {
        signIn();
        bindRoom();
        serve("topic", "{\"code\":100,\"body\":[{\"tid\":5,\"name\":\"Love songs\"}]}");
        serve("songHistory", "{\"code\":100,\"body\":[{\"sid\":\"s9\",\"songName\":\"Old Song\",\"singer\":\"Lee\",\"onSongCount\":3}]}");
        SelectSongMainActivity select = Robolectric.buildActivity(SelectSongMainActivity.class).setup().get();
        settle(20);
        ViewPager pager = find(select.getWindow().getDecorView(), ViewPager.class);
        pager.setCurrentItem(0);
        settle(20);
        assertEquals(select.getString(R.string.label_history_select_song), select.titleLabel.getText().toString());
        View row = (View) findText(pager, "Old Song").getParent();
        assertEquals(String.format(select.getString(R.string.history_sing_count), 3), ((TextView) row.findViewById(R.id.sli_time_tv)).getText().toString());
    }

    @Test
    public void pickFromTheSongMenuOfASungSongReachesTheServer() throws Exception {
        serve("reqSong", "{\"code\":100}");
        pickFromSungSongMenu("{\"sid\":\"s5\",\"songName\":\"Blue Sky\",\"singer\":\"Ann\",\"canSing\":1}");
        assertTrue(calls().contains("reqSong\t{\"body\":{\"ktvCode\":\"k7\",\"roomCode\":\"R808\",\"type\":0,\"sid\":\"s5\"}"));
    }

    @Test
    public void songTheRoomCannotSingIsNotPickedAndTheServerReasonShows() throws Exception {
        pickFromSungSongMenu("{\"sid\":\"s5\",\"songName\":\"Blue Sky\",\"canSing\":0,\"cannotSingMessage\":\"Not in this KTV\"}");
        assertEquals("Not in this KTV", ShadowToast.getTextOfLatestToast());
        assertFalse(calls().contains("reqSong"));
    }

    /** Opens the song menu of the sung song "Blue Sky" in the room's song page and taps its pick row. */
    private void pickFromSungSongMenu(String song) throws Exception {
        signIn();
        bindRoom();
        serve("sungList", "{\"code\":100,\"body\":[" + song + "]}");
        XmNowSongActivity now = Robolectric.buildActivity(XmNowSongActivity.class).setup().get();
        settle(20);
        ViewPager pager = find(now.getWindow().getDecorView(), ViewPager.class);
        pager.setCurrentItem(1);
        settle(20);
        View row = findText(pager, "Blue Sky");
        ListView list = (ListView) row.getParent().getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, 0);
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu instanceof PsMenuDialog);
        ((View) findText(menu.getWindow().getDecorView(), now.getString(R.string.ps_menu_pick)).getParent()).performClick();
        settle(20);
    }
}
