/*
 * Drives the custom MV and works-playback screens through Robolectric, one user path per test,
 * checking what each screen shows, which screen it starts next and what request text reached the
 * server. Each test signs in, often binds a room, registers canned JSON replies with serve, then
 * builds activities from the intents the previous screen started, so the chain of screens follows
 * the app's own navigation. Assertions on calls() match substrings or regexes of the logged
 * request lines. Static session state and the selected-photo singleton outlive a test, so
 * clearSession resets them after each one.
 */
package com.iflytek.xmmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.iflytek.browser.photobrowser.BrowserPhotoActivity;
import com.iflytek.custommv.entity.MyMvListInnerEntity;
import com.iflytek.custommv.ui.MVActivity;
import com.iflytek.custommv.ui.MakeMvActivity;
import com.iflytek.custommv.ui.MvSelectSongActivity;
import com.iflytek.custommv.videoplay.VideoPlayView;
import com.iflytek.mycover.CoverListActivity;
import com.iflytek.mycover.playback.MyCoverPlaybackActivity;
import com.iflytek.mycover.playback.MyMvPlaybackActivity;
import com.iflytek.mycover.playback.OtherCoverPlaybackActivity;
import com.iflytek.ui.custommv.CustomMVMainActivity;
import com.iflytek.ui.custommv.CustomMVSearchSongActivity;
import com.iflytek.ui.custommv.CustomMVSelectedActivity;
import com.iflytek.ui.custommv.selectphoto.MVSelectPhotoActivity;
import com.torbevo.kalaok.entitys.PostHeader;
import com.torbevo.kalaok.entitys.UserInfo;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.PreferencesCache;
import unnamed.SelectedPhotos;
import unnamed.UserSession;
import unnamed.VideoPlayDialog;

/**
 * Custom MV and works playback: templates, background song, my MV list and the playback pages,
 * with the server stand-in answering from this test's folder.
 */
@RunWith(RobolectricTestRunner.class)
public class MvTest extends AppTestBase {

    /**
     * Two templates: tid 3 has canUse true with 3 to 8 images and a preview URL, and tid 4 has
     * canUse false, so a list that filters on canUse shows only "Sunny Day".
     */
    private static final String TEMPLATES = "{\"code\":100,\"body\":[{\"tid\":3,\"name\":\"Sunny Day\",\"cover\":\"\",\"previewUrl\":\"http://127.0.0.1:18080/p.mp4\",\"kCoin\":20,\"minImageCount\":3,\"maxImageCount\":8,\"canUse\":true},"
            + "{\"tid\":4,\"name\":\"Old Reel\",\"canUse\":false}]}";

    /**
     * UserSession fields are static and PreferencesCache keeps the user and header under their
     * class names, so without this reset one test's sign-in or room would carry into the next
     * test.
     */
    @After
    public void clearSession() {
        UserSession.currentUser = new UserInfo();
        UserSession.postHeader = new PostHeader();
        UserSession.currentRoom = null;
        PreferencesCache.getInstance().removeKey(UserInfo.class.getName());
        PreferencesCache.getInstance().removeKey(PostHeader.class.getName());
        // SelectedPhotos is a singleton, so photos picked in one photo-step test would otherwise
        // be counted in the next.
        SelectedPhotos.getInstance().clear();
    }

    /** Runs the looper until the words show below the view (the server may answer late). */
    private static TextView waitFor(View root, String words) throws Exception {
        // At most 100 single settle passes; if the words never appear, the final lookup returns
        // null and the caller's assertNotNull fails.
        for (int i = 0; i < 100 && findText(root, words) == null; i++) {
            settle(1);
        }
        return findText(root, words);
    }

    private MVActivity openMv(int tab) throws Exception {
        // A bare host activity is needed only so startWithTab has something to start from; the
        // MVActivity under test is then built from the intent the host recorded, extras included.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MVActivity.startWithTab(host, tab);
        MVActivity mv = Robolectric.buildActivity(MVActivity.class, started(host)).setup().get();
        // Gives the first page load time to run before the caller looks at the window.
        settle(20);
        return mv;
    }

    @Test
    public void templateTabListsTheUsableTemplates() throws Exception {
        signIn();
        bindRoom();
        serve("mvTemplateList", TEMPLATES);
        MVActivity mv = openMv(0);
        View root = mv.getWindow().getDecorView();
        assertNotNull(waitFor(root, "Sunny Day"));
        // The canUse false template must be left out of the list even though the server returned
        // it.
        assertEquals(null, findText(root, "Old Reel"));
        // k7 is the ktv code bindRoom sets up, so this checks the template request is scoped to
        // the bound room.
        assertTrue(calls().contains("\"ktvCode\":\"k7\""));
    }

    @Test
    public void templateSongPickedThenPhotosOfThatTemplateAreAskedFor() throws Exception {
        signIn();
        bindRoom();
        // The template carries its own song list, so the song picker opens with "Blue Sky" before
        // any search is made.
        serve("mvTemplateList", "{\"code\":100,\"body\":[{\"tid\":3,\"name\":\"Sunny Day\",\"cover\":\"\",\"minImageCount\":3,\"maxImageCount\":8,\"canUse\":true,"
                + "\"song\":[{\"bsid\":51,\"name\":\"Blue Sky\",\"singer\":\"Ann\"}]}]}");
        serve("bgSongList", "{\"code\":100,\"body\":[{\"bsid\":77,\"name\":\"Rainy Night\",\"singer\":\"Bob\"}]}");
        MVActivity mv = openMv(0);
        assertNotNull(waitFor(mv.getWindow().getDecorView(), "Sunny Day"));
        mv.getWindow().getDecorView().findViewById(R.id.select).performClick();
        Intent pick = started(mv);
        assertEquals(MvSelectSongActivity.class.getName(), pick.getComponent().getClassName());

        MvSelectSongActivity songs = Robolectric.buildActivity(MvSelectSongActivity.class, pick).setup().get();
        View root = songs.getWindow().getDecorView();
        assertNotNull(findText(root, "Blue Sky"));
        ((EditText) songs.findViewById(R.id.search)).setText("rain");
        assertNotNull(waitFor(root, "Rainy Night"));
        assertTrue(calls().contains("\"keyword\":\"rain\""));
        ListView list = (ListView) songs.findViewById(R.id.list);
        // Position 0 is "Rainy Night" after the search replaced the template's own songs, which is
        // why bsid 77, not 51, reaches the photo step.
        list.performItemClick(list.getChildAt(0), 0, 0);
        songs.findViewById(R.id.btn_next).performClick();
        Intent photos = started(songs);
        assertEquals(MVSelectPhotoActivity.class.getName(), photos.getComponent().getClassName());
        // tid 3 and maxImageCount 8 come from the chosen template, bsid 77 from the searched song:
        // the song picker passes the template's values through to the photo step.
        assertEquals(3, photos.getIntExtra("tid", 0));
        assertEquals(77, photos.getIntExtra("bsid", 0));
        assertEquals(8, photos.getIntExtra("maxImageCount", 0));
    }

    /**
     * mvid 11 has stateCode 200 and mvid 12 has 1003; the order button on a row replays the first
     * and remakes the second, showing that the button's action depends on stateCode.
     */
    private static final String MY_MVS = "{\"code\":100,\"body\":{\"mvList\":["
            + "{\"mvid\":11,\"name\":\"Made One\",\"cover\":\"\",\"stateCode\":200,\"cloudStateCode\":200},"
            + "{\"mvid\":12,\"name\":\"Failed One\",\"cover\":\"\",\"stateCode\":1003,\"cloudStateCode\":1003}]}}";

    /**
     * Climbs from the name's text view to the row that is the ListView's direct child, so per-row
     * buttons can be found; the name must be on screen when this is called.
     */
    private View row(MVActivity mv, String name) {
        View view = findText(mv.getWindow().getDecorView(), name);
        while (!(view.getParent() instanceof ListView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void myMvsAreReplayedRemadePlayedAndDeleted() throws Exception {
        signIn();
        bindRoom();
        serve("mvTemplateList", TEMPLATES);
        serve("myMvList", MY_MVS);
        serve("replay", "{\"code\":100,\"body\":{\"mvid\":11}}");
        serve("reMakeMv", "{\"code\":100,\"body\":{\"mvid\":12,\"stateCode\":104}}");
        serve("deleteMyMv", "{\"code\":100,\"body\":{}}");
        // Tab 1 opens on the user's own MV list, loaded from myMvList.
        MVActivity mv = openMv(1);
        assertNotNull(waitFor(mv.getWindow().getDecorView(), "Failed One"));

        row(mv, "Made One").findViewById(R.id.mvOrder).performClick();
        settle(20);
        // The replay request pairs the row's mvid with roomCode R808 from bindRoom.
        assertTrue(calls().contains("\"mvid\":11,\"roomCode\":\"R808\""));
        // The row is looked up again because the list may have redrawn its rows after the reply.
        assertEquals("点歌中", ((TextView) row(mv, "Made One").findViewById(R.id.mvOrder)).getText().toString());

        row(mv, "Failed One").findViewById(R.id.mvOrder).performClick();
        settle(20);
        assertTrue(calls().contains("reMakeMv"));
        // The reMakeMv reply's stateCode 104 turns the failed row's button text into "制作中".
        assertEquals("制作中", ((TextView) row(mv, "Failed One").findViewById(R.id.mvOrder)).getText().toString());

        row(mv, "Made One").findViewById(R.id.mvPlay).performClick();
        Intent play = started(mv);
        assertEquals(MyMvPlaybackActivity.class.getName(), play.getComponent().getClassName());
        settle(20);

        row(mv, "Failed One").findViewById(R.id.mvDelete).performClick();
        // Deleting asks first; only the dialog's confirm sends deleteMyMv, after which the row
        // leaves the list.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        settle(20);
        assertTrue(calls().contains("deleteMyMv"));
        assertEquals(null, findText(mv.getWindow().getDecorView(), "Failed One"));
    }

    @Test
    public void makeMvPreviewPicksATemplateForTheGivenSong() throws Exception {
        signIn();
        serve("mvTemplateList", TEMPLATES);
        // No room is bound here; the song comes only from the bsid extra, 51.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MakeMvActivity.class);
        intent.putExtra("bsid", 51);
        MakeMvActivity make = Robolectric.buildActivity(MakeMvActivity.class, intent).setup().get();
        settle(20);
        View root = make.getWindow().getDecorView();
        make.findViewById(R.id.btn_mv_makemuisc_now).performClick();
        // Pressing make before any template is picked starts nothing.
        assertEquals(null, started(make));

        GridView grid = find(root, GridView.class);
        assertNotNull(waitFor(root, "Sunny Day"));
        // The first grid cell must be a plain template cell, not itself a nested grid.
        assertNull(find(grid.getChildAt(0), GridView.class));
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        make.findViewById(R.id.btn_mv_makemuisc_now).performClick();
        Intent photos = started(make);
        assertEquals(MVSelectPhotoActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals(3, photos.getIntExtra("tid", 0));
        // bsid 51 is the song passed into the screen, carried unchanged to the photo step with tid
        // 3 of the picked template.
        assertEquals(51, photos.getIntExtra("bsid", 0));
    }

    @Test
    public void myWorkIsPlayedFromMyWorksList() throws Exception {
        signIn();
        serve("myworkslist", "{\"code\":100,\"body\":[{\"workid\":5,\"songName\":\"Blue Sky\",\"singerName\":\"Ann\",\"ktvName\":\"Star KTV\",\"createAt\":1450000000000}]}");
        serve("myworksdetail", "{\"code\":100,\"body\":{\"url\":\"http://127.0.0.1:18080/w/5\",\"ktvName\":\"Star KTV\",\"visit\":[{\"uid\":2002,\"avatar\":\"\"}]}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Opening the list for the signed-in user is what later routes a tapped work to
        // MyCoverPlaybackActivity, with a confirm dialog first.
        CoverListActivity.start(host, UserSession.currentUser);
        CoverListActivity works = Robolectric.buildActivity(CoverListActivity.class, started(host)).setup().get();
        View root = works.getWindow().getDecorView();
        assertNotNull(waitFor(root, "Blue Sky"));
        // The works list is requested for the signed-in user's uid, 1001.
        assertTrue(calls().contains("\"uid\":1001"));

        // Clicks the view with this raw id in the work row, since no R constant is used for it.
        root.findViewById(2131231227).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        Intent play = started(works);
        assertEquals(MyCoverPlaybackActivity.class.getName(), play.getComponent().getClassName());
        MyCoverPlaybackActivity cover = Robolectric.buildActivity(MyCoverPlaybackActivity.class, play).setup().get();
        settle(20);
        // The detail request sends the tapped work's workid, 5, as "id".
        assertTrue(calls().contains("myworksdetail\t{\"appVersion\":\"1.0\",\"body\":{\"id\":5"));
        // The web page is loaded after a delay, so the main looper is advanced 300 ms before the
        // WebView's last URL is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        WebView web = find(cover.getWindow().getDecorView(), WebView.class);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://127.0.0.1:18080/w/5"));
        cover.findViewById(R.id.miv_icon1).performClick();
        Intent visitor = started(cover);
        // Tapping the first visitor avatar opens that visitor, uid 2002 from the detail's visit
        // list.
        assertEquals(2002, visitor.getIntExtra("uid", 0));
    }

    @Test
    public void otherUsersWorkIsPlayedAndItsSingerFollowed() throws Exception {
        signIn();
        serve("myworkslist", "{\"code\":100,\"body\":[{\"workid\":6,\"songName\":\"Red Moon\",\"singerName\":\"Cid\",\"ktvName\":\"Moon KTV\",\"createAt\":1450000000000}]}");
        serve("myworksdetail", "{\"code\":100,\"body\":{\"url\":\"http://127.0.0.1:18080/w/6\",\"ktvName\":\"Moon KTV\"}}");
        serve("userDetail", "{\"code\":100,\"body\":{\"uid\":2002,\"username\":\"Ann\",\"type\":\"NONE\"}}");
        serve("follow", "{\"code\":100,\"body\":{\"type\":\"FOLLOW\"}}");
        UserInfo ann = new UserInfo();
        ann.uid = 2002;
        ann.username = "Ann";
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The list is opened for Ann, uid 2002, not the signed-in user, so the works request
        // carries 2002 and a tapped work opens the other-user playback page without a confirm
        // dialog.
        CoverListActivity.start(host, ann);
        CoverListActivity works = Robolectric.buildActivity(CoverListActivity.class, started(host)).setup().get();
        View root = works.getWindow().getDecorView();
        assertNotNull(waitFor(root, "Red Moon"));
        assertTrue(calls().contains("\"uid\":2002"));

        root.findViewById(2131231227).performClick();
        Intent play = started(works);
        assertEquals(OtherCoverPlaybackActivity.class.getName(), play.getComponent().getClassName());
        OtherCoverPlaybackActivity cover = Robolectric.buildActivity(OtherCoverPlaybackActivity.class, play).setup().get();
        View page = cover.getWindow().getDecorView();
        // The page shows the ktvName from the detail reply inside "Sung at …" and the singer's
        // name from userDetail.
        assertNotNull(waitFor(page, "Sung at Moon KTV"));
        assertNotNull(findText(page, "Sung at Moon KTV"));
        assertNotNull(findText(page, "Ann"));
        Button follow = (Button) cover.findViewById(R.id.ll_follow);
        // userDetail's type NONE shows the button as "Follow"; the follow reply's type FOLLOW
        // turns it into "Following".
        assertEquals("Follow", follow.getText().toString());
        follow.performClick();
        assertNotNull(waitFor(page, "Following"));
        // The follow request line must carry the signed-in user's id, 1001, as "from".
        assertTrue(calls().matches("(?s).*follow\t[^\n]*\"from\":\"1001\".*"));
    }

    /**
     * Starts MyMvPlaybackActivity for mvid 11 from a bare host and waits, including 300 ms of
     * looper time, so the delayed page load has happened before tests inspect it.
     */
    private MyMvPlaybackActivity playMyMv() throws Exception {
        MyMvListInnerEntity made = new MyMvListInnerEntity();
        made.setMvid(11);
        made.setName("Made One");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MyMvPlaybackActivity.start(host, made.getMvid(), made);
        MyMvPlaybackActivity play = Robolectric.buildActivity(MyMvPlaybackActivity.class, started(host)).setup().get();
        settle(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return play;
    }

    @Test
    public void myMvPlaysItsPage() throws Exception {
        signIn();
        serve("myMvDetail", "{\"code\":100,\"body\":{\"url\":\"http://127.0.0.1:18080/mv/11\",\"ktvName\":\"Star KTV\"}}");
        MyMvPlaybackActivity play = playMyMv();
        assertTrue(calls().contains("myMvDetail\t{\"appVersion\":\"1.0\",\"body\":{\"mvid\":11"));
        WebView web = find(play.getWindow().getDecorView(), WebView.class);
        // The page URL is the detail reply's url with a width query appended by the screen.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://127.0.0.1:18080/mv/11?width="));
    }

    @Test
    public void playbackShowsTheLostHintWhenTheWorkIsGone() throws Exception {
        signIn();
        // Code 101 is a failed reply, so the screen must not create a WebView and shows hintView1
        // instead.
        serve("myMvDetail", "{\"code\":101,\"message\":\"gone\"}");
        MyMvPlaybackActivity play = playMyMv();
        View root = play.getWindow().getDecorView();
        assertEquals(null, find(root, WebView.class));
        assertEquals(View.VISIBLE, root.findViewById(R.id.hintView1).getVisibility());
    }

    @Test
    public void templatePreviewPlaysInTheVideoDialogOnMobileData() throws Exception {
        signIn();
        serve("mvTemplateList", TEMPLATES);
        MVActivity mv = openMv(0);
        assertNotNull(waitFor(mv.getWindow().getDecorView(), "Sunny Day"));
        // The preview button first asks about playing over mobile data; only after its confirm is
        // the video dialog shown.
        mv.getWindow().getDecorView().findViewById(R.id.action).performClick();
        settle(2);
        Dialog askMobileData = ShadowDialog.getLatestDialog();
        askMobileData.findViewById(R.id.dialog_confirm).performClick();
        settle(2);
        VideoPlayDialog preview = null;
        // The preview is found by scanning every shown dialog for the VideoPlayDialog type,
        // because the mobile-data dialog may still be the latest one.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof VideoPlayDialog) {
                preview = (VideoPlayDialog) dialog;
            }
        }
        assertTrue(preview.isShowing());
        // The video view must be playing the template's previewUrl unchanged.
        assertEquals("http://127.0.0.1:18080/p.mp4", shadowOf(VideoPlayView.getVideoView(preview.videoView)).getVideoURIString());
    }

    @Test
    public void olderMvListLeadsToTheSongSearchThroughTheSelectedSongs() throws Exception {
        signIn();
        bindRoom();
        // This myMvList reply has a bare array as body, unlike the object with mvList used above,
        // and the older main screen still lists "Old Film" from it.
        serve("myMvList", "{\"code\":100,\"body\":[{\"name\":\"Old Film\"}]}");
        serve("songListByText", "{\"code\":100,\"body\":[{\"sid\":\"s9\",\"songName\":\"Rainy Night\",\"singer\":\"Bob\"}]}");
        CustomMVMainActivity main = open(CustomMVMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), CustomMVMainActivity.class));
        assertNotNull(waitFor(main.getWindow().getDecorView(), "Old Film"));
        main.findViewById(R.id.btn_uploadmv).performClick();
        Intent next = started(main);
        assertEquals(CustomMVSelectedActivity.class.getName(), next.getComponent().getClassName());

        CustomMVSelectedActivity selected = Robolectric.buildActivity(CustomMVSelectedActivity.class, next).setup().get();
        // Confirming with no song chosen starts nothing.
        selected.findViewById(R.id.btn_confirn_songstyle).performClick();
        assertEquals(null, started(selected));
        View search = selected.findViewById(R.id.et_search_keyword);
        // The search field opens the search screen on a touch down, not on a click, so a raw
        // ACTION_DOWN event is dispatched.
        search.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        next = started(selected);
        assertEquals(CustomMVSearchSongActivity.class.getName(), next.getComponent().getClassName());

        CustomMVSearchSongActivity songs = Robolectric.buildActivity(CustomMVSearchSongActivity.class, next).setup().get();
        ((EditText) songs.findViewById(R.id.et_search_keyword)).setText("rain");
        assertNotNull(waitFor(songs.getWindow().getDecorView(), "Rainy Night"));
        // The older search sends its keyword as "text", where the MV song picker sends "keyword".
        assertTrue(calls().contains("\"text\":\"rain\""));
    }

    /**
     * Arguments are tid 3, bsid 77 and maxImageCount 8 in the order the song picker's extras used,
     * plus the template's minimum, which each test sets.
     */
    private ActivityController<MVSelectPhotoActivity> openPhotoStep(int minImageCount) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MVSelectPhotoActivity.start(host, 3, 77, 8, minImageCount);
        return Robolectric.buildActivity(MVSelectPhotoActivity.class, started(host)).setup();
    }

    /** Two photos in the device's media store, picked in the photo browser the MV step opens. */
    private List<File> pickTwoPhotos(ActivityController<MVSelectPhotoActivity> step) throws Exception {
        ContentResolver media = RuntimeEnvironment.getApplication().getContentResolver();
        List<File> photos = new ArrayList<File>();
        for (int i = 0; i < 2; i++) {
            ContentValues row = new ContentValues();
            row.put(MediaStore.Images.Media.DISPLAY_NAME, "photo" + i + ".jpg");
            row.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // Inserting returns a content URI; querying its _data column gives the file path the
            // media store assigned, which must then be created on disk for the browser to list the
            // photo.
            Cursor stored = media.query(media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row), new String[] {"_data"}, null, null, null);
            stored.moveToFirst();
            File photo = new File(stored.getString(0));
            stored.close();
            photo.getParentFile().mkdirs();
            // Three bytes are enough to make the file exist; a caller can delete one returned file
            // to make its upload fail.
            Files.write(photo.toPath(), new byte[] {1, 2, 3});
            photos.add(photo);
        }
        // The photo browser is shown the external storage as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        step.get().findViewById(R.id.select_photo).performClick();
        Intent pick = started(step.get());
        // The step is paused while the browser is on top and resumed after the browser finishes,
        // matching the lifecycle the step sees on a real device, so it reloads the picked photos.
        step.pause();
        BrowserPhotoActivity browser = Robolectric.buildActivity(BrowserPhotoActivity.class, pick).setup().get();
        settle(20);
        GridView grid = (GridView) browser.findViewById(R.id.album_grid);
        // Both grid cells are picked, matching the two inserted photos; the OK button must then
        // finish the browser.
        grid.getChildAt(0).findViewById(R.id.photo_item_container).performClick();
        grid.getChildAt(1).findViewById(R.id.photo_item_container).performClick();
        browser.findViewById(R.id.layout_ok_btn).performClick();
        assertTrue(browser.isFinishing());
        step.resume();
        settle(2);
        return photos;
    }

    @Test
    public void photosPickedFromTheDeviceAreUploadedAndTheMvCreated() throws Exception {
        signIn();
        bindRoom();
        serve("createMv", "{\"code\":100,\"body\":{}}");
        ActivityController<MVSelectPhotoActivity> step = openPhotoStep(2);
        MVSelectPhotoActivity make = step.get();
        pickTwoPhotos(step);
        // Both picked photos show in the step's preview grid.
        assertEquals(2, ((GridView) make.findViewById(R.id.photoPreview)).getChildCount());

        make.findViewById(R.id.makeMv).performClick();
        String calls = sent("createMv");
        // Each photo is uploaded first and createMv lists the uploaded URLs in pick order, photo0
        // before photo1, each file name prefixed by digits and an underscore.
        assertTrue(calls.matches("(?s).*createMv\t[^\n]*\"images\":\\[\"http://127.0.0.1:18080/files/\\d+_photo0[^\n]*/files/\\d+_photo1.*"));
        // bsid 77 from the step's start arguments is sent as a string.
        assertTrue(calls.matches("(?s).*createMv\t[^\n]*\"bsid\":\"77\".*"));
        assertTrue(make.isFinishing());
    }

    @Test
    public void aPhotoGoneBeforeItsUploadCreatesNoMv() throws Exception {
        signIn();
        serve("createMv", "{\"code\":100,\"body\":{}}");
        ActivityController<MVSelectPhotoActivity> step = openPhotoStep(2);
        // The second photo's file is deleted after it was picked, so its upload cannot read it.
        pickTwoPhotos(step).get(1).delete();
        step.get().findViewById(R.id.makeMv).performClick();
        sent("/upload2");
        settle(20);
        // A failed upload shows "照片上传失败", sends no createMv and leaves the step open.
        assertEquals("照片上传失败", ShadowToast.getTextOfLatestToast());
        assertFalse(calls().contains("createMv"));
        assertFalse(step.get().isFinishing());
    }

    @Test
    public void tooFewPhotosForTheTemplateSendNothing() throws Exception {
        signIn();
        MVSelectPhotoActivity make = openPhotoStep(3).get();
        make.findViewById(R.id.makeMv).performClick();
        settle(5);
        // With no photos picked and a minimum of 3, the toast names the missing count, 3, and no
        // request at all is sent.
        assertEquals("导演，还缺 3 张图片哦。", ShadowToast.getTextOfLatestToast());
        assertEquals("", calls());
    }
}
