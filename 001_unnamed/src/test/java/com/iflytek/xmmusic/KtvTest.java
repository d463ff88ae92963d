/*
 * Robolectric tests of the venue screens against the local test server. Each test registers
 * answers with serve, opens a screen either by the click that normally opens it or from an Intent
 * carrying the extras it reads, and then follows the Intents each screen starts. Requests are
 * checked through called, which scans the call log for lines of the form service, tab, body.
 * Answers land after the screen is built, so helpers poll: shown repeats settle plus a 100 ms
 * main-looper idle up to 100 times until a text appears, and other loops wait for counts or
 * enabled states. The @Before switches to touch mode. The @After clears the cached user, header
 * and room so a signed-in session does not leak into the next test.
 */
package com.iflytek.xmmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.navi.activity.NaviStartActivity;
import com.iflytek.common.pagedisplay.AbsPagerList;
import com.iflytek.location.LocationEntity;
import com.iflytek.req.factory.bean.RoomForOrderBean;
import com.iflytek.ui.KtvRankFragmentActivity;
import com.iflytek.ui.NearKtvFragmentActivity;
import com.iflytek.ui.action.KtvActionMainActivity;
import com.iflytek.ui.action.KtvContestDetailActivity;
import com.iflytek.ui.action.KtvContestRankActivity;
import com.iflytek.ui.action.KtvContestScoreSongActivity;
import com.iflytek.ui.action.KtvContestSongActivity;
import com.iflytek.ui.action.ScoreSongListBySingerActivity;
import com.iflytek.xmmusic.activitys.KtvBranchActivity;
import com.iflytek.xmmusic.activitys.KtvBusActivity;
import com.iflytek.xmmusic.activitys.KtvDetailActivity;
import com.iflytek.xmmusic.activitys.KtvDiscountActivity;
import com.iflytek.xmmusic.activitys.KtvPhotoActivity;
import com.iflytek.xmmusic.activitys.UserPhotoActivity;
import com.iflytek.xmmusic.activitys.WebActivity;
import com.iflytek.xmmusic.ktv.KtvRoomActivity;
import com.iflytek.xmmusic.ktv.KtvRoomTabFrg;
import com.iflytek.xmmusic.ktv.RoomSegActivity;
import com.iflytek.xmmusic.xm.login.XMLoginActivity;
import com.torbevo.kalaok.entitys.UserInfo;
import com.iflytek.xmmusic.ktv.KtvEventDetailActivity;
import com.iflytek.xmmusic.ktv.KtvEventFrg;
import com.iflytek.xmmusic.ktv.KtvIntroduceActivity;
import com.iflytek.xmmusic.ktv.KtvIntroduceFrg;
import com.iflytek.xmmusic.ktv.KtvPhotoFrg;
import com.iflytek.xmmusic.ktv.PackgeOrderIntroduceActivity;
import com.iflytek.xmmusic.ktv.reserve.ReserveRoomActivity;
import com.iflytek.xmmusic.ui.main.NewMainActivity;
import com.torbevo.kalaok.entitys.NearbyKtvInfo;
import com.torbevo.kalaok.entitys.PostHeader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import unnamed.BaseDialog;
import unnamed.LocationManager;
import unnamed.PreferencesCache;
import unnamed.UserSession;

/**
 * The KTV venue jobs against the server stand-in: the venue page from a home poster with its
 * photos, activities, phone, navigation and package page; the venue's rooms; the older venue pages.
 */
@RunWith(RobolectricTestRunner.class)
public class KtvTest extends AppTestBase {

    /**
     * Two venues. The first, Star KTV (id 7, code k7), has a phone and two pictures and is the one
     * every test opens. The second has neither. The two entries give the booking screen a list of
     * size 2 with Star KTV at index 0.
     */
    private static final String NEARBY = "{\"code\":100,\"body\":[{\"id\":7,\"ktvCode\":\"k7\",\"name\":\"Star KTV\",\"phone\":\"055112345\","
            + "\"pics\":[\"http://127.0.0.1:18080/files/a.png\",\"http://127.0.0.1:18080/files/b.png\"]},"
            + "{\"id\":8,\"ktvCode\":\"k8\",\"name\":\"Moon KTV\"}]}";

    /**
     * The detail answer for venue 7. Navigation must receive its coordinates, 31.8 and 117.2, and
     * the package header uses its page and logo URLs.
     */
    private static final String DETAIL = "{\"code\":100,\"body\":{\"id\":7,\"ktvCode\":\"k7\",\"latitude\":31.8,\"longitude\":117.2,"
            + "\"packagePageUrl\":\"http://127.0.0.1:18080/files/package.html\",\"packageLogoUrl\":\"http://127.0.0.1:18080/files/logo.png\"}}";

    /**
     * Three activities. The first takes a row of its own and the other two share a row, so Gala
     * (id 3) is the second cell of the second row. Only Night has a shareDesc.
     */
    private static final String ACTIVITIES = "{\"code\":100,\"body\":[{\"id\":1,\"name\":\"Party\",\"pic\":\"p1\",\"url\":\"http://127.0.0.1:18080/files/party.html\"},"
            + "{\"id\":2,\"name\":\"Night\",\"pic\":\"p2\",\"url\":\"http://127.0.0.1:18080/files/night.html\",\"shareDesc\":\"Sing all night\"},"
            + "{\"id\":3,\"name\":\"Gala\",\"pic\":\"p3\",\"url\":\"http://127.0.0.1:18080/files/gala.html\"}]}";

    /** A finger works the screens, so no list keeps a focused footer in view. */
    @Before
    public void touchMode() {
        // In touch mode no view keeps focus, so no list scrolls to keep a focused footer in view.
        new Instrumentation().setInTouchMode(true);
    }

    /** The signed-in session of these tests stays out of the next tests' cache. */
    @After
    public void signOut() {
        // Removes both cached objects as well as resetting the fields, since a later test that
        // reads the cache would otherwise find this sign-in.
        PreferencesCache.getInstance().removeKey(UserInfo.class.getName());
        PreferencesCache.getInstance().removeKey(PostHeader.class.getName());
        UserSession.currentUser = new UserInfo();
        UserSession.postHeader = new PostHeader();
        // Clears any room left bound by bindRoom.
        UserSession.currentRoom = null;
    }

    /** Opens the venue page as a click on the first home poster does. */
    private KtvIntroduceActivity openFromHomePoster() throws Exception {
        serve("nearbyKtv", NEARBY);
        // setup() takes the activity through create, start and resume so the home fragment's view
        // exists before the nearby answer arrives.
        NewMainActivity home = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        settle(20);
        AdapterView<?> posters = (AdapterView<?>) NewMainActivity.getNewMainFrg(home).getView().findViewById(R.id.nearby_poster);
        // Clicks position 0, the Star KTV poster, which starts the venue page with that venue.
        posters.performItemClick(posters.getChildAt(0), 0, 0);
        Intent next = started(home);
        assertEquals(KtvIntroduceActivity.class.getName(), next.getComponent().getClassName());
        KtvIntroduceActivity ktv = Robolectric.buildActivity(KtvIntroduceActivity.class, next).setup().get();
        settle(20);
        return ktv;
    }

    /** Whether a call of the service whose body holds the words reached the server stand-in. */
    private boolean called(String service, String words) throws Exception {
        // Each log line holds one call, starting with the service name and a tab. Requiring the
        // tab means called("branch", ...) does not match a line from a service whose name merely
        // begins with "branch".
        for (String line : calls().split("\n")) {
            if (line.startsWith(service + "\t") && line.contains(words)) {
                return true;
            }
        }
        return false;
    }

    /** The shown text with the words, once the answers have come and the screen has laid out. */
    private static TextView shown(View root, String words) throws InterruptedException {
        // Returns the first matching text at once if it is already laid out. Otherwise it tries up
        // to 100 times and returns null if the text never appears, so callers must check for null
        // before clicking.
        TextView text = findText(root, words);
        for (int i = 0; i < 100 && text == null; i++) {
            settle(1);
            drawn();
            text = findText(root, words);
        }
        return text;
    }

    /** Lets the screens lay out what changed, as the next frames do. */
    private static void drawn() {
        // Advances the main looper clock by 100 ms, running every task that falls due, such as
        // posted layouts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static KtvIntroduceFrg introduce(KtvIntroduceActivity ktv) {
        // The venue page's main fragment sits in R.id.fragmentTag, and the other panels are its
        // child fragments.
        return (KtvIntroduceFrg) ktv.getSupportFragmentManager().findFragmentById(R.id.fragmentTag);
    }

    private static <T extends Fragment> T child(KtvIntroduceActivity ktv, Class<T> type) {
        // Returns the first child fragment of the given type, or null if the main fragment has
        // none.
        for (Fragment f : introduce(ktv).getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    @Test
    public void homePosterOpensTheVenueWithItsPhotosAndActivities() throws Exception {
        serve("ktvDetail", DETAIL);
        serve("getKtvActivities", ACTIVITIES);
        KtvIntroduceActivity ktv = openFromHomePoster();
        View root = introduce(ktv).getView();
        ListView events = find(child(ktv, KtvEventFrg.class).getView(), ListView.class);
        // Waits until the navigation button is enabled, which happens once the detail has arrived,
        // and until the event list holds more than 3 items including its header and footer views.
        for (int i = 0; i < 100 && !(root.findViewById(R.id.ivKtvDetail).isEnabled() && events.getCount() > 3); i++) {
            settle(1);
        }

        // Two pictures in NEARBY give two photo pages, an index of "1" and a total of "/2", and a
        // visible index panel.
        assertEquals(2, AbsPagerList.getAdapter(child(ktv, KtvPhotoFrg.class)).getCount());
        assertEquals("1", ((TextView) root.findViewById(R.id.tvSelPageIndex)).getText().toString());
        assertEquals("/2", ((TextView) root.findViewById(R.id.tvTotalPage)).getText().toString());
        assertTrue(root.findViewById(R.id.llSelectedIndexPanel).isShown());
        // three activities: the first on its own row, the other two paired
        assertEquals(2, ((HeaderViewListAdapter) events.getAdapter()).getWrappedAdapter().getCount());
        assertTrue(root.findViewById(R.id.ivPackageOrderImage).isShown());
        assertTrue(root.findViewById(R.id.ivKtvDetail).isEnabled());
        // The closing brace requires the body to end with id 7, so an id of 70 would not match.
        assertTrue(called("ktvDetail", "\"id\":7}"));
        assertTrue(called("getKtvActivities", "\"ktvCode\":\"k7\""));
    }

    @Test
    public void phoneButtonOffersToCallTheVenue() throws Exception {
        KtvIntroduceActivity ktv = openFromHomePoster();
        // No detail is served here, so the phone number comes from the nearby list entry.
        introduce(ktv).getView().findViewById(R.id.ivKtvPhoneNumber).performClick();
        BaseDialog dialog = (BaseDialog) ShadowDialog.getLatestDialog();
        assertEquals("055112345", ((TextView) dialog.contentView.findViewById(R.id.phone)).getText().toString());
        // The box around the tips view must have a background drawable.
        assertNotNull(((View) dialog.findViewById(R.id.dialog_tips).getParent()).getBackground());
        // Confirming the dialog places the call with a tel: URI built from the same number.
        dialog.positiveButton.performClick();
        Intent call = started(ktv);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:055112345", call.getDataString());
    }

    @Test
    public void navigationStartsFromTheVenuePositionOnceTheDeviceIsLocated() throws Exception {
        serve("ktvDetail", DETAIL);
        KtvIntroduceActivity ktv = openFromHomePoster();
        View nav = introduce(ktv).getView().findViewById(R.id.ivKtvDetail);
        // An empty location only shows the unknown_location toast and starts nothing.
        LocationManager.getInstance().realLocation = new LocationEntity();
        nav.performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.unknown_location), ShadowToast.getTextOfLatestToast());

        // With a device position set, navigation starts. It carries the venue's coordinates from
        // DETAIL, not the device's (117.3, 31.9).
        LocationManager.getInstance().realLocation = new LocationEntity("Anhui", "Hefei", "340100", 117.3, 31.9);
        nav.performClick();
        Intent navi = started(ktv);
        assertEquals(NaviStartActivity.class.getName(), navi.getComponent().getClassName());
        // A delta of 0.0 requires the exact value.
        assertEquals(31.8, navi.getDoubleExtra("latitude", 0), 0.0);
        assertEquals(117.2, navi.getDoubleExtra("longitude", 0), 0.0);
    }

    @Test
    public void venueWithoutPhoneOrPositionSaysSo() throws Exception {
        // Venue 9 has an empty picture list and no phone, and its detail has no coordinates. Every
        // check below follows from those three gaps.
        serve("nearbyKtv", "{\"code\":100,\"body\":[{\"id\":9,\"ktvCode\":\"k9\",\"name\":\"Sun KTV\",\"pics\":[]}]}");
        serve("ktvDetail", "{\"code\":100,\"body\":{\"id\":9,\"ktvCode\":\"k9\"}}");
        NewMainActivity home = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        settle(20);
        AdapterView<?> posters = (AdapterView<?>) NewMainActivity.getNewMainFrg(home).getView().findViewById(R.id.nearby_poster);
        posters.performItemClick(posters.getChildAt(0), 0, 0);
        KtvIntroduceActivity ktv = Robolectric.buildActivity(KtvIntroduceActivity.class, started(home)).setup().get();
        settle(20);
        View root = introduce(ktv).getView();
        // With no pictures, the index panel stays hidden.
        assertTrue(!root.findViewById(R.id.llSelectedIndexPanel).isShown());
        root.findViewById(R.id.ivKtvPhoneNumber).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ktv_phone_empty), ShadowToast.getTextOfLatestToast());
        root.findViewById(R.id.ivKtvDetail).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ktv_nothing_location_info), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void activityOpensItsPageAndShares() throws Exception {
        serve("getKtvActivities", ACTIVITIES);
        KtvIntroduceActivity ktv = openFromHomePoster();
        ListView events = find(child(ktv, KtvEventFrg.class).getView(), ListView.class);
        // Skips the header views and then one data row, which gives the row holding activities 2
        // and 3.
        View pairRow = events.getChildAt(events.getHeaderViewsCount() + 1);
        // ivThirdHomeEvent is the second cell of that row, Gala.
        pairRow.findViewById(R.id.ivThirdHomeEvent).performClick();
        Intent next = started(ktv);
        assertEquals(KtvEventDetailActivity.class.getName(), next.getComponent().getClassName());

        KtvEventDetailActivity detail = Robolectric.buildActivity(KtvEventDetailActivity.class, next).setup().get();
        // Lets the detail screen fill its title and load its page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("Gala", ((TextView) detail.findViewById(R.id.title_bar_title_label)).getText().toString());
        WebView web = find(detail.getWindow().getDecorView(), WebView.class);
        // startsWith allows the screen to add parameters to the activity's URL.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://127.0.0.1:18080/files/gala.html"));
        // The title bar's right button opens the share dialog after the share work settles.
        detail.rightContainer.performClick();
        settle(20);
        assertTrue(ShadowDialog.getLatestDialog() instanceof unnamed.ShareDialog);
    }

    @Test
    public void packageHeaderOpensThePackagePageThatBooksAtThisVenue() throws Exception {
        serve("ktvDetail", DETAIL);
        KtvIntroduceActivity ktv = openFromHomePoster();
        introduce(ktv).getView().findViewById(R.id.ivPackageOrderImage).performClick();
        Intent next = started(ktv);
        // The package header leads to the package page because DETAIL supplies packagePageUrl.
        assertEquals(PackgeOrderIntroduceActivity.class.getName(), next.getComponent().getClassName());

        PackgeOrderIntroduceActivity pkg = Robolectric.buildActivity(PackgeOrderIntroduceActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        WebView web = find(pkg.getWindow().getDecorView(), WebView.class);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://127.0.0.1:18080/files/package.html"));
        // The package page shows the booking button in its title bar.
        assertTrue(pkg.rightContainer.isShown());
        pkg.rightContainer.performClick();
        Intent book = started(pkg);
        assertEquals(ReserveRoomActivity.class.getName(), book.getComponent().getClassName());
        // Booking receives the whole nearby list, both venues, with index 0 selected, which is
        // Star KTV's position in NEARBY.
        ArrayList<NearbyKtvInfo> ktvs = book.getParcelableArrayListExtra("ktvlist");
        assertEquals(2, ktvs.size());
        assertEquals(0, book.getIntExtra("defaultKtvIndex", -1));
    }

    /** The venue and its list in the extras KtvIntroduceActivity.start builds, which KtvRoomTabFrg's pages read. */
    private static Intent venueIntent(Class<?> screen) {
        NearbyKtvInfo star = new NearbyKtvInfo();
        star.id = 7;
        star.ktvCode = "k7";
        star.name = "Star KTV";
        // An empty list rather than null, so screens reading the pictures get a count of 0.
        star.pics = new ArrayList<String>();
        ArrayList<NearbyKtvInfo> list = new ArrayList<NearbyKtvInfo>();
        list.add(star);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // The cast chooses the Serializable overload of putExtra, matching how the screen reads
        // this extra.
        intent.putExtra("nearByKtvInfo", (java.io.Serializable) star);
        // The list goes in as a Parcelable list under "ktvlist".
        intent.putParcelableArrayListExtra("ktvlist", list);
        return intent;
    }

    @Test
    public void venueRoomsTabListsTheRoomsToBook() throws Exception {
        // Room r1 has two photos and r2 has none. The second photo is what image2 opens below.
        serve("getRoomListForOrder", "{\"code\":100,\"body\":[{\"roomCode\":\"r1\",\"roomName\":\"Big room\",\"photos\":[\"p1\",\"p2\"]},"
                + "{\"roomCode\":\"r2\",\"roomName\":\"Small room\",\"photos\":[]}]}");
        KtvRoomActivity rooms = Robolectric.buildActivity(KtvRoomActivity.class, venueIntent(KtvRoomActivity.class)).setup().get();
        settle(20);
        KtvRoomTabFrg tabs = (KtvRoomTabFrg) rooms.getSupportFragmentManager().findFragmentById(R.id.fragmentTag);
        // Two tabs; page 1 holds the room list these checks read.
        assertEquals(2, tabs.viewPager.getAdapter().getCount());
        tabs.viewPager.setCurrentItem(1);
        settle(5);
        View page = find(tabs.getView(), ListView.class);
        // The room list is requested with the venue code from the Intent, k7.
        assertTrue(called("getRoomListForOrder", "\"ktvCode\":\"k7\""));
        assertNotNull(shown(page, "Big room"));
        assertNotNull(findText(page, "Small room"));

        // A user without a session makes the order button go to the login screen.
        UserSession.currentUser = new UserInfo();
        View bigRow = (View) findText(page, "Big room").getParent();
        bigRow.findViewById(R.id.order_btn).performClick();
        assertEquals(XMLoginActivity.class.getName(), started(rooms).getComponent().getClassName());
        // After signIn, the same button books instead.
        signIn();
        bigRow.findViewById(R.id.order_btn).performClick();
        Intent book = started(rooms);
        assertEquals(RoomSegActivity.class.getName(), book.getComponent().getClassName());
        // The booking screen receives the room bean of the clicked row, r1.
        assertEquals("r1", ((RoomForOrderBean) book.getSerializableExtra("roomSegBeanKey")).getRoomCode());
        bigRow.findViewById(R.id.image2).performClick();
        Intent photo = started(rooms);
        assertEquals(UserPhotoActivity.class.getName(), photo.getComponent().getClassName());
        // image2 is the row's second photo, so the photo screen opens at position 1.
        assertEquals(1, photo.getIntExtra("position", -1));
    }

    /**
     * The older detail answer. Its pics field is a string holding a JSON array of two URLs, which
     * gives the photo wall two cells. The remaining fields feed the older detail's other sections.
     */
    private static final String DETAIL_OLD = "{\"code\":100,\"body\":{\"id\":7,\"ktvCode\":\"k7\",\"name\":\"Star KTV\",\"address\":\"1 Main St\",\"phone\":\"055112345\","
            + "\"pics\":\"[{\\\"url\\\":\\\"http://127.0.0.1:18080/files/a.png\\\"},{\\\"url\\\":\\\"http://127.0.0.1:18080/files/b.png\\\"}]\","
            + "\"level\":1,\"discount\":2,\"contestCount\":1,\"businessInfo\":true,\"branch\":3}}";

    /** Opens the older venue detail as a row of the older nearby list does. */
    private KtvDetailActivity openOlderDetail() throws Exception {
        serve("nearbyKtv", NEARBY);
        serve("ktvDetail", DETAIL_OLD);
        NearKtvFragmentActivity near = Robolectric.buildActivity(NearKtvFragmentActivity.class).setup().get();
        settle(20);
        ListView list = find(near.getWindow().getDecorView(), ListView.class);
        // Waits for the adapter to report at least 3 items, the two venues plus the list's extra
        // views.
        for (int i = 0; i < 100 && list.getAdapter().getCount() < 3; i++) {
            settle(1);
        }
        drawn();
        assertNotNull(findText(list, "Star KTV"));
        // Position getHeaderViewsCount() is the first venue. performItemClick accepts a null view,
        // so no row has to be laid out.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        Intent next = started(near);
        assertEquals(KtvDetailActivity.class.getName(), next.getComponent().getClassName());
        KtvDetailActivity detail = Robolectric.buildActivity(KtvDetailActivity.class, next).setup().get();
        // Gives the detail screen 400 ms of main-looper time before the answers are settled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        settle(20);
        return detail;
    }

    @Test
    public void olderNearbyListOpensTheVenueDetail() throws Exception {
        KtvDetailActivity detail = openOlderDetail();
        View root = detail.getWindow().getDecorView();
        assertNotNull(shown(root, "1 Main St"));
        assertNotNull(findText(root, "055112345"));
        // Without the closing brace, this only needs id 7 somewhere in the ktvDetail body.
        assertTrue(called("ktvDetail", "\"id\":7"));

        detail.findViewById(R.id.ktv_call).performClick();
        BaseDialog call = (BaseDialog) ShadowDialog.getLatestDialog();
        assertEquals("055112345", ((TextView) call.contentView.findViewById(R.id.phone)).getText().toString());
        // The package is installed before the share button is clicked. The test then expects the
        // shareWX click to end in an addShareRecord call whose targetCode is k7.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        detail.findViewById(R.id.head_bt_edit).performClick();
        android.app.Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof unnamed.ShareDialog);
        share.findViewById(R.id.shareWX).performClick();
        settle(20);
        assertTrue(called("addShareRecord", "\"targetCode\":\"k7\""));
    }

    @Test
    public void olderDetailOpensPhotosHoursAndBranches() throws Exception {
        // Answers for the hours screen and the branch screen opened below.
        serve("businessInfo", "{\"code\":100,\"body\":{\"openingTime\":\"10:00-02:00\",\"busLines\":\"Bus 5\"}}");
        serve("branch", "{\"code\":100,\"body\":[{\"id\":71,\"ktvCode\":\"k71\",\"name\":\"Star KTV East\"}]}");
        KtvDetailActivity detail = openOlderDetail();
        detail.findViewById(R.id.image_photo_entry).performClick();
        Intent photos = started(detail);
        assertEquals(KtvPhotoActivity.class.getName(), photos.getComponent().getClassName());
        KtvPhotoActivity wall = Robolectric.buildActivity(KtvPhotoActivity.class, photos).setup().get();
        // The photo wall shows the two pictures parsed from DETAIL_OLD's pics string.
        assertEquals(2, find(wall.getWindow().getDecorView(), android.widget.GridView.class).getAdapter().getCount());

        detail.findViewById(R.id.ktv_buslist).performClick();
        KtvBusActivity bus = Robolectric.buildActivity(KtvBusActivity.class, started(detail)).setup().get();
        settle(20);
        assertNotNull(shown(bus.getWindow().getDecorView(), "10:00-02:00"));
        assertNotNull(findText(bus.getWindow().getDecorView(), "Bus 5"));

        detail.findViewById(R.id.ktv_branch).performClick();
        KtvBranchActivity branches = Robolectric.buildActivity(KtvBranchActivity.class, started(detail)).setup().get();
        settle(20);
        assertNotNull(shown(branches.getWindow().getDecorView(), "Star KTV East"));
        // businessInfo must send a body ending with id 7, whereas branch only needs id 7 somewhere
        // in its body.
        assertTrue(called("businessInfo", "\"id\":7}"));
        assertTrue(called("branch", "\"id\":7"));
    }

    @Test
    public void olderDetailRankOpensTheVenuesTwoRankingPages() throws Exception {
        // no service for a venue's ranking is named in the app: the pages ask nothing and show the empty hint
        KtvDetailActivity detail = openOlderDetail();
        detail.findViewById(R.id.ktv_rank).performClick();
        Intent next = started(detail);
        assertEquals(KtvRankFragmentActivity.class.getName(), next.getComponent().getClassName());
        // The venue id is passed as the string "7", not as a number.
        assertEquals("7", next.getStringExtra("id"));
        KtvRankFragmentActivity rank = Robolectric.buildActivity(KtvRankFragmentActivity.class, next).setup().get();
        settle(5);
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) rank.findViewById(R.id.content_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertNotNull(findText(rank.getWindow().getDecorView(), rank.getString(R.string.ranktitle_testscore)));
        // instantiateItem creates page 0 if needed. Its arguments hold the sort key "strength" and
        // the venue id.
        Fragment shown = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        assertEquals("strength", shown.getArguments().getString("sort"));
        assertEquals("7", shown.getArguments().getString("id"));
        // With nothing requested, the page shows the empty hint text.
        assertNotNull(findText(shown.getView(), "暂无数据"));
        assertTrue(!rank.isFinishing());
    }

    @Test
    public void olderDetailActionsLeadToAContestItsRankAndItsSongs() throws Exception {
        // Answers for every screen this path crosses. customMade true sends entry to the contest's
        // own songs, and state 2 is the state in which entry is accepted.
        serve("getContest", "{\"code\":100,\"body\":[{\"contestNo\":\"c1\",\"contestName\":\"Voice Cup\",\"ktvCode\":\"k7\",\"ktvName\":\"Star KTV\",\"state\":1}]}");
        serve("localDiscount", "{\"code\":100,\"body\":[{\"id\":5,\"type\":0,\"title\":\"Half price\",\"url\":\"http://127.0.0.1:18080/files/half.html\",\"ktvName\":\"Star KTV\"}]}");
        serve("getContestDetail", "{\"code\":100,\"body\":{\"name\":\"Voice Cup\",\"htmlUrl\":\"http://127.0.0.1:18080/files/cup.html\",\"state\":2,\"customMade\":true,"
                + "\"ktvs\":[{\"ktvId\":7,\"ktvCode\":\"k7\",\"ktvName\":\"Star KTV\"}]}}");
        serve("contestRank", "{\"code\":100,\"body\":[{\"rank\":1,\"uid\":2002,\"username\":\"Lily\",\"songName\":\"Moon River\",\"score\":98.5}]}");
        serve("getContestSongList", "{\"code\":100,\"body\":[{\"sid\":\"s9\",\"songName\":\"Moon River\",\"contestCode\":\"c1\",\"ktvCode\":\"k7\"}]}");
        serve("joinContest", "{\"code\":100,\"body\":{}}");
        KtvDetailActivity detail = openOlderDetail();
        detail.findViewById(R.id.ktv_actions).performClick();
        Intent next = started(detail);
        assertEquals(KtvActionMainActivity.class.getName(), next.getComponent().getClassName());
        KtvActionMainActivity actions = Robolectric.buildActivity(KtvActionMainActivity.class, next).setup().get();
        settle(20);
        drawn();
        View root = actions.getWindow().getDecorView();
        TextView discount = shown(root, "Half price");
        // The text sits in a row whose parent is the list, so two getParent calls reach the
        // ListView.
        ListView discounts = (ListView) discount.getParent().getParent();
        // Clicks the first data row; the discount's url goes to WebActivity as the "url" extra.
        discounts.performItemClick(null, discounts.getHeaderViewsCount(), 0);
        Intent page = started(actions);
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/files/half.html", page.getStringExtra("url"));
        TextView contest = shown(root, "Voice Cup");
        ListView contests = (ListView) contest.getParent().getParent();
        contests.performItemClick(null, contests.getHeaderViewsCount(), 0);
        next = started(actions);
        assertEquals(KtvContestDetailActivity.class.getName(), next.getComponent().getClassName());

        KtvContestDetailActivity cup = Robolectric.buildActivity(KtvContestDetailActivity.class, next).setup().get();
        settle(20);
        // The contest page loads the htmlUrl from the contest detail.
        assertTrue(shadowOf((WebView) cup.findViewById(R.id.webView)).getLastLoadedUrl().startsWith("http://127.0.0.1:18080/files/cup.html"));
        cup.findViewById(R.id.rankBtn).performClick();
        KtvContestRankActivity rank = Robolectric.buildActivity(KtvContestRankActivity.class, started(cup)).setup().get();
        settle(20);
        drawn();
        assertNotNull(shown(rank.getWindow().getDecorView(), "Lily"));

        // Entering needs a signed-in user and a bound room, so both are set before the button is
        // clicked.
        signIn();
        bindRoom();
        cup.findViewById(R.id.enterBtn).performClick();
        next = started(cup);
        assertEquals(KtvContestSongActivity.class.getName(), next.getComponent().getClassName());
        KtvContestSongActivity songs = Robolectric.buildActivity(KtvContestSongActivity.class, next).setup().get();
        settle(20);
        drawn();
        assertNotNull(shown(songs.getWindow().getDecorView(), "Moon River"));
        ListView list = find(songs.getWindow().getDecorView(), ListView.class);
        // Clicking a song opens a menu dialog. The first child of the content root's first child
        // is the option that picks the song.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        android.app.Dialog menu = ShadowDialog.getLatestDialog();
        View pick = ((android.view.ViewGroup) ((android.view.ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        pick.performClick();
        settle(20);
        // Only requires "c1" somewhere in the getContestDetail body.
        assertTrue(called("getContestDetail", "c1"));
        assertTrue(called("contestRank", "\"contestNo\":\"c1\""));
        // The pick sends joinContest with the song name, then shows the song_has_pick toast.
        assertTrue(called("joinContest", "\"songName\":\"Moon River\""));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.song_has_pick), ShadowToast.getTextOfLatestToast());
    }

    /** A venue's contest list (a fragment) and a contest's rank (a screen) that failed to load load again from their retry button. */
    @Test
    public void failedContestListAndRankLoadAgainFromTheirRetry() throws Exception {
        // Code 500 makes the first contest load fail and show its retry text.
        serve("getContest", "{\"code\":500}");
        serve("localDiscount", "{\"code\":100,\"body\":[{\"id\":5,\"type\":0,\"title\":\"Half price\",\"ktvName\":\"Star KTV\"}]}");
        KtvDetailActivity detail = openOlderDetail();
        detail.findViewById(R.id.ktv_actions).performClick();
        KtvActionMainActivity actions = Robolectric.buildActivity(KtvActionMainActivity.class, started(detail)).setup().get();
        View root = actions.getWindow().getDecorView();
        // Waiting for the failing request before swapping the answer ensures the first load sees
        // 500 and the retry sees success.
        sent("getContest");
        serve("getContest", "{\"code\":100,\"body\":[{\"contestNo\":\"c1\",\"contestName\":\"Voice Cup\",\"ktvCode\":\"k7\",\"state\":1}]}");
        // The retry text is itself clicked; it must reload the list with the new answer.
        shown(root, "点击刷新").performClick();
        assertNotNull(shown(root, "Voice Cup"));

        serve("contestRank", "{\"code\":500}");
        // htmlUrl "u" is enough here, since only the rank button is used.
        KtvContestDetailActivity cup = openContest("{\"code\":100,\"body\":{\"name\":\"Voice Cup\",\"htmlUrl\":\"u\",\"state\":2}}");
        cup.findViewById(R.id.rankBtn).performClick();
        KtvContestRankActivity rank = Robolectric.buildActivity(KtvContestRankActivity.class, started(cup)).setup().get();
        // The same order as above: the rank request fails before the retry answer is served.
        sent("contestRank");
        serve("contestRank", "{\"code\":100,\"body\":[{\"rank\":1,\"uid\":2002,\"username\":\"Lily\",\"score\":98.5}]}");
        shown(rank.getWindow().getDecorView(), "点击刷新").performClick();
        assertNotNull(shown(rank.getWindow().getDecorView(), "Lily"));
    }

    /** The contest page as a row of a venue's contest list opens it. */
    private KtvContestDetailActivity openContest(String detailJson) throws Exception {
        // The detail answer must be registered before the screen is built, because building the
        // screen sends the request.
        serve("getContestDetail", detailJson);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KtvContestDetailActivity.class);
        intent.putExtra("contestCode", "c1");
        intent.putExtra("ktvCode", "k7");
        KtvContestDetailActivity cup = Robolectric.buildActivity(KtvContestDetailActivity.class, intent).setup().get();
        // settle(20) lets the detail answer arrive before the caller clicks enterBtn.
        settle(20);
        return cup;
    }

    @Test
    public void contestWithoutItsOwnSongsIsSungFromScoreSingers() throws Exception {
        serve("singerList", "{\"code\":100,\"body\":[{\"singerName\":\"Adele\",\"pic\":\"http://127.0.0.1:18080/files/adele.png\"}]}");
        // customMade false sends entry to the score-singer screen rather than the contest's songs.
        KtvContestDetailActivity cup = openContest("{\"code\":100,\"body\":{\"name\":\"Voice Cup\",\"htmlUrl\":\"http://127.0.0.1:18080/files/cup.html\",\"state\":2,\"customMade\":false}}");
        signIn();
        bindRoom();
        cup.findViewById(R.id.enterBtn).performClick();
        Intent next = started(cup);
        assertEquals(KtvContestScoreSongActivity.class.getName(), next.getComponent().getClassName());
        KtvContestScoreSongActivity singers = Robolectric.buildActivity(KtvContestScoreSongActivity.class, next).setup().get();
        // the rows are added on the request's thread and shown by its answer on the main thread:
        // no layout in between
        for (int i = 0; i < 100 && singers.songs.isEmpty(); i++) {
            settle(1);
        }
        // Extra rounds let the answer's main-thread update finish after the rows appear.
        settle(4);
        drawn();
        assertNotNull(shown(singers.getWindow().getDecorView(), "Adele"));
        ListView list = find(singers.getWindow().getDecorView(), ListView.class);
        // Position 0 is passed directly, so this list is expected to have no header views.
        list.performItemClick(null, 0, 0);
        Intent songs = started(singers);
        assertEquals(ScoreSongListBySingerActivity.class.getName(), songs.getComponent().getClassName());
        assertEquals("Adele", songs.getStringExtra("singer"));
        // The singer's song screen receives both the singer name and the contest code c1.
        assertEquals("c1", songs.getStringExtra("contestCode"));
        // The singer request asks only for singers with canEvaluating "1".
        assertTrue(called("singerList", "\"canEvaluating\":\"1\""));
    }

    @Test
    public void contestIsEnteredOnlyWhenOpenFromARoomOfItsVenueWithAPhone() throws Exception {
        String open = "{\"code\":100,\"body\":{\"name\":\"Voice Cup\",\"htmlUrl\":\"u\",\"state\":2,\"customMade\":true}}";
        // State 1 is not yet open: entry shows a dialog and starts nothing, even though the user
        // is signed in with a room bound.
        KtvContestDetailActivity notYet = openContest(open.replace("\"state\":2", "\"state\":1"));
        signIn();
        bindRoom();
        notYet.findViewById(R.id.enterBtn).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, started(notYet));

        KtvContestDetailActivity cup = openContest(open);
        // From here the contest is open, and each check removes one condition: first the room.
        UserSession.currentRoom = null;
        cup.findViewById(R.id.enterBtn).performClick();
        assertEquals(null, started(cup));
        // bindRoom returns the room it binds; changing its code to k8 puts the user in a room of
        // another venue.
        bindRoom().ktvCode = "k8";
        cup.findViewById(R.id.enterBtn).performClick();
        assertEquals(null, started(cup));
        bindRoom();
        // Then a user without a phone.
        UserSession.currentUser.phone = "";
        cup.findViewById(R.id.enterBtn).performClick();
        assertEquals(null, started(cup));
        // Signing in again, with the k7 room still bound, satisfies every condition, and entry
        // starts the song screen.
        signIn();
        cup.findViewById(R.id.enterBtn).performClick();
        assertEquals(KtvContestSongActivity.class.getName(), started(cup).getComponent().getClassName());
    }

    @Test
    public void olderDiscountPageListsTheVenueDiscounts() throws Exception {
        // nothing in the app starts this page; it is opened with the extras it reads
        serve("localDiscount", "{\"code\":100,\"body\":[{\"id\":5,\"type\":0,\"title\":\"Half price\",\"url\":\"http://127.0.0.1:18080/files/half.html\",\"ktvName\":\"Star KTV\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KtvDiscountActivity.class);
        // The id goes in as an int; the request must carry id 7.
        intent.putExtra("id", 7);
        intent.putExtra("ktvName", "Star KTV");
        KtvDiscountActivity discounts = Robolectric.buildActivity(KtvDiscountActivity.class, intent).setup().get();
        assertNotNull(shown(discounts.getWindow().getDecorView(), "Half price"));
        // The list also shows the text_more entry after the discounts.
        assertNotNull(shown(discounts.getWindow().getDecorView(), discounts.getString(R.string.text_more)));
        assertTrue(called("localDiscount", "\"id\":7"));
    }
}
