/*
 * Drives the start screens and both home screens under Robolectric, with canned answers registered
 * by call name through serve and requests read back through sent and calls. Tests follow handoffs
 * from splash or welcome to a home, then check the new home's city, nearby list and error state,
 * the back key on each home, and the older home's box tabs, game tab, guess game and two side
 * menus. Shared state lives in statics such as UserSession and LocationManager, so several tests
 * set or clear it before a screen opens. openHome asserts that the older home starts on
 * BoxFragment before the test goes on.
 */
package com.iflytek.xmmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.iflytek.baidu.push.BaiduCustomJsonObj;
import com.iflytek.redpack.ui.RedPackListFragmentActivity;
import com.iflytek.ui.HomeFragmentActivity;
import com.iflytek.ui.findfriend.FindFriendActivity;
import com.iflytek.ui.fragment.DiyTalentUserFragment;
import com.iflytek.ui.fragment.menu.BoxFragment;
import com.iflytek.ui.fragment.menu.NearKtvFragment;
import com.iflytek.ui.guessgame.GuessGameConfirmActivity;
import com.iflytek.ui.guessgame.GuessGameMainActivity;
import com.iflytek.ui.guessgame.GuessGameSplashActivity;
import com.iflytek.usr.ui.UserCenterActivity;
import com.iflytek.xmmusic.activitys.ChatActivity;
import com.iflytek.xmmusic.activitys.InputRoomNumberActivity;
import com.iflytek.xmmusic.activitys.SelectCityActivity;
import com.iflytek.xmmusic.activitys.SettingActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import java.time.Duration;

import unnamed.FaceUtils;
import unnamed.LocationManager;
import unnamed.LocationResultListener;
import unnamed.PreferencesCache;
import unnamed.UserSession;
import unnamed.UserSessionManager;

/**
 * The start and the home screens' jobs (the older home's box tabs and side menus included), with the
 * server stand-in on the address res/raw/camera names, answering from this test's folder.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestBase {

    @Test
    public void splashGoesOnToTheHomeScreen() throws Exception {
        // setup runs the activity through create, start and resume, so the splash begins its wait
        // at once.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // Polls up to 100 rounds, settling each time, so a splash that never moves on fails on the
        // null check instead of hanging.
        for (int i = 0; i < 100 && next == null; i++) {
            settle(2);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());
        NewMainActivity home = Robolectric.buildActivity(NewMainActivity.class, next).setup().get();
        // The home is built from the splash's own intent and must have added NewMainFrg under its
        // class name as tag.
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(NewMainFrg.class.getName()).isAdded());
    }

    @Test
    public void chosenCityShowsItsNearbyKtvs() throws Exception {
        // One city with code 340100 and two KTVs; the adapter count of 2 comes from this answer.
        serve("city", "{\"code\":100,\"body\":[{\"cityCode\":\"340100\",\"cityName\":\"Hefei\",\"longitude\":117.2,\"latitude\":31.8}]}");
        serve("nearbyKtv", "{\"code\":100,\"body\":[{\"id\":1,\"ktvCode\":\"k1\",\"name\":\"Star KTV\"},{\"id\":2,\"ktvCode\":\"k2\",\"name\":\"Moon KTV\"}]}");
        ActivityController<NewMainActivity> home = Robolectric.buildActivity(NewMainActivity.class).setup();
        settle(20);

        // Pausing and stopping the home as if covered makes the later newIntent, restart and
        // resume a real return to it.
        home.pause().stop();
        SelectCityActivity select = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        settle(20);
        AdapterView<?> cities = find(select.getWindow().getDecorView(), AdapterView.class);
        // Row 0 is Hefei, the only city; the select screen answers by starting an intent, which is
        // handed back to the home as its new intent.
        cities.performItemClick(cities.getChildAt(0), 0, 0);
        Intent chosen = shadowOf(select).getNextStartedActivity();
        home.newIntent(chosen).restart().resume();
        settle(20);

        NewMainFrg frg = NewMainActivity.getNewMainFrg(home.get());
        assertEquals("Hefei", ((TextView) frg.getView().findViewById(R.id.txv_15)).getText().toString());
        assertEquals(2, NewMainFrg.getAdapter(frg).getCount());
        // The chosen city's code has to appear in some request's text.
        assertTrue(calls().contains("\"cityCode\":\"340100\""));
    }

    @Test
    public void homeShowsItsErrorStateWhenTheServerHasNoAnswer() throws Exception {
        // No answers are registered here, so the main fragment must show its desText hint.
        NewMainActivity home = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        settle(20);
        View hint = NewMainActivity.getNewMainFrg(home).getView().findViewById(R.id.desText);
        assertEquals(View.VISIBLE, hint.getVisibility());
    }

    @Test
    public void serverCodeThatEndsTheRoomClearsTheBoundRoom() throws Exception {
        // Code 109 on nearbyKtv must drop the room that is put straight into UserSession before
        // the home opens.
        serve("nearbyKtv", "{\"code\":109,\"message\":\"room closed\"}");
        RoomInfo room = new RoomInfo();
        room.roomCode = "R808";
        UserSession.currentRoom = room;
        Robolectric.buildActivity(NewMainActivity.class).setup();
        settle(20);
        assertFalse(UserSession.hasRoom());
    }

    @Test
    public void welcomeWithAKnownPlaceSignsInAnonymouslyAndHandsAClickedPushToTheOlderHome() throws Exception {
        serve("anonymousRegister", "{\"code\":100,\"body\":{\"uid\":77,\"utoken\":\"t77\",\"uType\":\"anonymous\"}}");
        serve("appSetting", "{\"code\":100,\"body\":{\"onlineRoomOpen\":true}}");
        // clear2 empties the location state, and the result fed in next gives it a place, Hefei at
        // 340100, so welcome goes home without the city screen.
        LocationManager.getInstance().clear2();
        new LocationResultListener(LocationManager.getInstance()).onLocationResult(117.2, 31.8, "Anhui", "Hefei", "340100");
        BaiduCustomJsonObj push = new BaiduCustomJsonObj();
        push.setKtvcode("k7");

        // The push object goes in under homeluanch, which the older home later passes to its first
        // fragment's arguments.
        WelcomeActivity welcome = open(WelcomeActivity.class, new Intent().putExtra("homeluanch", push));
        sent("anonymousRegister");
        Intent next = null;
        // Up to 50 rounds, each moving the looper clock a second and settling, until welcome has
        // started its next screen.
        for (int i = 0; i < 50 && next == null; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            settle(2);
            next = started(welcome);
        }
        assertEquals(HomeFragmentActivity.class.getName(), next.getComponent().getClassName());
        // onlineRoomOpen true in appSetting comes through as the onlinektvswitch extra.
        assertTrue(next.getBooleanExtra("onlinektvswitch", false));
        // In calls() each request reads as its name, a tab, then its body, so the tab keeps a
        // longer name starting with appSetting from matching.
        assertTrue(calls().contains("appSetting\t"));
        // The anonymous sign-in's uid 77 becomes the session user.
        assertEquals(77, UserSession.currentUser.uid);

        HomeFragmentActivity home = openHome(next);
        assertEquals("k7", ((BaiduCustomJsonObj) shown(home).getArguments().getSerializable("homeluanch")).getKtvcode());
    }

    @Test
    public void welcomeWithoutAPlaceSignsInWithTheSavedAccountAndAsksForTheCityFirst() throws Exception {
        LocationManager.getInstance().clear2();
        // With no place known, welcome signs in with the local account saved in the user_table
        // preferences.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_table", 0).edit()
                .putString("email", "a@b.cn").putString("passwd", "secret").putString("mode", "local").commit();
        WelcomeActivity welcome = open(WelcomeActivity.class, new Intent());
        // No login answer is registered; only the request's email is checked.
        assertTrue(sent("login").contains("\"email\":\"a@b.cn\""));

        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent city = started(welcome);
        assertEquals(SelectCityActivity.class.getName(), city.getComponent().getClassName());
        shadowOf(welcome).receiveResult(city, android.app.Activity.RESULT_OK, new Intent());
        assertEquals(HomeFragmentActivity.class.getName(), started(welcome).getComponent().getClassName());
    }

    @Test
    public void theBackKeyOnEachHomeAsksBeforeClosing() throws Exception {
        NewMainActivity home = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // The new home must show a confirm dialog instead of finishing.
        pressBack(home);
        assertFalse(home.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        HomeFragmentActivity older = openHome(new Intent(RuntimeEnvironment.getApplication(), HomeFragmentActivity.class));
        pressBack(older);
        assertFalse(older.isFinishing());
        // signIn and saveUser come only before MainActivity, the third home checked.
        signIn();
        UserSessionManager.saveUser(UserSession.currentUser);
        MainActivity main = open(MainActivity.class, new Intent());
        pressBack(main);
        assertFalse(main.isFinishing());
    }

    /** The older home as its callers start it: HomeFragmentActivity.start or a plain intent. */
    private HomeFragmentActivity openHome(Intent intent) throws Exception {
        HomeFragmentActivity home = open(HomeFragmentActivity.class, intent);
        // Every older home opened here must start on BoxFragment in the content frame.
        assertTrue(shown(home) instanceof BoxFragment);
        return home;
    }

    private static Fragment shown(HomeFragmentActivity home) {
        // The fragment in R.id.content is the page the left menu switches between.
        return home.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** Taps the row or button with the words in the dialog shown last. */
    private static void tap(String words) {
        // findText gives null when nothing matches, so a missing label fails as a
        // NullPointerException here.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), words).performClick();
    }

    @Test
    public void leavingAGroupOpensTheOlderHomeWithTheBoxTabs() throws Exception {
        signIn();
        // Only the leave path is followed, so a shorter group answer suffices.
        serve("getGroupInfo", "{\"code\":100,\"body\":{\"groupId\":5,\"name\":\"Singers\"}}");
        serve("groupOpt", "{\"code\":100,\"body\":{}}");
        ChatActivity chat = open(ChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("groupId", "5").putExtra("chatType", true));
        sent("getGroupInfo");
        chat.findViewById(R.id.right_btn).performClick();
        tap(chat.getString(R.string.group_menu_leave));
        tap(chat.getString(R.string.dialog_yes_button));
        sent("groupOpt");

        // Leaving the group starts the older home; that intent is opened to check its tabs.
        HomeFragmentActivity home = openHome(started(chat));
        TabWidget tabs = find(home.getWindow().getDecorView(), TabWidget.class);
        // Each name is looked for only inside the TabWidget, so it must be a tab label.
        for (String tab : new String[] {"Interact", "Remote", "Songs", "Games"}) {
            assertNotNull(tab, findText(tabs, tab));
        }
        assertNotNull(findText(home.getWindow().getDecorView(), "Enter room"));
    }

    @Test
    public void theBoxGameTabListsTheRoomsGamesAndStartsTheGuessGame() throws Exception {
        signIn();
        bindRoom();
        // Each game's startPackage holds an activity class name, which is what a click on its row
        // starts.
        serve("gamelist", "{\"code\":100,\"body\":{\"gamelist\":[{\"gameID\":\"g1\",\"gameName\":\"Guess the score\",\"attendCount\":4,"
                + "\"isValid\":1,\"startPackage\":\"" + GuessGameSplashActivity.class.getName() + "\"},{\"gameID\":\"g2\",\"gameName\":\"Sing along\","
                + "\"attendCount\":2,\"isValid\":1,\"startPackage\":\"" + GuessGameConfirmActivity.class.getName() + "\"}]}}");
        // nowSong supplies the round the guess is sent for: record r5, song s9 and an attend count
        // of 4, shown as "4 people are guessing".
        serve("nowSong", "{\"code\":100,\"body\":{\"gameID\":\"g1\",\"recoderid\":\"r5\",\"songID\":\"s9\",\"attendCount\":\"4\","
                + "\"canEvaluating\":\"1\",\"leftSecond\":\"30\",\"referSecond\":\"60\",\"isValid\":\"1\"}}");
        serve("guessscoreservice", "{\"code\":100}");
        HomeFragmentActivity home = openHome(new Intent(RuntimeEnvironment.getApplication(), HomeFragmentActivity.class));
        findText(home.getWindow().getDecorView(), "Games").performClick();
        // The game name's parent is taken as its list row once waitFor has the text on screen.
        View row = (View) findText(waitFor(home, "Guess the score"), "Guess the score").getParent();
        assertNotNull(findText(home.getWindow().getDecorView(), "Sing along"));
        ListView games = (ListView) row.getParent();
        // performItemClick needs the row's adapter position, which getPositionForView gives.
        games.performItemClick(row, games.getPositionForView(row), 0);
        Intent splash = started(home);
        assertEquals(GuessGameSplashActivity.class.getName(), splash.getComponent().getClassName());

        GuessGameSplashActivity screen = open(GuessGameSplashActivity.class, splash);
        // One second on the main looper clock ends the splash and lets it start the main game
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        GuessGameMainActivity game = open(GuessGameMainActivity.class, started(screen));
        waitFor(game, "4 people are guessing");
        game.findViewById(R.id.guess_game_share_countly).performClick();
        // Sharing before a number is picked only shows this toast.
        assertEquals("Pick a number first", ShadowToast.getTextOfLatestToast());
        assertEquals("7", ((TextView) game.findViewById(R.id.guess_number_7)).getText().toString());
        game.findViewById(R.id.guess_number_7).performClick();
        game.findViewById(R.id.guess_game_share_countly).performClick();
        // The request text is the call name, a tab, then JSON whose body carries recordID and
        // gameID from nowSong and the signed-in UID 1001.
        assertTrue(calls(), sent("guessscoreservice").contains("guessscoreservice\t{\"appVersion\":\"1.0\",\"body\":{\"recordID\":\"r5\",\"gameID\":\"g1\",\"UID\":\"1001\""));
        // The picked 7 is sent as scores, with roomCode R808 and songID s9.
        assertTrue(calls(), calls().contains("\"scores\":7,\"roomCode\":\"R808\",\"songID\":\"s9\""));
    }

    @Test
    public void theLeftMenuShowsFromTheTitleAndEachItemShowsItsPage() throws Exception {
        serve("nearbyKtv", "{\"code\":100,\"body\":[{\"id\":1,\"ktvCode\":\"k1\",\"name\":\"Star KTV\"}]}");
        serve("talentUserList", "{\"code\":100,\"body\":[{\"uid\":9,\"username\":\"Top Singer\"}]}");
        HomeFragmentActivity home = openHome(new Intent(RuntimeEnvironment.getApplication(), HomeFragmentActivity.class));
        View menu = HomeFragmentActivity.getLeftMenu(home).getView();
        ListView items = (ListView) menu.findViewById(R.id.menuList);
        assertFalse(menu.isShown());
        // rows and pages pair up: row 1 shows NearKtvFragment, row 2 DiyTalentUserFragment, and
        // row 0 returns to BoxFragment, so the loop ends where it began.
        int[] rows = {1, 2, 0};
        Class<?>[] pages = {NearKtvFragment.class, DiyTalentUserFragment.class, BoxFragment.class};
        for (int i = 0; i < rows.length; i++) {
            // The menu is opened afresh each round because picking an item must hide it.
            home.findViewById(R.id.title_left_image).performClick();
            assertTrue(menu.isShown());
            items.performItemClick(items.getChildAt(rows[i]), rows[i], rows[i]);
            settle(5);
            assertEquals(pages[i], shown(home).getClass());
            assertFalse(menu.isShown());
            // The first two pages load lists; waiting for their names shows the canned nearbyKtv
            // and talentUserList answers reached them.
            if (i == 0) {
                waitFor(home, "Star KTV");
            } else if (i == 1) {
                waitFor(home, "Top Singer");
            }
        }
        home.findViewById(R.id.title_left_image).performClick();
        menu.findViewById(R.id.cityBtn).performClick();
        assertEquals(SelectCityActivity.class.getName(), started(home).getComponent().getClassName());
    }

    @Test
    public void theRightMenuShowsFromTheTitleAndOpensWhatItsItemsOpen() throws Exception {
        signIn();
        HomeFragmentActivity home = openHome(new Intent(RuntimeEnvironment.getApplication(), HomeFragmentActivity.class));
        View menu = HomeFragmentActivity.getRightMenu(home).getView();
        assertFalse(menu.isShown());
        home.findViewById(R.id.title_right_image).performClick();
        settle(1);
        assertTrue(menu.isShown());
        ListView items = (ListView) menu.findViewById(R.id.menu_list);
        // rows and opens pair each item's text with the activity it must start; Tester is the
        // signed-in user's name on the first row.
        String[] rows = {"Tester", "Find friends", "Red packets", "Settings"};
        Class<?>[] opens = {UserCenterActivity.class, FindFriendActivity.class, RedPackListFragmentActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            View row = findText(items, rows[i]);
            // findText returns the text view, so the loop climbs to the view whose parent is the
            // list, the row performItemClick needs.
            while (row.getParent() != items) {
                row = (View) row.getParent();
            }
            items.performItemClick(row, items.getPositionForView(row), 0);
            assertEquals(rows[i], opens[i].getName(), started(home).getComponent().getClassName());
        }
        // A login as another user logs this one out; the home's menu then shows no user.
        FaceUtils.logoutAndNotify(home);
        settle(2);
        // After logout no row holds the user's name, so findText gives null.
        assertNull(findText(items, "Tester"));
    }

    @Test
    public void olderMainScreenShowsTheSignedInUsersDetailAndSendsARoomlessGuestToTheRoomNumber() throws Exception {
        signIn();
        // The session user is stored in PreferencesCache before MainActivity opens; the userDetail
        // name then shows on the second page.
        PreferencesCache.getInstance().saveObject(UserSession.currentUser);
        serve("userDetail", "{\"code\":100,\"body\":{\"uid\":1001,\"username\":\"Singer Lin\",\"fans\":12}}");
        MainActivity main = open(MainActivity.class, new Intent());
        sent("userDetail");
        View decor = main.getWindow().getDecorView();
        // No room is bound here, so interact starts InputRoomNumberActivity instead of the room
        // chat ChatTest reaches with bindRoom.
        decor.findViewById(R.id.btn_interact).performClick();
        assertEquals(InputRoomNumberActivity.class.getName(), started(main).getComponent().getClassName());

        // Page 1 of the pager holds the user's detail and the menu rows.
        find(decor, ViewPager.class).setCurrentItem(1);
        settle(5);
        assertNotNull(findText(decor, "Singer Lin"));
        // the "my" tab's menu rows show their words and can be tapped
        int[] rows = {R.id.lay_login, R.id.lay_mall, R.id.lay_order, R.id.lay_settings};
        String[] words = {"Sign in", "Mall", "My orders", "Settings"};
        for (int i = 0; i < rows.length; i++) {
            View row = decor.findViewById(rows[i]);
            // Each row must have been laid out with a height above zero as well as hold its words.
            assertTrue(words[i], row.getHeight() > 0 && findText(row, words[i]) != null);
        }
        decor.findViewById(R.id.lay_settings).performClick();
        assertEquals(SettingActivity.class.getName(), started(main).getComponent().getClassName());
    }
}
