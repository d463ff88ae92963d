/*
 * Drives the fight-song PK screens, their records and ranking, and the room game list through
 * Robolectric, opening each screen from the one the app reaches it from. Most PK tests go through
 * openArenas, which signs in, binds the room, starts the PK list from a bare host and waits for
 * the arena replies registered with serve. Whether the signed-in user, uid 1001, sits in arena A1
 * decides which buttons and dialogs appear. Every screen built is kept in opened and destroyed
 * after the test, and waits poll the looper up to 100 times for text, requests or toasts.
 */
package com.iflytek.xmmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.iflytek.data.guessgame.GameDataBundle;
import com.iflytek.fightsong.FightSongListActivity;
import com.iflytek.fightsong.FightSongListFragment;
import com.iflytek.fightsong.PKCustomeSelectSongActivity;
import com.iflytek.fightsong.PkShakeActivity;
import com.iflytek.fightsong.pkreocrd.PKRecordListActivity;
import com.iflytek.fightsong.rank.FightSongRankListActivity;
import com.iflytek.fightsong.record.FightRecordListActivity;
import com.iflytek.ui.HomeFragmentActivity;
import com.iflytek.ui.guessgame.GuessGameConfirmActivity;
import com.iflytek.ui.guessgame.GuessGameMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fight-song PK, its records and ranking, and the box games, from the screens the app reaches
 * them from, with the server stand-in answering from this test's folder.
 */
@RunWith(RobolectricTestRunner.class)
public class PkTest extends AppTestBase {

    /**
     * An empty arenaNo means the room has no PK of its own; the list names arenas A1 and A2 for
     * the batch request, fullWinCount 3 fills the title as "净胜3场", and restOfChip lists the room's
     * chips.
     */
    private static final String ARENA_NOS = "{\"code\":100,\"body\":{\"arenaNo\":\"\",\"listVersion\":\"v1\",\"list\":[\"A1\",\"A2\"],"
            + "\"fullWinCount\":3,\"restOfChip\":[{\"name\":\"beer\",\"units\":\"bottles\",\"chipNum\":5,\"chipNumUsed\":2}]}}";

    /** Arena A1 held by the given user, A2 empty. */
    private static String arenas(int userId, String name) {
        // A1's holder has 3 wins and 1 loss, shown as "3胜1负"; passing 1001 makes the signed-in
        // user the holder, which turns the row's buttons into leave actions and makes starting a
        // new PK ask first.
        return "{\"code\":100,\"body\":[{\"arenaNo\":\"A1\",\"songName\":\"Moon River\",\"users\":[{\"userId\":" + userId
                + ",\"username\":\"" + name + "\",\"roomCode\":\"R100\",\"winCount\":3,\"lostCount\":1}]},{\"arenaNo\":\"A2\",\"songName\":\"Yesterday\",\"users\":[]}]}";
    }

    /** The PK list as the room hub opens it, after its arenas came. */
    private FightSongListActivity openArenas() throws Exception {
        signIn();
        bindRoom();
        Activity hub = Robolectric.buildActivity(Activity.class).setup().get();
        FightSongListActivity.startDefault(hub);
        ActivityController<FightSongListActivity> controller = Robolectric.buildActivity(FightSongListActivity.class, started(hub)).setup();
        // Kept so closeScreens destroys it after the test.
        opened.add(controller);
        FightSongListActivity list = controller.get();
        // The list is ready once A1's song from the batch reply is shown.
        waitFor(list, "Moon River");
        return list;
    }

    /** Screens of this test, closed after it so their fragments leave the app's event buses. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            // Runs the normal pause, stop and destroy order on each screen built.
            controller.pause().stop().destroy();
        }
    }

    /**
     * Same polling as in MvTest but from an activity's window; it returns null when the words
     * never show.
     */
    protected static View waitFor(Activity activity, String words) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        for (int i = 0; i < 100 && findText(root, words) == null; i++) {
            settle(1);
        }
        return findText(root, words);
    }

    /**
     * Polls the request log the same way, since requests sent from clicks may be logged after the
     * click returns.
     */
    private boolean waitForCall(String words) throws Exception {
        for (int i = 0; i < 100 && !calls().contains(words); i++) {
            settle(1);
        }
        return calls().contains(words);
    }

    @Test
    public void arenasShowWithTheUsersChips() throws Exception {
        serve("getPkArenaNoList", ARENA_NOS);
        serve("getBatchPkArenaInfo", arenas(7, "Lily"));
        FightSongListActivity list = openArenas();
        View root = list.getWindow().getDecorView();
        assertNotNull(findText(root, "3胜1负"));
        // One adapter item per arena number in the list, A1 and A2.
        assertEquals(2, FightSongListActivity.getFragment(list).getAdapter().getCount());
        assertEquals("净胜3场", list.pkTitleText.getText().toString());
        // The batch request carries the arena numbers in list order.
        assertTrue(calls(), calls().contains("getBatchPkArenaInfo\t{\"appVersion\":\"1.0\",\"body\":{\"arenaNos\":[\"A1\",\"A2\"]}"));
    }

    @Test
    public void myRoomsPkShowsOnTheArenaCardAndOpensItsShakePage() throws Exception {
        // Giving the room its own arena, P7, makes the list fetch that arena with getPkArenaInfo
        // and show its song and opponent on the arena card.
        serve("getPkArenaNoList", ARENA_NOS.replace("\"arenaNo\":\"\"", "\"arenaNo\":\"P7\""));
        serve("getBatchPkArenaInfo", arenas(7, "Lily"));
        serve("getPkArenaInfo", "{\"code\":100,\"body\":{\"arenaNo\":\"P7\",\"songName\":\"Hey Jude\",\"pking\":true,\"users\":["
                + "{\"userId\":1001,\"username\":\"Tester\",\"roomCode\":\"R808\"},{\"userId\":8,\"username\":\"Bob\",\"roomCode\":\"R909\"}]}}");
        FightSongListActivity list = openArenas();
        assertNotNull(waitFor(list, "Hey Jude"));
        assertNotNull(findText(list.getWindow().getDecorView(), "Bob"));
        assertTrue(calls(), calls().contains("getPkArenaInfo\t{\"appVersion\":\"1.0\",\"body\":{"));
        assertTrue(calls(), calls().contains("\"P7\""));

        list.findViewById(R.id.arena_card).performClick();
        Intent shake = started(list);
        assertEquals(PkShakeActivity.class.getName(), shake.getComponent().getClassName());
        // The key of P7 in the extras is not fixed here, so every extra value is searched.
        assertTrue(shake.getExtras().keySet().stream().map(key -> shake.getExtras().get(key)).anyMatch("P7"::equals));
    }

    @Test
    public void takingASeatSelectsTheArena() throws Exception {
        serve("getPkArenaNoList", ARENA_NOS);
        serve("getBatchPkArenaInfo", arenas(7, "Lily"));
        serve("selectArenaForPk", "{\"code\":100}");
        FightSongListActivity list = openArenas();
        View row = (View) waitFor(list, "Moon River").getParent();
        row.findViewById(R.id.fightsong_item_ready).performClick();
        // k7 and R808 come from bindRoom and A1 is the tapped row's arena.
        assertTrue(calls(), waitForCall("selectArenaForPk\t{\"appVersion\":\"1.0\",\"body\":{\"ktvCode\":\"k7\",\"roomCode\":\"R808\",\"arenaNo\":\"A1\"}"));
    }

    @Test
    public void leavingMyArenaAsksThenQuits() throws Exception {
        serve("getPkArenaNoList", ARENA_NOS);
        serve("getBatchPkArenaInfo", arenas(1001, "Tester"));
        serve("quitArenaForPk", "{\"code\":100}");
        FightSongListActivity list = openArenas();
        View row = (View) waitFor(list, "Moon River").getParent();
        // For a row the signed-in user holds, action1 is leave, and it asks before sending
        // quitArenaForPk.
        row.findViewById(R.id.fightsong_item_action1).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNotNull(findText(ask.getWindow().getDecorView(), "确定取消该斗歌吗?"));
        ask.findViewById(R.id.dialog_confirm).performClick();
        assertTrue(calls(), waitForCall("quitArenaForPk\t{\"appVersion\":\"1.0\",\"body\":{\"ktvCode\":\"k7\",\"roomCode\":\"R808\",\"arenaNo\":\"A1\"}"));
    }

    @Test
    public void startingAPkPicksAHotSong() throws Exception {
        serve("getPkArenaNoList", ARENA_NOS);
        serve("getBatchPkArenaInfo", arenas(7, "Lily"));
        serve("getHotSongListForPk", "{\"code\":100,\"body\":[{\"sid\":\"s9\",\"songName\":\"Hey Jude\",\"singer\":\"Beatles\"}]}");
        serve("selectSongForPk", "{\"code\":100}");
        FightSongListActivity list = openArenas();
        // The start button sits in the list fragment's footer.
        FightSongListFragment.getFooter(FightSongListActivity.getFragment(list)).rootView.findViewById(R.id.button).performClick();
        Intent pick = started(list);
        assertEquals(PKCustomeSelectSongActivity.class.getName(), pick.getComponent().getClassName());
        ActivityController<PKCustomeSelectSongActivity> controller = Robolectric.buildActivity(PKCustomeSelectSongActivity.class, pick).setup();
        opened.add(controller);
        View song = (View) waitFor(controller.get(), "Hey Jude").getParent();
        ListView songs = find(controller.get().getWindow().getDecorView(), ListView.class);
        // The song list must fill the inner content container's height.
        assertEquals(controller.get().findViewById(R.id.inner_content_container).getHeight(), songs.getHeight());
        song.findViewById(R.id.sli_request_button).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNotNull(findText(ask.getWindow().getDecorView(), "确认发起斗歌？"));
        ask.findViewById(R.id.dialog_confirm).performClick();
        // The confirmed song's sid, s9, is sent as songId with the room's codes.
        assertTrue(calls(), waitForCall("selectSongForPk\t{\"appVersion\":\"1.0\",\"body\":{\"ktvCode\":\"k7\",\"roomCode\":\"R808\",\"songId\":\"s9\"}"));
    }

    @Test
    public void todaysRecordsOpenFromTheArenaList() throws Exception {
        serve("getPkArenaNoList", ARENA_NOS);
        serve("getBatchPkArenaInfo", arenas(7, "Lily"));
        serve("getPkRecordListOfToday", "{\"code\":100,\"body\":[{\"songName\":\"Moon River\",\"createAt\":\"20:15\",\"winner\":7,"
                + "\"users\":[{\"userId\":7,\"username\":\"Lily\"},{\"userId\":8,\"username\":\"Bob\"}],\"chips\":[{\"name\":\"beer\",\"units\":\"bottles\",\"chipNum\":2}]}]}");
        FightSongListActivity list = openArenas();
        list.findViewById(R.id.rank_record).performClick();
        ActivityController<PKRecordListActivity> controller = Robolectric.buildActivity(PKRecordListActivity.class, started(list)).setup();
        opened.add(controller);
        assertNotNull(waitFor(controller.get(), "斗歌歌曲《Moon River》"));
        // The chip line joins chipNum, units and name with no spaces: 2, bottles and beer give
        // "赢得2bottlesbeer".
        assertNotNull(findText(controller.get().getWindow().getDecorView(), "赢得2bottlesbeer"));
        // Today's records are requested from page 1 for the bound room.
        assertTrue(calls(), calls().contains("getPkRecordListOfToday\t{\"appVersion\":\"1.0\",\"body\":{\"ktvCode\":\"k7\",\"page\":1,\"roomCode\":\"R808\"}"));
    }

    @Test
    public void rankingOpensFromTheTitleBar() throws Exception {
        serve("getPkArenaNoList", ARENA_NOS);
        serve("getBatchPkArenaInfo", arenas(7, "Lily"));
        serve("getPkRanking", "{\"code\":100,\"body\":[{\"userId\":7,\"username\":\"Lily\",\"winCount\":9,\"lostCount\":2,\"fullWinCount\":7},{\"userId\":8,\"username\":\"Bob\",\"winCount\":4,\"lostCount\":4,\"fullWinCount\":0}]}");
        FightSongListActivity list = openArenas();
        list.rightContainer.performClick();
        ActivityController<FightSongRankListActivity> controller = Robolectric.buildActivity(FightSongRankListActivity.class, started(list)).setup();
        opened.add(controller);
        assertNotNull(waitFor(controller.get(), "Bob"));
        // winCount 9 and lostCount 2 are laid out with fixed spacing as "胜:  9    负:  2".
        assertNotNull(findText(controller.get().getWindow().getDecorView(), "胜:  9    负:  2"));
        assertTrue(calls(), calls().contains("getPkRanking\t{\"appVersion\":\"1.0\",\"body\":{\"page\":1}"));
    }

    @Test
    public void myRecordOpensFromMyAvatar() throws Exception {
        serve("getPkArenaNoList", ARENA_NOS);
        serve("getBatchPkArenaInfo", arenas(7, "Lily"));
        serve("getPkRecordList", "{\"code\":100,\"body\":{\"winCount\":5,\"lostCount\":2,\"fullWinCount\":3,\"records\":[{\"arenaNo\":\"A1\",\"pkNo\":\"P1\",\"Winner\":1001,\"songName\":\"Moon River\",\"sid\":\"s1\",\"singer\":\"Andy\","
                + "\"creator\":{\"userId\":1001,\"username\":\"Tester\",\"ktvCode\":\"k3\",\"roomCode\":\"R303\"},\"challenger\":{\"userId\":7,\"username\":\"Lily\"},\"createAt\":1700000000000}]}}");
        FightSongListActivity list = openArenas();
        list.avatarView.performClick();
        ActivityController<FightRecordListActivity> controller = Robolectric.buildActivity(FightRecordListActivity.class, started(list)).setup();
        opened.add(controller);
        View record = (View) waitFor(controller.get(), "Moon River").getParent();
        // Winner equals the signed-in uid 1001, so the record is marked with "胜".
        assertNotNull(findText(record, "胜"));
        assertTrue(calls(), calls().contains("getPkRecordList\t{\"appVersion\":\"1.0\",\"body\":{\"page\":1}"));

        ListView records = find(controller.get().getWindow().getDecorView(), ListView.class);
        records.performItemClick(record, records.getPositionForView(record), 0);
        Intent shake = started(controller.get());
        assertEquals(PkShakeActivity.class.getName(), shake.getComponent().getClassName());
        List<Object> extras = new ArrayList<>();
        for (String key : shake.getExtras().keySet()) {
            extras.add(shake.getExtras().get(key));
        }
        // Tapping a record opens its PK using the arena number and the creator's ktv and room
        // codes, not the bound room's k7 and R808.
        assertTrue(extras.toString(), extras.containsAll(Arrays.asList("A1", "k3", "R303")));
    }

    /**
     * Field values are strings, including counts and flags, as the nowSong reply carries them.
     */
    private static final String NOW_SONG = "{\"code\":100,\"body\":{\"gameID\":\"g1\",\"recoderid\":\"r5\",\"songID\":\"s9\",\"attendCount\":\"4\","
            + "\"canEvaluating\":\"1\",\"leftSecond\":\"30\",\"referSecond\":\"60\",\"isValid\":\"1\"}}";

    /** The older home's game tab, as a guest taps it. */
    private HomeFragmentActivity openGameTab() throws Exception {
        // Opened without a bound room unless the caller bound one; the game list's request depends
        // on that.
        HomeFragmentActivity home = open(HomeFragmentActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeFragmentActivity.class));
        findText(home.getWindow().getDecorView(), "Games").performClick();
        settle(10);
        return home;
    }

    /** The room's game list, its one game started by the named screen, tapped as a guest does. */
    private Intent openGame(String startPackage) throws Exception {
        signIn();
        bindRoom();
        serve("gamelist", "{\"code\":100,\"body\":{\"gamelist\":[{\"gameID\":\"g1\",\"gameName\":\"Guess the score\",\"gameDesc\":\"Bet on the singer\","
                + "\"gameImage\":\"\",\"attendCount\":4,\"isValid\":1,\"startPackage\":\"" + startPackage + "\"}]}}");
        HomeFragmentActivity home = openGameTab();
        // The row is the parent of the game name's text view and its ListView is the row's parent,
        // so the item click goes through the list as a tap does.
        View row = (View) findText(waitFor(home, "Guess the score"), "Guess the score").getParent();
        ListView games = (ListView) row.getParent();
        games.performItemClick(row, games.getPositionForView(row), 0);
        Intent game = started(home);
        assertEquals(startPackage, game.getComponent().getClassName());
        // The tapped game travels to the next screen as a GameDataBundle keyed by that class's
        // name.
        assertEquals("g1", ((GameDataBundle) game.getSerializableExtra(GameDataBundle.class.getName())).gameId);
        return game;
    }

    @Test
    public void confirmingTheGameAsksForTheSongNowPlaying() throws Exception {
        serve("nowSong", NOW_SONG);
        ActivityController<GuessGameConfirmActivity> confirm = Robolectric.buildActivity(GuessGameConfirmActivity.class,
                openGame(GuessGameConfirmActivity.class.getName())).setup();
        opened.add(confirm);
        GuessGameConfirmActivity.getYesButton(confirm.get()).performClick();
        Intent main = null;
        // GuessGameMainActivity starts only after the nowSong reply, so the started intent is
        // polled.
        for (int i = 0; i < 100 && main == null; i++) {
            settle(1);
            main = started(confirm.get());
        }
        assertEquals(GuessGameMainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("g1", ((GameDataBundle) main.getSerializableExtra(GameDataBundle.class.getName())).gameId);
        // The now-playing song is asked for the bound room, k7 and R808.
        assertTrue(calls(), calls().contains("nowSong\t{\"appVersion\":\"1.0\",\"body\":{\"ktvCode\":\"k7\",\"roomCode\":\"R808\"}"));
    }

    @Test
    public void startingAPkWhileSeatedInAnArenaAsksFirst() throws Exception {
        serve("getPkArenaNoList", ARENA_NOS);
        serve("getBatchPkArenaInfo", arenas(1001, "Tester"));
        FightSongListActivity list = openArenas();
        // The signed-in user holds A1 here, so the footer button asks first and starts nothing
        // yet.
        FightSongListFragment.getFooter(FightSongListActivity.getFragment(list)).rootView.findViewById(R.id.button).performClick();
        assertNull(started(list));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNotNull(findText(ask.getWindow().getDecorView(), "您已加入其他斗歌，不可以不专心哦！"));
        ask.findViewById(R.id.dialog_confirm).performClick();
        // Confirming the dialog opens the song picker anyway.
        assertEquals(PKCustomeSelectSongActivity.class.getName(), started(list).getComponent().getClassName());
    }

    @Test
    public void aSeatTheServerRefusesShowsItsReason() throws Exception {
        serve("getPkArenaNoList", ARENA_NOS);
        serve("getBatchPkArenaInfo", arenas(7, "Lily"));
        // Code 205 is a refusal; its message text is shown as the toast.
        serve("selectArenaForPk", "{\"code\":205,\"message\":\"Arena is full\"}");
        FightSongListActivity list = openArenas();
        View row = (View) waitFor(list, "Moon River").getParent();
        row.findViewById(R.id.fightsong_item_ready).performClick();
        // The refusal toast comes after the reply, so the latest toast is polled until one exists.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            settle(1);
        }
        assertEquals("Arena is full", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theGameListOutsideARoomAsksForOne() throws Exception {
        HomeFragmentActivity home = openGameTab();
        // With no room bound the game tab shows its error view and never requests the game list.
        assertEquals(View.VISIBLE, home.findViewById(R.id.error).getVisibility());
        assertFalse(calls().contains("gamelist"));
    }
}
