/*
 * Exercises the song-choosing screens and checks the request bodies logged for the server, plus
 * what the screens show. Covered are topic and history lists, text and voice search, the score and
 * singer pickers, the sung-song menu, the older song home, and the who-sang and member searches. A
 * test registers answers with serve, acts on views, then waits with awaitCall. awaitCall moves the
 * main looper's clock and sleeps until the named service appears in the calls log as the service
 * name followed by a tab. Voice tests give the recognised text through the system property
 * stubs.speech.text and clear it in finally. signOut resets the stored prefs and session after
 * every test.
 */
package com.iflytek.xmmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.iflytek.reqsong.category.ReqScoreCategory;
import com.iflytek.room.ui.RoomMainActivity;
import com.iflytek.selectsong.NewSongSearchFragment;
import com.iflytek.selectsong.SelectSongMainActivity;
import com.iflytek.selectsong.TextSearchSongActivity;
import com.iflytek.selectsong.VoiceSearchSongActivity;
import com.iflytek.selectsong.XmNowSongActivity;
import com.iflytek.ui.SelectSongFragmentActivity;
import com.iflytek.ui.SingHistoryFragmentActivity;
import com.iflytek.usr.ui.TaUserCenterActivity;
import com.iflytek.xmmusic.activitys.KtvDetailActivity;
import com.iflytek.xmmusic.activitys.SearchMemberActivity;
import com.iflytek.xmmusic.activitys.SelectSongScoreActivity;
import com.iflytek.xmmusic.activitys.SongListBySingerActivity;
import com.iflytek.xmmusic.roombinded.XMSelectSongActivity;
import com.torbevo.kalaok.entitys.PostHeader;
import com.torbevo.kalaok.entitys.UserInfo;
import com.torbevo.kalaok.views.PullToRefreshListView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.PreferencesCache;
import unnamed.PsMenuDialog;
import unnamed.TopicItem;
import unnamed.UserSession;

/**
 * Choosing songs: topics and history, text and voice search, the older pickers.
 */
@RunWith(RobolectricTestRunner.class)
public class SongsTest extends AppTestBase {

    /** Signs out as a logout does, so no later test finds this test's user or room. */
    @After
    public void signOut() {
        // commit writes the cleared prefs synchronously, so the next test cannot read this test's
        // stored user.
        PreferencesCache.getInstance().userPrefs.edit().clear().commit();
        UserSession.currentUser = new UserInfo();
        UserSession.postHeader = new PostHeader();
        // With no current room, a later test that never calls bindRoom does not inherit R808.
        UserSession.currentRoom = null;
    }

    @Test
    public void topicSongPickedFromTheRoomHubReachesTheServer() throws Exception {
        signIn();
        bindRoom();
        // Two topics are served. The page opens on the first, tid 5, which is why its title reads
        // Love songs.
        serve("topic", "{\"code\":100,\"body\":[{\"tid\":5,\"name\":\"Love songs\"},{\"tid\":6,\"name\":\"Rock\"}]}");
        serve("topicDetail", "{\"code\":100,\"body\":[{\"sid\":\"s77\",\"songName\":\"Moon River\",\"singer\":\"Andy\"}]}");
        serve("reqSong", "{\"code\":100}");
        RoomMainActivity room = Robolectric.buildActivity(RoomMainActivity.class).setup().get();
        settle(10);
        // The room hub's search entry starts the main song page. Its intent is checked and then
        // used to build that page.
        room.findViewById(R.id.activity_room_search_mTxt).performClick();
        Intent next = started(room);
        assertEquals(SelectSongMainActivity.class.getName(), next.getComponent().getClassName());
        SelectSongMainActivity select = Robolectric.buildActivity(SelectSongMainActivity.class, next).setup().get();
        // topicDetail is requested on open, without any tap, for the opening topic.
        awaitCall("topicDetail");
        settle(10);
        View root = select.getWindow().getDecorView();
        View row = (View) findText(root, "Moon River").getParent();
        // The row's sli_inc view is either absent or not a TextView in this list.
        assertFalse(row.findViewById(R.id.sli_inc) instanceof TextView);
        row.findViewById(R.id.sli_request_button).performClick();
        awaitCall("reqSong");
        // Only the prefix toplist_ of songCategory is fixed here. The rest of that value is not
        // asserted.
        assertTrue(calls().contains("reqSong\t{\"appVersion\":\"1.0\",\"body\":{\"ktvCode\":\"k7\",\"songCategory\":\"toplist_"));
        // type 0 is what an order from this row sends. The song menu's top row sends type 1, as in
        // the top test below.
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
        // Page 0 of the pager is the history list, and switching to it triggers the songHistory
        // request.
        pager.setCurrentItem(0);
        awaitCall("songHistory");
        settle(10);
        assertEquals(select.getString(R.string.label_history_select_song), select.titleLabel.getText().toString());
        View row = (View) findText(pager, "Old Song").getParent();
        // The count of 3 is formatted into the history_sing_count string, the same way the row
        // does it.
        assertEquals(String.format(select.getString(R.string.history_sing_count), 3), ((TextView) row.findViewById(R.id.sli_time_tv)).getText().toString());
    }

    @Test
    public void textSearchFromTheSongPageFindsAndOrdersASong() throws Exception {
        signIn();
        bindRoom();
        serve("topic", "{\"code\":100,\"body\":[{\"tid\":5,\"name\":\"Love songs\"}]}");
        serve("searchSong", "{\"code\":100,\"body\":[{\"sid\":\"s31\",\"songName\":\"Yesterday\",\"singer\":\"Beatles\"},"
                + "{\"sid\":\"s32\",\"songName\":\"Help\",\"singer\":\"Beatles\"}]}");
        serve("reqSong", "{\"code\":100}");
        SelectSongMainActivity select = Robolectric.buildActivity(SelectSongMainActivity.class).setup().get();
        settle(10);
        // The page's right title-bar container opens the text search screen.
        select.rightContainer.performClick();
        TextSearchSongActivity search = Robolectric.buildActivity(TextSearchSongActivity.class, started(select)).setup().get();
        settle(5);
        EditText input = search.findViewById(R.id.edt_search_keyword);
        input.setText("yester");
        // Acts as the keyboard's search key, which is what starts the query.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitCall("searchSong");
        settle(10);
        View row = (View) findText(search.getWindow().getDecorView(), "Yesterday").getParent();
        row.findViewById(R.id.id_song_action).performClick();
        awaitCall("reqSong");
        // The text search sends page as the number 1. The voice searches further down send it as
        // the string "1".
        assertTrue(calls().contains("searchSong\t{\"appVersion\":\"1.0\",\"body\":{\"ktvCode\":\"k7\",\"roomCode\":\"R808\",\"page\":1,\"text\":\"yester\"}"));
        assertTrue(calls().contains("reqSong\t{\"appVersion\":\"1.0\",\"body\":{\"ktvCode\":\"k7\",\"songCategory\":\"text_search_song\",\"roomCode\":\"R808\",\"type\":0,\"sid\":\"s31\"}"));
        settle(10);
        // After a successful order the row's action button is disabled, so the same song cannot be
        // ordered twice.
        assertFalse(row.findViewById(R.id.id_song_action).isEnabled());
        // The ordered song's row, reused for the next song, lets that song be ordered.
        ListView results = (ListView) row.getParent();
        // Binds the next result, Help, into the same row view, as list recycling would.
        results.getAdapter().getView(results.getPositionForView(row) + 1, row, results);
        assertTrue(row.findViewById(R.id.id_song_action).isEnabled());
    }

    @Test
    public void searchHistoryShowsAfterTheFieldIsClearedSearchesAgainAndItsLastRowClearsIt() throws Exception {
        serve("searchSong", "{\"code\":100,\"body\":[{\"sid\":\"s31\",\"songName\":\"Yesterday\",\"singer\":\"Beatles\"}]}");
        TextSearchSongActivity search = Robolectric.buildActivity(TextSearchSongActivity.class).setup().get();
        settle(5);
        EditText input = search.findViewById(R.id.edt_search_keyword);
        input.setText("yester");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitCall("searchSong");
        // Clearing the keyword swaps the results for the saved search history, in the same list.
        search.findViewById(R.id.iv_clear_keyword).performClick();
        settle(2);
        ListView list = search.findViewById(R.id.my_friend_list);
        TextView history = findText(list, "yester");
        // Only the change in piece count matters: each further logged searchSong call adds one
        // piece.
        int searches = calls().split("searchSong\t").length;
        // Tapping the history entry yester must run that search again.
        list.performItemClick(history, list.getPositionForView(history), 0);
        // Waits up to 100 rounds for one more searchSong call than before the tap.
        for (int i = 0; i < 100 && calls().split("searchSong\t").length == searches; i++) {
            settle(2);
        }
        assertEquals(searches + 1, calls().split("searchSong\t").length);
        settle(10);
        search.findViewById(R.id.iv_clear_keyword).performClick();
        settle(2);
        // The history list ends with a clear-history row.
        TextView clear = findText(list, search.getString(R.string.clear_search_history));
        list.performItemClick(clear, list.getPositionForView(clear), 0);
        settle(2);
        assertNull(findText(list, "yester"));
        // The history is kept in the remember_table preferences, which must be empty after
        // clearing.
        assertTrue(search.getSharedPreferences("remember_table", 0).getAll().isEmpty());
    }

    @Test
    public void emptySearchSendsNothing() throws Exception {
        TextSearchSongActivity search = Robolectric.buildActivity(TextSearchSongActivity.class).setup().get();
        settle(5);
        ((EditText) search.findViewById(R.id.edt_search_keyword)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(10);
        assertFalse(calls().contains("searchSong"));
    }

    @Test
    public void voiceSearchFromTheTextSearchSearchesTheRecognisedText() throws Exception {
        signIn();
        bindRoom();
        serve("searchSong", "{\"code\":100,\"body\":[{\"sid\":\"s31\",\"songName\":\"Yesterday\",\"singer\":\"Beatles\"}]}");
        // The recognised text is given to speech recognition through this system property.
        System.setProperty("stubs.speech.text", "yesterday");
        try {
            TextSearchSongActivity text = Robolectric.buildActivity(TextSearchSongActivity.class).setup().get();
            settle(5);
            ((NewSongSearchFragment) text.getSupportFragmentManager().findFragmentById(R.id.ac_frg_container)).rightButton.performClick();
            VoiceSearchSongActivity voice = Robolectric.buildActivity(VoiceSearchSongActivity.class, started(text)).setup().get();
            settle(5);
            Thread.sleep(600); // the mic takes no tap within half a second of the last one
            voice.findViewById(R.id.iv_search).performClick();
            awaitCall("searchSong");
            settle(10);
            // page goes as the string "1" here, and text is the recognised word.
            assertTrue(calls().contains("searchSong\t{\"appVersion\":\"1.0\",\"body\":{\"ktvCode\":\"k7\",\"roomCode\":\"R808\",\"page\":\"1\",\"text\":\"yesterday\"}"));
            assertNotNull(findText(voice.findViewById(R.id.lv_voice_select_song), "Yesterday"));
        } finally {
            System.clearProperty("stubs.speech.text");
        }
    }

    @Test
    public void voiceSearchWithNothingRecognisedSaysSoAndSearchesNothing() throws Exception {
        // No speech property is set, so recognition yields nothing.
        VoiceSearchSongActivity voice = Robolectric.buildActivity(VoiceSearchSongActivity.class).setup().get();
        settle(5);
        Thread.sleep(600);
        voice.findViewById(R.id.iv_search).performClick();
        settle(10);
        // With nothing recognised, the screen shows voice_request_fail and logs no search.
        assertEquals(voice.getString(R.string.voice_request_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(calls().contains("searchSong"));
    }

    @Test
    public void eachRecognitionResultReachesTheListenerWithItsOwnCodeAndText() throws Exception {
        final java.util.List<String> heard = new java.util.ArrayList<String>();
        // The listener records each result as its error code and text, separated by a space.
        com.iflytek.speech.RecognizerCallback listener = new com.iflytek.speech.RecognizerCallback() {
            public void onBegin() { }
            public void onResult(java.util.ArrayList<byte[]> result, int errorCode, int flag, int totalFlag, String pgsResult) {
                heard.add(errorCode + " " + pgsResult);
            }
            public void onError(com.iflytek.speech.SpeechError error) { }
            public void onVolumeChanged() { }
        };
        // The proxy wraps the listener with a null first argument. Results come from another
        // thread, which is joined before the check.
        final com.iflytek.speech.ListenerProxy proxy = new com.iflytek.speech.ListenerProxy(null, listener);
        Thread engine = new Thread(new Runnable() {
            public void run() {
                proxy.onResult(new java.util.ArrayList<byte[]>(), 0, 0, 2, "yes");
                // The second result has error code 5 and flag 1 of a total of 2. Each result must
                // keep its own code and text when it reaches the listener.
                proxy.onResult(new java.util.ArrayList<byte[]>(), 5, 1, 2, "yesterday");
            }
        });
        engine.start();
        engine.join();
        // Runs the main looper once the engine thread has finished, before the list is compared.
        settle(2);
        // Both results arrive in the order they were raised: "0 yes" and then "5 yesterday".
        assertEquals(java.util.Arrays.asList("0 yes", "5 yesterday"), heard);
    }

    @Test
    public void pickFromTheSongMenuOfASungSongReachesTheServer() throws Exception {
        serve("reqSong", "{\"code\":100}");
        // canSing 1 lets the song through to a reqSong request.
        pickFromSungSongMenu("{\"sid\":\"s5\",\"songName\":\"Blue Sky\",\"singer\":\"Ann\",\"canSing\":1}", R.string.ps_menu_pick);
        awaitCall("reqSong");
        // The menu order carries no songCategory, unlike orders made from the song lists.
        assertTrue(calls().contains("reqSong\t{\"appVersion\":\"1.0\",\"body\":{\"ktvCode\":\"k7\",\"roomCode\":\"R808\",\"type\":0,\"sid\":\"s5\"}"));
    }

    @Test
    public void songTheRoomCannotSingIsNotPickedAndTheServerReasonShows() throws Exception {
        // canSing 0 stops the order. cannotSingMessage is shown as the toast text.
        pickFromSungSongMenu("{\"sid\":\"s5\",\"songName\":\"Blue Sky\",\"canSing\":0,\"cannotSingMessage\":\"Not in this KTV\"}", R.string.ps_menu_pick);
        assertEquals("Not in this KTV", ShadowToast.getTextOfLatestToast());
        assertFalse(calls().contains("reqSong"));
    }

    @Test
    public void scoreSingerListOpensTheSingersSongsAndOrdersOneForScoring() throws Exception {
        signIn();
        bindRoom();
        serve("singerList", "{\"code\":100,\"body\":[{\"singerName\":\"Jay\",\"pic\":\"\"}]}");
        serve("searchSong", "{\"code\":100,\"body\":[{\"sid\":\"s40\",\"songName\":\"Rice Field\",\"singer\":\"Jay\",\"difficulty\":2}]}");
        serve("reqSong", "{\"code\":100}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectSongScoreActivity.class);
        // The category extra marks this as the score picker, which adds canEvaluating to searches
        // and uses the evaluating songCategory.
        intent.putExtra("songCategory", new ReqScoreCategory());
        SelectSongScoreActivity score = Robolectric.buildActivity(SelectSongScoreActivity.class, intent).setup().get();
        awaitCall("singerList");
        ListView singers = score.findViewById(R.id.song_lv);
        singers.setSelection(0); // the list may keep its load-more footer in view: scroll to the top
        settle(2);
        View jay = findText(singers, "Jay");
        singers.performItemClick(jay, singers.getPositionForView(jay), 0);
        // Tapping a singer records an intent for that singer's song list, built here.
        SongListBySingerActivity songs = Robolectric.buildActivity(SongListBySingerActivity.class, started(score)).setup().get();
        awaitCall("searchSong");
        settle(10);
        View row = (View) findText(songs.getWindow().getDecorView(), "Rice Field").getParent();
        row.findViewById(R.id.id_song_action).performClick();
        awaitCall("reqSong");
        // The singer's name is sent as the search text, with canEvaluating "1".
        assertTrue(calls().contains("searchSong\t{\"appVersion\":\"1.0\",\"body\":{\"ktvCode\":\"k7\",\"roomCode\":\"R808\",\"canEvaluating\":\"1\",\"page\":1,\"text\":\"Jay\"}"));
        assertTrue(calls().contains("reqSong\t{\"appVersion\":\"1.0\",\"body\":{\"ktvCode\":\"k7\",\"songCategory\":\"evaluating\",\"roomCode\":\"R808\",\"type\":0,\"sid\":\"s40\"}"));
    }

    @Test
    public void olderSongHomeScorePageOpensASingersSongs() throws Exception {
        signIn();
        bindRoom();
        serve("singerList", "{\"code\":100,\"body\":[{\"singerName\":\"Jay\",\"pic\":\"\"}]}");
        serve("searchSong", "{\"code\":100,\"body\":[{\"sid\":\"s40\",\"songName\":\"Rice Field\",\"singer\":\"Jay\"}]}");
        XMSelectSongActivity home = Robolectric.buildActivity(XMSelectSongActivity.class).setup().get();
        settle(5);
        // On the older home the score icon shows the singer list in place, with no new screen.
        home.findViewById(R.id.pick_area_iv_score).performClick();
        awaitCall("singerList");
        ListView singers = find(home.getWindow().getDecorView(), ListView.class);
        singers.setSelection(0);
        settle(2);
        View jay = findText(singers, "Jay");
        singers.performItemClick(jay, singers.getPositionForView(jay), 0);
        awaitCall("searchSong");
        assertNotNull(findText(home.getWindow().getDecorView(), "Rice Field"));
        // The tapped singer's name becomes the search text.
        assertTrue(calls().contains("\"text\":\"Jay\""));
    }

    @Test
    public void olderSongHomeShowsSungSongsAndTopicSongs() throws Exception {
        signIn();
        bindRoom();
        serve("songHistory", "{\"code\":100,\"body\":[{\"sid\":\"s9\",\"songName\":\"Old Song\",\"onSongCount\":3}]}");
        serve("topic", "{\"code\":100,\"body\":[{\"tid\":5,\"name\":\"Love songs\"}]}");
        serve("topicDetail", "{\"code\":100,\"body\":[{\"sid\":\"s77\",\"songName\":\"Moon River\"}]}");
        XMSelectSongActivity home = Robolectric.buildActivity(XMSelectSongActivity.class).setup().get();
        settle(5);
        // The history button loads the sung songs into the fragment container.
        home.findViewById(R.id.id_button_history).performClick();
        awaitCall("songHistory");
        View container = home.findViewById(R.id.layout_fragment_container);
        assertNotNull(findText(container, "Old Song"));
        // The container is expected to fill its parent's full height.
        assertEquals(((View) container.getParent()).getHeight(), container.getHeight());

        // A fresh home is built so the topic check starts from the screen's default state.
        home = Robolectric.buildActivity(XMSelectSongActivity.class).setup().get();
        settle(5);
        home.findViewById(R.id.id_button_topic).performClick();
        awaitCall("topic");
        // refreshableView is the ListView inside the pull-to-refresh wrapper. The adapter items
        // are TopicItem objects holding the topic.
        ListView topics = (ListView) ((PullToRefreshListView) home.findViewById(R.id.topic_list)).refreshableView;
        assertEquals("Love songs", ((TopicItem) topics.getAdapter().getItem(0)).topic.name);
        // Clicks the first topic by position alone, with no view, which starts topicDetail for tid
        // 5.
        topics.performItemClick(null, 0, 0);
        awaitCall("topicDetail");
        assertNotNull(findText(home.getWindow().getDecorView(), "Moon River"));
        assertTrue(calls().contains("\"tid\":5"));
    }

    @Test
    public void olderSongHomeSearchFindsAndOrdersASong() throws Exception {
        signIn();
        bindRoom();
        serve("songListByText", "{\"code\":100,\"body\":[{\"sid\":\"s31\",\"songName\":\"Yesterday\",\"singer\":\"Beatles\"}]}");
        serve("reqSong", "{\"code\":100}");
        XMSelectSongActivity home = Robolectric.buildActivity(XMSelectSongActivity.class).setup().get();
        settle(5);
        // A touch-down on the search box opens the search input.
        home.findViewById(R.id.edit_search_content).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        settle(5);
        EditText input = home.findViewById(R.id.song_search_input);
        input.setText("yester");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitCall("songListByText");
        View row = (View) findText(home.getWindow().getDecorView(), "Yesterday").getParent();
        row.findViewById(R.id.id_song_action).performClick();
        awaitCall("reqSong");
        // The older home searches through songListByText rather than searchSong, with the same
        // body fields.
        assertTrue(calls().contains("songListByText\t{\"appVersion\":\"1.0\",\"body\":{\"ktvCode\":\"k7\",\"roomCode\":\"R808\",\"page\":1,\"text\":\"yester\"}"));
        assertTrue(calls().contains("\"songCategory\":\"text_search_song\",\"roomCode\":\"R808\",\"type\":0,\"sid\":\"s31\""));
    }

    @Test
    public void olderSongHomeVoiceSearchSearchesTheRecognisedText() throws Exception {
        signIn();
        bindRoom();
        serve("searchSong", "{\"code\":100,\"body\":[{\"sid\":\"s31\",\"songName\":\"Yesterday\",\"singer\":\"Beatles\"}]}");
        System.setProperty("stubs.speech.text", "yesterday");
        try {
            XMSelectSongActivity home = Robolectric.buildActivity(XMSelectSongActivity.class).setup().get();
            settle(5);
            // The header's voice button opens the voice panel, and voice_button starts
            // recognition.
            home.findViewById(R.id.id_select_song_header_btn_voice_choose).performClick();
            settle(5);
            home.findViewById(R.id.voice_button).performClick();
            awaitCall("searchSong");
            assertTrue(calls().contains("searchSong\t{\"appVersion\":\"1.0\",\"body\":{\"ktvCode\":\"k7\",\"roomCode\":\"R808\",\"page\":\"1\",\"text\":\"yesterday\"}"));
            assertNotNull(findText(home.findViewById(R.id.voice_song_list), "Yesterday"));
        } finally {
            System.clearProperty("stubs.speech.text");
        }
    }

    @Test
    public void whoSangASongListsItsSingersAndOpensOne() throws Exception {
        signIn();
        bindRoom();
        // The list field is a JSON array sent as a string, so its quotes are escaped twice in this
        // literal.
        serve("singHistory", "{\"code\":100,\"body\":{\"list\":\"[{\\\"uid\\\":77,\\\"avatar\\\":\\\"\\\"}]\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingHistoryFragmentActivity.class);
        intent.putExtra("sid", "s5");
        intent.putExtra("songname", "Blue Sky");
        intent.putExtra("isSongScoreType", true);
        SingHistoryFragmentActivity who = Robolectric.buildActivity(SingHistoryFragmentActivity.class, intent).setup().get();
        awaitCall("singHistory");
        assertTrue(calls().contains("\"sid\":\"s5\""));
        ListView list = find(who.getWindow().getDecorView(), ListView.class);
        // Clicks the first visible row. Its uid 77 must reach the user centre intent.
        list.performItemClick(list.getChildAt(0), list.getFirstVisiblePosition(), 0);
        Intent user = started(who);
        assertEquals(TaUserCenterActivity.class.getName(), user.getComponent().getClassName());
        assertEquals(77, user.getIntExtra("uid", 0));
    }

    @Test
    public void memberSearchSendsTheKeywordAndListsTheMembers() throws Exception {
        signIn();
        serve("groupMemSearch", "{\"code\":100,\"body\":[{\"uid\":3,\"username\":\"Ann Lee\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchMemberActivity.class);
        // existedMembers is given as 2 but is not part of the request checked below.
        intent.putExtra("existedMembers", 2);
        SearchMemberActivity search = Robolectric.buildActivity(SearchMemberActivity.class, intent).setup().get();
        settle(5);
        search.searchInput.setText("Ann");
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitCall("groupMemSearch");
        // The member search sends page 1 and the typed keyword only, with no room fields.
        assertTrue(calls().contains("groupMemSearch\t{\"appVersion\":\"1.0\",\"body\":{\"page\":1,\"keyWord\":\"Ann\"}"));
        assertNotNull(findText(search.resultList, "Ann Lee"));
    }

    @Test
    public void topFromTheSongMenuOrdersTheSongToTheTop() throws Exception {
        serve("reqSong", "{\"code\":100}");
        pickFromSungSongMenu("{\"sid\":\"s5\",\"songName\":\"Blue Sky\",\"canSing\":1}", R.string.ps_menu_peak);
        awaitCall("reqSong");
        // The top row sends type 1 where the pick row sends type 0. Everything else in the body is
        // the same.
        assertTrue(calls().contains("reqSong\t{\"appVersion\":\"1.0\",\"body\":{\"ktvCode\":\"k7\",\"roomCode\":\"R808\",\"type\":1,\"sid\":\"s5\"}"));
    }

    @Test
    public void olderSongHomeSingerTypeListsItsSingersAndOrdersASingersSong() throws Exception {
        signIn();
        bindRoom();
        serve("singerList", "{\"code\":100,\"body\":[{\"singerName\":\"Faye\",\"pic\":\"\"}]}");
        serve("searchSong", "{\"code\":100,\"body\":[{\"sid\":\"s50\",\"songName\":\"Red Bean\",\"singer\":\"Faye\"}]}");
        serve("reqSong", "{\"code\":100}");
        XMSelectSongActivity home = Robolectric.buildActivity(XMSelectSongActivity.class).setup().get();
        settle(5);
        home.findViewById(R.id.id_button_singer).performClick();
        settle(5);
        // The women button's label text is sent as the singerList type.
        home.findViewById(R.id.singer_women).performClick();
        awaitCall("singerList");
        assertTrue(calls().contains("singerList\t{\"appVersion\":\"1.0\",\"body\":{\"ktvCode\":\"k7\",\"roomCode\":\"R808\",\"page\":1,\"type\":\"" + home.getString(R.string.singer_women) + "\"}"));
        ListView singers = home.findViewById(R.id.search_singer_list);
        singers.setSelection(0);
        settle(2);
        View faye = findText(singers, "Faye");
        singers.performItemClick(faye, singers.getPositionForView(faye), 0);
        awaitCall("searchSong");
        View row = (View) findText(home.getWindow().getDecorView(), "Red Bean").getParent();
        row.findViewById(R.id.id_song_action).performClick();
        awaitCall("reqSong");
        // Orders from a singer's songs on the older home use the singer songCategory.
        assertTrue(calls().contains("reqSong\t{\"appVersion\":\"1.0\",\"body\":{\"ktvCode\":\"k7\",\"songCategory\":\"singer\",\"roomCode\":\"R808\",\"type\":0,\"sid\":\"s50\"}"));
    }

    @Test
    public void olderSongSelectionScreenShowsTheRoomsKtvAndOpensIt() throws Exception {
        signIn();
        // bindRoom returns the bound room, so its KTV name can be set in place.
        bindRoom().ktvName = "Star KTV";
        UserSession.currentRoom.ktvid = 12;
        SelectSongFragmentActivity select = Robolectric.buildActivity(SelectSongFragmentActivity.class).setup().get();
        settle(5);
        TextView ktv = findText(select.getWindow().getDecorView(), "Star KTV");
        // A height above 0 means the KTV name was laid out and is visible.
        assertTrue(ktv.getHeight() > 0);
        ktv.performClick();
        Intent detail = started(select);
        assertEquals(KtvDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The KTV detail intent carries the room's ktvid 12 as its id extra.
        assertEquals(12, detail.getIntExtra("id", 0));
    }

    /** Opens the song menu of the sung song "Blue Sky" in the room's song page and taps the row with the given word. */
    private void pickFromSungSongMenu(String song, int menuRow) throws Exception {
        signIn();
        bindRoom();
        // The given song JSON is served as the only sung song.
        serve("sungList", "{\"code\":100,\"body\":[" + song + "]}");
        XmNowSongActivity now = Robolectric.buildActivity(XmNowSongActivity.class).setup().get();
        settle(20);
        ViewPager pager = find(now.getWindow().getDecorView(), ViewPager.class);
        // Page 1 of the pager is the sung list, and switching to it triggers sungList.
        pager.setCurrentItem(1);
        awaitCall("sungList");
        settle(10);
        View row = findText(pager, "Blue Sky");
        // The text view sits in a row, and that row sits in the list.
        ListView list = (ListView) row.getParent().getParent();
        int position = list.getPositionForView(row);
        // Converts the adapter position to a child index: position 3 with first visible 2 clicks
        // child 1.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, 0);
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu instanceof PsMenuDialog);
        // The song menu is expected to be a PsMenuDialog with a plain white window background.
        assertEquals(Color.WHITE, ((ColorDrawable) menu.getWindow().getDecorView().getBackground()).getColor());
        ((View) findText(menu.getWindow().getDecorView(), now.getString(menuRow)).getParent()).performClick();
        settle(20);
    }

    /**
     * Runs the looper, its clock moving on, until the service has reached the server stand-in (at
     * most about ten seconds), then a while longer for its answer.
     */
    private void awaitCall(String service) throws Exception {
        // Each round moves the main clock 50 ms and also sleeps 50 ms of real time for work on
        // other threads. At most 200 rounds.
        for (int i = 0; i < 200 && !calls().contains(service + "\t"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // The call being logged does not mean its answer has been applied, hence the extra sleep
        // and settle.
        Thread.sleep(300);
        settle(20);
    }
}
