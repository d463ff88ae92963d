/*
 * Drives the room features through whole screen flows under Robolectric. Each test signs in, binds
 * a room or goes through the room number or scanner screens, and sets JSON answers for the service
 * names it needs. It then builds each next activity from the Intent the previous one started. It
 * checks the recorded requests through calls() together with texts, dialogs, toasts, finishing
 * flags and the room kept on UserSession.currentRoom. The helpers shown, textIn and rowWith search
 * the view tree or a list adapter, running the main looper between tries, because answers and list
 * rows arrive after layout.
 */
package com.iflytek.xmmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.iflytek.room.interact.DanmuActivity;
import com.iflytek.room.interact.GiftActivity;
import com.iflytek.room.ui.InviteFriActivity;
import com.iflytek.room.ui.KtvRoomSettingFragmentActivity;
import com.iflytek.room.ui.PlayControlActivity;
import com.iflytek.room.ui.RoomMainActivity;
import com.iflytek.selectsong.XmNowSongActivity;
import com.iflytek.ui.UploadPicActivity;
import com.iflytek.offlinektv.gift.BarrageActivity;
import com.iflytek.xmmusic.activitys.CompUserActivity;
import com.iflytek.xmmusic.activitys.FaceActivity;
import com.iflytek.xmmusic.activitys.InputRoomNumberActivity;
import com.iflytek.xmmusic.activitys.SongSetsActivity;
import com.iflytek.xmmusic.activitys.TwoDimensionalCodeActivity;
import com.iflytek.xmmusic.invitecode.InputNickNameActivity;
import com.iflytek.xmmusic.invitecode.InviteCodeActivity;
import com.iflytek.xmmusic.room.XMPreSetSongActivity;
import com.iflytek.xmmusic.roombinded.NewXMCompChatActivity;
import com.iflytek.xmmusic.roombinded.XMCompChatActivity;
import com.iflytek.xmmusic.ui.selectphoto.XMSelectPhotoActivity;
import com.iflytek.xmmusic.ui.main.NewMainActivity;
import com.iflytek.xmmusic.ui.main.NewMainFrg;
import com.torbevo.kalaok.controller.RoomBindDlgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.UserSession;
import unnamed.UserSessionManager;

/**
 * The room's jobs: binding, the room hub, remote control, the queue, bullet comments, gifts,
 * photo show, invites and themes, with the server stand-in answering from this test's folder.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomTest extends AppTestBase {

    /** The shown TextView with the words, once the looper has run the frames that lay it out (or null). */
    private static TextView shown(View root, String words) throws InterruptedException {
        // Runs up to 20 rounds, each settling twice and then moving the main looper 50 ms ahead,
        // so a text that appears within about one second of looper time is found; after that the
        // last lookup may still return null.
        for (int i = 0; i < 20 && findText(root, words) == null; i++) {
            settle(2);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        return findText(root, words);
    }

    /** The TextView below the view with the words, shown or not (rows the list has not laid out yet). */
    private static TextView textIn(View view, String words) {
        // Matching uses contains, so "Blue Moon" also finds a TextView reading "Blue Moon - Ann".
        // The view itself is checked before its children, the first match in that order wins, and
        // visibility plays no part.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(words)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textIn(((ViewGroup) view).getChildAt(i), words);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of the list's adapter that shows the words, or null. */
    private static View rowWith(android.widget.ListView list, String words) throws InterruptedException {
        // Each row is built fresh from the adapter with a null convertView rather than read from
        // laid-out children, so rows off screen are searched too. While the adapter is unset or no
        // row matches, the looper runs and the next of 20 rounds tries again.
        for (int round = 0; round < 20; round++) {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                View row = list.getAdapter().getView(i, null, list);
                if (textIn(row, words) != null) {
                    return row;
                }
            }
            settle(2);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        return null;
    }

    /** Clicks the key with the tag on the room number keypad. */
    private static void key(Activity screen, String tag) {
        // Keys are looked up by tag under the number container, such as "8", "del" and "ok"; an
        // unknown tag leaves findViewWithTag returning null, and the click then throws.
        screen.findViewById(R.id.number_container).findViewWithTag(tag).performClick();
    }

    @Test
    public void roomNumberBindsTheRoomAndOpensTheRoomHub() throws Exception {
        signedInWithCache();
        // roomCode R808 from this answer is read back from UserSession.currentRoom, and roomName
        // "Room 808" is looked for on the hub.
        serve("bindKtvRoom", "{\"code\":100,\"body\":{\"ktvCode\":\"k7\",\"roomCode\":\"R808\",\"roomName\":\"Room 808\",\"groupId\":5}}");
        serve("nowSong", "{\"code\":100,\"body\":{\"haveSong\":true,\"songName\":\"Blue Moon\",\"singer\":\"Ann\"}}");
        serve("userDetail", "{\"code\":100,\"body\":{\"uid\":1001,\"username\":\"Tester\",\"fans\":3,\"follow\":4,\"hmCardId\":\"\"}}");
        NewMainActivity home = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        settle(5);
        // On the home fragment, loginButton leads to the room number screen; started(home) then
        // hands back the Intent it launched.
        NewMainActivity.getNewMainFrg(home).getView().findViewById(R.id.loginButton).performClick();
        Intent input = started(home);
        assertEquals(InputRoomNumberActivity.class.getName(), input.getComponent().getClassName());

        InputRoomNumberActivity screen = Robolectric.buildActivity(InputRoomNumberActivity.class, input).setup().get();
        // Presses 8, 0, 8 and then ok. The typed digits go out as the qrcode field, so the request
        // holds "qrcode":"808" even though the answer names the room R808.
        for (String k : new String[] {"8", "0", "8", "ok"}) {
            key(screen, k);
        }
        settle(20);
        assertTrue(calls().contains("\"qrcode\":\"808\""));
        // A successful bind finishes the number screen and stores the room before the hub is
        // opened.
        assertTrue(screen.isFinishing());
        assertEquals("R808", UserSession.currentRoom.roomCode);

        // The hub's Intent is taken from home, not from the finished number screen.
        Intent hub = started(home);
        assertEquals(RoomMainActivity.class.getName(), hub.getComponent().getClassName());
        RoomMainActivity room = Robolectric.buildActivity(RoomMainActivity.class, hub).setup().get();
        settle(20);
        View root = room.getWindow().getDecorView();
        assertNotNull(findText(root, "Room 808"));
        // The song comes from the separate nowSong answer and appears after layout, so it is
        // polled with shown rather than read at once.
        assertNotNull(shown(root, "Blue Moon"));
        assertNotNull(findText(root, "Tester"));
    }

    /** The scanner as the room number screen opens it, the phone on silent (no beep to load). */
    private static TwoDimensionalCodeActivity scanner(NewMainActivity home) {
        // Each step builds the next activity from the Intent the previous one started: home, then
        // the room number screen, then its two_dimensional_code button to the scanner.
        NewMainActivity.getNewMainFrg(home).getView().findViewById(R.id.loginButton).performClick();
        InputRoomNumberActivity input = Robolectric.buildActivity(InputRoomNumberActivity.class, started(home)).setup().get();
        input.findViewById(R.id.two_dimensional_code).performClick();
        ((AudioManager) input.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        return Robolectric.buildActivity(TwoDimensionalCodeActivity.class, started(input)).setup().get();
    }

    /**
     * Besides signing in, this saves the signed-in user through UserSessionManager; the tests that
     * start from here rely on that saved user as well as the live session.
     */
    private static void signedInWithCache() {
        signIn();
        UserSessionManager.saveUser(UserSession.currentUser);
    }

    @Test
    public void scannedQrCodeBindsTheRoomAndOpensTheRoomHub() throws Exception {
        signedInWithCache();
        serve("bindKtvRoom", "{\"code\":100,\"body\":{\"ktvCode\":\"k7\",\"roomCode\":\"R9\",\"roomName\":\"Room 9\"}}");
        serve("nowSong", "{\"code\":100,\"body\":{\"haveSong\":false}}");
        NewMainActivity home = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        settle(5);
        TwoDimensionalCodeActivity scan = scanner(home);
        settle(5);
        // The scanner's hint overlay is visible before anything is decoded.
        assertTrue(scan.findViewById(R.id.hint_view_container).isShown());

        // handleDecode is called directly with a QR result instead of a camera frame; the decoded
        // text QR-R9 is sent as qrcode and kept on the session room.
        scan.handleDecode(new Result("QR-R9", null, null, BarcodeFormat.QR_CODE), null);
        settle(20);
        assertTrue(calls().contains("\"qrcode\":\"QR-R9\""));
        assertTrue(scan.isFinishing());
        assertEquals("QR-R9", UserSession.currentRoom.qrcode);
        assertEquals(RoomMainActivity.class.getName(), started(home).getComponent().getClassName());
    }

    @Test
    public void codeOfAClosedRoomShowsTheErrorAndScansAgain() throws Exception {
        signedInWithCache();
        // Code 109 with a message makes the bind fail: the message shows in a dialog, no room is
        // kept, and the scanner stays open.
        serve("bindKtvRoom", "{\"code\":109,\"message\":\"This room is closed\"}");
        NewMainActivity home = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        settle(5);
        TwoDimensionalCodeActivity scan = scanner(home);
        scan.handleDecode(new Result("QR-OLD", null, null, BarcodeFormat.QR_CODE), null);
        settle(20);
        assertFalse(scan.isFinishing());
        assertFalse(UserSession.hasRoom());
        android.app.Dialog error = ShadowDialog.getLatestDialog();
        assertNotNull(findText(error.getWindow().getDecorView(), "This room is closed"));

        // Once the error is dismissed, a capture handler must exist again, so a second decode is
        // accepted and QR-NEW reaches the request.
        error.dismiss();
        settle(5);
        assertNotNull(scan.captureHandler);
        scan.handleDecode(new Result("QR-NEW", null, null, BarcodeFormat.QR_CODE), null);
        settle(20);
        assertTrue(calls().contains("\"qrcode\":\"QR-NEW\""));
    }

    @Test
    public void scannerGuideClosesBackToTheScanner() throws Exception {
        signedInWithCache();
        NewMainActivity home = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        TwoDimensionalCodeActivity scan = scanner(home);
        // camera_guide opens SongSetsActivity as the scanner's guide; tapping its root layout
        // finishes the guide and starts the scanner again.
        scan.findViewById(R.id.camera_guide).performClick();
        SongSetsActivity guide = Robolectric.buildActivity(SongSetsActivity.class, started(scan)).setup().get();
        guide.findViewById(R.id.root_layout).performClick();
        assertTrue(guide.isFinishing());
        assertEquals(TwoDimensionalCodeActivity.class.getName(), started(guide).getComponent().getClassName());
    }

    @Test
    public void roomTheServerNoLongerKnowsAsksToBindAgain() throws Exception {
        signedInWithCache();
        bindRoom();
        // Code 108 on nowSong makes the hub drop the bound room and start RoomBindDlgActivity,
        // whose Intent is read from the application's started list.
        serve("nowSong", "{\"code\":108,\"message\":\"gone\"}");
        Robolectric.buildActivity(RoomMainActivity.class).setup();
        settle(20);
        assertFalse(UserSession.hasRoom());
        Intent dlg = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RoomBindDlgActivity.class.getName(), dlg.getComponent().getClassName());

        RoomBindDlgActivity ask = Robolectric.buildActivity(RoomBindDlgActivity.class, dlg).setup().get();
        assertNotNull(findText(ask.getWindow().getDecorView(), ask.getString(R.string.room_not_exist)));
        ask.findViewById(R.id.btnEnsure).performClick();
        Intent input = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InputRoomNumberActivity.class.getName(), input.getComponent().getClassName());
        // The room number screen opened from the dialog carries a bindRoomLogicListener extra.
        assertNotNull(input.getSerializableExtra("bindRoomLogicListener"));
    }

    /** The room hub of a signed-in user with a bound room, its requests answered. */
    private RoomMainActivity roomHub() throws Exception {
        signedInWithCache();
        bindRoom();
        serve("nowSong", "{\"code\":100,\"body\":{\"haveSong\":true,\"songName\":\"Blue Moon\"}}");
        serve("userDetail", "{\"code\":100,\"body\":{\"uid\":1001,\"username\":\"Tester\"}}");
        // Built without an Intent: bindRoom has already left room R808 of ktv k7 in the session,
        // and later requests from the hub's screens carry those codes.
        RoomMainActivity room = Robolectric.buildActivity(RoomMainActivity.class).setup().get();
        settle(5);
        return room;
    }

    @Test
    public void theBackKeyOnTheRoomHubAsksBeforeLeaving() throws Exception {
        RoomMainActivity room = roomHub();
        // Back on the hub asks first instead of finishing.
        pressBack(room);
        assertFalse(room.isFinishing());
    }

    @Test
    public void remoteControlSendsTheRoomPlayerCommands() throws Exception {
        RoomMainActivity room = roomHub();
        serve("playControl", "{\"code\":100,\"message\":\"ok\"}");
        serve("callingKtvService", "{\"code\":100,\"message\":\"The waiter is coming\"}");
        room.findViewById(R.id.activity_room_play_control).performClick();
        PlayControlActivity remote = Robolectric.buildActivity(PlayControlActivity.class, started(room)).setup().get();
        settle(2);
        // playStop sends playControl with type 3 and the bound roomCode R808.
        remote.findViewById(R.id.playStop).performClick();
        settle(20);
        assertTrue(calls().contains("playControl"));
        assertTrue(calls().contains("\"type\":3"));
        assertTrue(calls().contains("\"roomCode\":\"R808\""));

        // More than a second passes before this and each later tap on the remote.
        Thread.sleep(1100);
        // switchSong asks first; only the dialog's OK button sends the type 9 command.
        remote.findViewById(R.id.switchSong).performClick();
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(findText(confirm.getWindow().getDecorView(), remote.getString(R.string.play_control_confirm_type9)));
        findText(confirm.getWindow().getDecorView(), remote.getString(R.string.dialog_ok_button)).performClick();
        settle(20);
        assertTrue(calls().contains("\"type\":9"));

        Thread.sleep(1100);
        // serve calls callingKtvService and shows the answer's message as a toast.
        remote.findViewById(R.id.serve).performClick();
        settle(20);
        assertTrue(calls().contains("callingKtvService"));
        assertEquals("The waiter is coming", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        Thread.sleep(1100);
        // subject opens the room settings screen from the remote.
        remote.findViewById(R.id.subject).performClick();
        assertEquals(KtvRoomSettingFragmentActivity.class.getName(), started(remote).getComponent().getClassName());
    }

    @Test
    public void queueShowsTheSelectedAndSungSongsAndPutsOneOnTop() throws Exception {
        RoomMainActivity room = roomHub();
        serve("songList", "{\"code\":100,\"body\":[{\"sid\":\"s1\",\"songName\":\"Blue Moon\",\"singer\":\"Ann\",\"recoderid\":\"r1\",\"canSing\":1},"
                + "{\"sid\":\"s2\",\"songName\":\"Red River\",\"singer\":\"Bo\",\"recoderid\":\"r2\",\"canSing\":1}]}");
        serve("sungList", "{\"code\":100,\"body\":[{\"sid\":\"s3\",\"songName\":\"Green Hill\",\"singer\":\"Cy\"}]}");
        serve("reqSong", "{\"code\":100}");
        room.findViewById(R.id.id_all_song_button_area).performClick();
        XmNowSongActivity queue = Robolectric.buildActivity(XmNowSongActivity.class, started(room)).setup().get();
        settle(20);
        View root = queue.getWindow().getDecorView();
        // The counts come from the list lengths: two selected songs fill
        // selected_song_count_format with 2, and one sung song fills sung_song_count_format with
        // 1.
        assertNotNull(findText(root, queue.getString(R.string.selected_song_count_format, 2)));
        View row = shown(root, "Blue Moon");
        assertNotNull(findText(root, queue.getString(R.string.sung_song_count_format, 1)));
        assertNotNull(findText(root, "Green Hill"));
        assertTrue(calls().contains("songList"));

        // Climbs from the row's text to its ListView to click by position. Position 1 is the
        // second song, Red River, and the top request carries its recoderid r2 as sid, not s2,
        // with type 2.
        while (!(row instanceof android.widget.ListView)) {
            row = (View) row.getParent();
        }
        ((android.widget.ListView) row).performItemClick(null, 1, 1);
        android.app.Dialog menu = ShadowDialog.getLatestDialog();
        View top = findText(menu.getWindow().getDecorView(), queue.getString(R.string.ps_menu_peak));
        // The menu item's text sits inside the clickable view, so the loop climbs until it reaches
        // a view with a click listener.
        while (!top.hasOnClickListeners()) {
            top = (View) top.getParent();
        }
        top.performClick();
        settle(20);
        assertTrue(calls().contains("\"sid\":\"r2\""));
        assertTrue(calls().contains("\"type\":2"));
    }

    /**
     * Sending stops in KtvHelper.extractFaceCodes, whose face-code pattern is one of the app's
     * hidden strings (left empty), so this job is checked up to the send.
     */
    @Test
    public void bulletCommentScreenShowsThePresetCommentsAndColours() throws Exception {
        RoomMainActivity room = roomHub();
        serve("barrageList", "{\"code\":100,\"body\":[{\"content\":\"Encore!\"},{\"content\":\"Well sung\"}]}");
        serve("barrageColorList", "{\"code\":100,\"body\":[{\"fontColor\":\"FF0000FF\",\"backgroundColor\":\"00FF00FF\"}]}");
        room.findViewById(R.id.activity_room_danmu_mTxt).performClick();
        DanmuActivity danmu = Robolectric.buildActivity(DanmuActivity.class, started(room)).setup().get();
        settle(20);
        View root = danmu.getWindow().getDecorView();
        assertNotNull(shown(root, "Well sung"));
        assertTrue(calls().contains("barrageColorList"));

        // btn_color shows a PopupWindow, which is read back from the application's shadow.
        danmu.findViewById(R.id.btn_color).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void emptyBulletCommentIsNotSent() throws Exception {
        bindRoom();
        signIn();
        DanmuActivity danmu = Robolectric.buildActivity(DanmuActivity.class).setup().get();
        ((TextView) danmu.findViewById(R.id.danmu_message_edit)).setText("   ");
        // A message of three spaces counts as empty: no sendBarrage request goes out, and a toast
        // is shown instead.
        danmu.findViewById(R.id.btnDanmuSend).performClick();
        settle(10);
        assertFalse(calls().contains("sendBarrage"));
        assertEquals("发送的消息不可为空", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappedGiftIsSentToTheRoomScreen() throws Exception {
        RoomMainActivity room = roomHub();
        serve("giftList", "{\"code\":100,\"body\":[{\"gid\":\"g1\",\"name\":\"Rose\",\"pic\":\"http://127.0.0.1:18080/files/rose.png\"},"
                + "{\"gid\":\"g2\",\"name\":\"Cake\",\"pic\":\"http://127.0.0.1:18080/files/cake.png\"}]}");
        serve("sendGiftNoProxy", "{\"code\":100}");
        room.findViewById(R.id.activity_room_gift_mTxt).performClick();
        GiftActivity gifts = Robolectric.buildActivity(GiftActivity.class, started(room)).setup().get();
        settle(20);
        View root = gifts.getWindow().getDecorView();
        View cake = shown(root, "Cake");
        assertNotNull(cake);
        // The gift list request carries the bound ktvCode k7.
        assertTrue(calls().contains("\"ktvCode\":\"k7\""));

        // Climbs to the GridView's child so the click uses the grid position of the Cake cell, the
        // second gift, g2.
        while (!(cake.getParent() instanceof android.widget.GridView)) {
            cake = (View) cake.getParent();
        }
        android.widget.GridView grid = (android.widget.GridView) cake.getParent();
        grid.performItemClick(cake, grid.getPositionForView(cake), 0);
        settle(20);
        assertTrue(calls().contains("\"gid\":\"g2\""));
        // After g2 is sent, the gift screen finishes and opens UploadPicActivity with the gift's
        // pic URL under the path extra.
        Intent upload = started(gifts);
        assertEquals(UploadPicActivity.class.getName(), upload.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/files/cake.png", upload.getStringExtra("com.iflytek.uploadpic.activitys.UploadPicActivity.path"));
        assertTrue(gifts.isFinishing());
    }

    @Test
    public void expressionPackIsDownloaded() throws Exception {
        signIn();
        // Three bytes are enough content for smile.png, the file named by the url fields of both
        // answers.
        java.io.File files = new java.io.File(folder.getRoot(), "uploads");
        files.mkdirs();
        java.nio.file.Files.write(new java.io.File(files, "smile.png").toPath(), new byte[] {1, 2, 3});
        serve("expression", "{\"code\":100,\"body\":[{\"eid\":\"e1\",\"name\":\"Party\",\"url\":\"http://127.0.0.1:18080/files/smile.png\"}]}");
        serve("expressionDetail", "{\"code\":100,\"body\":[{\"code\":\"[smile]\",\"name\":\"smile\",\"url\":\"http://127.0.0.1:18080/files/smile.png\"}]}");
        FaceActivity faces = open(FaceActivity.class, new Intent(RuntimeEnvironment.getApplication(), FaceActivity.class));
        View row = rowWith((android.widget.ListView) faces.findViewById(R.id.listView), "Party");
        assertNotNull(row);
        // The title must sit wholly above the back button: its bottom at or above the button's
        // top.
        assertTrue(faces.findViewById(R.id.text_title).getBottom() <= faces.findViewById(R.id.button_back).getTop());

        // Once the pack is stored, the download text on the same row turns into the delete text;
        // that row is polled up to 40 times.
        textIn(row, faces.getString(R.string.face_download_button)).performClick();
        for (int i = 0; i < 40 && textIn(row, faces.getString(R.string.face_delete_button)) == null; i++) {
            settle(2);
        }
        assertNotNull(textIn(row, faces.getString(R.string.face_delete_button)));
        assertTrue(calls().contains("\"eid\":\"e1\""));
    }

    @Test
    public void inviteKeyOfTheRoomIsShownAndSentBySms() throws Exception {
        RoomMainActivity room = roomHub();
        java.io.File files = new java.io.File(folder.getRoot(), "uploads");
        files.mkdirs();
        // The app's box.png drawable is copied as invite.png, the inviteImage the answer names.
        java.nio.file.Files.copy(new java.io.File("src/main/res/drawable/box.png").toPath(), new java.io.File(files, "invite.png").toPath());
        serve("getRoomInvitekey", "{\"code\":100,\"body\":{\"invitekey\":\"K7R8\",\"inviteInfo\":\"Join me in Room 808, code K7R8\","
                + "\"inviteUrl\":\"http://127.0.0.1:18080/files/invite.html\",\"inviteImage\":\"http://127.0.0.1:18080/files/invite.png\","
                + "\"shareInviteDesc\":\"Friends sing with you\",\"inviteInfo2\":{\"title\":\"Sing with me\",\"content\":\"Room 808\"}}}");
        room.findViewById(R.id.activity_room_invite_fri_mTxt).performClick();
        InviteFriActivity invite = Robolectric.buildActivity(InviteFriActivity.class, started(room)).setup().get();
        settle(20);
        View root = invite.getWindow().getDecorView();
        assertNotNull(shown(root, "K7R8"));
        assertNotNull(findText(root, "Friends sing with you"));
        // The exact recorded line is the service name, a tab, then JSON with appVersion and a body
        // holding the bound ktv k7 and room R808.
        assertTrue(calls().contains("getRoomInvitekey\t{\"appVersion\":\"1.0\",\"body\":{\"ktvCode\":\"k7\",\"roomCode\":\"R808\"}"));

        // The SMS Intent comes only after the tap is handled, so the activity's started list is
        // polled for up to 40 rounds.
        invite.findViewById(R.id.share_message_ll).performClick();
        for (int i = 0; i < 40 && shadowOf(invite).peekNextStartedActivity() == null; i++) {
            settle(2);
        }
        Intent sms = started(invite);
        // The SMS uses ACTION_SENDTO, with the answer's inviteInfo as sms_body.
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("Join me in Room 808, code K7R8", sms.getStringExtra("sms_body"));
    }

    @Test
    public void roomSubjectAndThemeAreChanged() throws Exception {
        signIn();
        // The room starts on theme 1 with subject Party, which the settings screen shows before
        // any change.
        bindRoom().roomThemeID = 1;
        UserSession.currentRoom.roomSubject = "Party";
        serve("roomThemeList", "{\"code\":100,\"body\":[{\"roomThemeID\":1,\"roomThemeName\":\"Stars\",\"kCoin\":0},"
                + "{\"roomThemeID\":2,\"roomThemeName\":\"Ocean\",\"kCoin\":5}]}");
        serve("roomSubject", "{\"code\":100}");
        serve("changeRoomTheme", "{\"code\":100,\"body\":{\"roomThemeID\":2,\"roomThemeName\":\"Ocean\"}}");
        PlayControlActivity remote = Robolectric.buildActivity(PlayControlActivity.class).setup().get();
        Thread.sleep(1100);
        remote.findViewById(R.id.subject).performClick();
        KtvRoomSettingFragmentActivity settings = Robolectric.buildActivity(KtvRoomSettingFragmentActivity.class, started(remote)).setup().get();
        settle(20);
        View root = settings.getWindow().getDecorView();
        assertEquals("Party", ((TextView) settings.findViewById(R.id.ktv_room_subject_edittext)).getText().toString());
        assertNotNull(shown(root, "Stars"));
        View ocean = shown(root, "Ocean");
        // Ocean, with id 2 and a kCoin of 5, is not the current theme 1, and its name is drawn in
        // white.
        assertEquals(Color.WHITE, ((TextView) ocean).getCurrentTextColor());

        while (!(ocean.getParent() instanceof android.widget.GridView)) {
            ocean = (View) ocean.getParent();
        }
        android.widget.GridView grid = (android.widget.GridView) ocean.getParent();
        // Picks Ocean and changes the subject to Birthday before confirming.
        grid.performItemClick(ocean, grid.getPositionForView(ocean), 0);
        ((TextView) settings.findViewById(R.id.ktv_room_subject_edittext)).setText("Birthday");
        Thread.sleep(1100);
        settings.findViewById(R.id.confrim_btn).performClick();
        assertTrue(settings.isFinishing());
        // Confirm finishes the screen at once while the theme change lands afterwards, so this
        // waits up to 40 rounds for roomThemeID 2.
        for (int i = 0; i < 40 && UserSession.currentRoom.roomThemeID != 2; i++) {
            settle(2);
        }
        assertTrue(calls().contains("\"subject\":\"Birthday\""));
        assertTrue(calls().contains("\"roomThemeID\":2"));
        assertEquals("Birthday", UserSession.currentRoom.roomSubject);
        // The session's subject comes from the edit text, and its theme name comes from the
        // changeRoomTheme answer.
        assertEquals("Ocean", UserSession.currentRoom.roomThemeName);
    }

    @Test
    public void leavingTheRoomFromTheOlderChatScreenDropsTheRoom() throws Exception {
        signedInWithCache();
        bindRoom();
        // On the older chat screen, out_room_btn asks in a dialog, and OK drops the session room.
        XMCompChatActivity chat = open(XMCompChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), XMCompChatActivity.class));
        Thread.sleep(1100);
        chat.findViewById(R.id.out_room_btn).performClick();
        android.app.Dialog leave = ShadowDialog.getLatestDialog();
        assertNotNull(findText(leave.getWindow().getDecorView(), "你真的要离开包厢吗？"));
        findText(leave.getWindow().getDecorView(), chat.getString(R.string.dialog_ok_button)).performClick();
        settle(5);
        assertFalse(UserSession.hasRoom());
    }

    @Test
    public void giftDialogOfTheOlderChatScreenClosesOnCancel() throws Exception {
        signedInWithCache();
        bindRoom();
        XMCompChatActivity chat = open(XMCompChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), XMCompChatActivity.class));
        // giftll shows a dialog, and its iv_cancel_btn closes it again.
        chat.findViewById(R.id.giftll).performClick();
        android.app.Dialog gifts = ShadowDialog.getLatestDialog();
        assertTrue(gifts.isShowing());
        gifts.findViewById(R.id.iv_cancel_btn).performClick();
        assertFalse(gifts.isShowing());
    }

    /**
     * The photo goes up to the stand-in; the app then reads the picture's address from the upload
     * answer under one of its hidden strings (left empty), so picShowNoProxy is not reached.
     */
    @Test
    public void photoForTheRoomScreenIsUploaded() throws Exception {
        RoomMainActivity room = roomHub();
        // newFile has already created photo.png, so copying box.png over it needs
        // REPLACE_EXISTING.
        java.io.File photo = folder.newFile("photo.png");
        java.nio.file.Files.copy(new java.io.File("src/main/res/drawable/box.png").toPath(), photo.toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        room.findViewById(R.id.circularImg).performClick();
        XMSelectPhotoActivity select = Robolectric.buildActivity(XMSelectPhotoActivity.class, started(room)).setup().get();
        settle(5);
        // The jump listener is called directly with the photo's path instead of a tap in the
        // picker; success is counted as exactly one file under uploads.
        XMSelectPhotoActivity.getJumpListener(select).onClickPhoto(select, photo.getPath());
        java.io.File uploads = new java.io.File(folder.getRoot(), "uploads");
        for (int i = 0; i < 40 && !(uploads.isDirectory() && uploads.list().length > 0); i++) {
            settle(2);
        }
        assertEquals(1, uploads.list().length);
    }

    @Test
    public void presetSongsGoToTheRoomInOneBatch() throws Exception {
        signIn();
        bindRoom();
        serve("batchOnSong", "{\"code\":100}");
        // Three presets, s1, s2 and s3, go into the preset store before the screen loads them.
        for (String[] song : new String[][] {{"s1", "Blue Moon"}, {"s2", "Red River"}, {"s3", "Old Song"}}) {
            com.torbevo.kalaok.entitys.SingerTextInfo info = new com.torbevo.kalaok.entitys.SingerTextInfo();
            info.sid = song[0];
            info.songName = song[1];
            unnamed.PresetSongDao.getInstance().add(info);
        }
        XMPreSetSongActivity presets = Robolectric.buildActivity(XMPreSetSongActivity.class).setup().get();
        android.widget.ListView list = XMPreSetSongActivity.getRefreshListView(presets).getRefreshableView();
        assertNotNull(rowWith(list, "Red River"));
        // Header rows come first, so the header count plus 2 is the third preset, Old Song (s3);
        // deleting it leaves s1 and s2.
        int position = list.getHeaderViewsCount() + 2;
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
        android.app.Dialog menu = ShadowDialog.getLatestDialog();
        ((View) textIn(menu.getWindow().getDecorView(), presets.getString(R.string.ps_menu_pre_set_del)).getParent()).performClick();
        // Counts only data rows (count minus headers and footers) and waits for the count to fall
        // from 3 to 2.
        for (int i = 0; i < 40 && list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() > 2; i++) {
            settle(1);
        }
        assertEquals(2, list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount()); // the menu's action reloads the list

        // The title bar's right button sends batchOnSong with the remaining ids in order,
        // ["s1","s2"], and leaves the store with a count of 0.
        presets.findViewById(R.id.title_bar_right_container).performClick();
        settle(20);
        assertTrue(calls().contains("\"sid\":[\"s1\",\"s2\"]"));
        assertEquals(0, unnamed.PresetSongDao.getInstance().count());
        // The chat screen is only started after 600 ms of looper time has passed.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        assertEquals(XMCompChatActivity.class.getName(), started(presets).getComponent().getClassName());
    }

    /** A room command as the IM connection hands it to the command chain (AppComponent's "cmd" packet). */
    private static void roomCommand(String type, String extra) {
        // The command goes to the registry's noopHandler together with the app's event bus; the
        // tests below set type to the action name and extra to its JSON.
        com.iflytek.im.msg.CmdEntity cmd = new com.iflytek.im.msg.CmdEntity();
        cmd.setType(type);
        cmd.setExtra(extra);
        unnamed.CmdHandlerRegistry.getInstance().noopHandler.dispatch(cmd, unnamed.AppComponent.getInstance().eventBus);
    }

    @Test
    public void songListChangeFromTheRoomReloadsTheNowSongPanel() throws Exception {
        RoomMainActivity room = roomHub();
        // The nowSong answer is replaced before the command, so the reload that songListChange
        // causes shows Red River instead of Blue Moon.
        serve("nowSong", "{\"code\":100,\"body\":{\"haveSong\":true,\"songName\":\"Red River\"}}");
        roomCommand("songListChange", "{\"ktvCode\":\"k7\",\"roomCode\":\"R808\",\"nowSongId\":\"s2\",\"userId\":7}");
        assertNotNull(shown(room.getWindow().getDecorView(), "Red River"));
    }

    @Test
    public void themeChangeFromTheRoomIsKeptForTheRoom() throws Exception {
        signIn();
        bindRoom();
        // changeTheme writes roomThemeID 3 and the name Forest onto the bound room.
        roomCommand("changeTheme", "{\"roomThemeID\":3,\"roomThemeName\":\"Forest\"}");
        assertEquals(3, UserSession.currentRoom.roomThemeID);
        assertEquals("Forest", UserSession.currentRoom.roomThemeName);
    }

    @Test
    public void olderChatScreenListsTheRoomsUsersAndBulletComments() throws Exception {
        signedInWithCache();
        bindRoom();
        serve("nowRoomUser", "{\"code\":100,\"body\":[{\"uid\":7,\"username\":\"Ann\"},{\"uid\":8,\"username\":\"Bo\"}]}");
        // barrageList first answers 500, so the bullet comment screen shows a hint with a retry
        // view; the answer is replaced before retry, which then loads Encore!.
        serve("barrageList", "{\"code\":500}");
        XMCompChatActivity chat = open(XMCompChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), XMCompChatActivity.class));
        chat.findViewById(R.id.title_bar_right_container).performClick();
        CompUserActivity users = Robolectric.buildActivity(CompUserActivity.class, started(chat)).setup().get();
        assertNotNull(shown(users.getWindow().getDecorView(), "Bo"));
        // In "No. 2/2", index 4 is the first 2, coloured white through a ForegroundColorSpan,
        // while the view's own background colour is not white.
        assertEquals(Color.WHITE, ((android.text.Spanned) shown(users.getWindow().getDecorView(), "No. 2/2").getText())
                .getSpans(4, 5, android.text.style.ForegroundColorSpan.class)[0].getForegroundColor());
        assertNotEquals(Color.WHITE, ((ColorDrawable) shown(users.getWindow().getDecorView(), "No. 2/2").getBackground()).getColor());
        assertTrue(calls().contains("\"roomCode\":\"R808\""));

        Thread.sleep(1100);
        chat.findViewById(R.id.chat).performClick();
        BarrageActivity barrage = Robolectric.buildActivity(BarrageActivity.class, started(chat)).setup().get();
        assertTrue(sent("barrageList").contains("barrageList"));
        serve("barrageList", "{\"code\":100,\"body\":[{\"content\":\"Encore!\"}]}");
        BarrageActivity.getHintView(barrage).retryView.performClick();
        View list = barrage.findViewById(R.id.listview_barrage);
        assertNotNull(rowWith(((com.handmark.pulltorefresh.library.PullToRefreshListView) list).getRefreshableView(), "Encore!"));
    }

    /** The home's invite code, then a nickname, opens remote participation in the inviting room. */
    @Test
    public void remoteParticipantEntersTheInvitingRoomAndAsksForItsStream() throws Exception {
        signedInWithCache();
        // The invite check gives the guest uid 2002, token t2 and the room's qrCode QR-INVITE,
        // which later goes out as the bind's qrcode.
        serve("checkInviteKey", "{\"code\":100,\"body\":{\"uid\":2002,\"utoken\":\"t2\",\"qrCode\":\"QR-INVITE\"}}");
        serve("completeUser", "{\"code\":100,\"body\":{}}");
        serve("bindKtvRoom", "{\"code\":100,\"body\":{\"ktvCode\":\"k7\",\"roomCode\":\"R808\",\"roomName\":\"Room 808\"}}");
        serve("nowSong", "{\"code\":100,\"body\":{\"haveSong\":false}}");
        serve("getRoomOnlineStreamInfo", "{\"code\":100,\"body\":{}}");
        NewMainActivity home = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        NewMainActivity.getNewMainFrg(home).getView().findViewById(R.id.inviteCodeButton).performClick();
        InviteCodeActivity code = open(InviteCodeActivity.class, started(home));
        ((android.widget.EditText) code.findViewById(R.id.inputInviteCode)).setText("123456");
        // Entering the six digits 123456 is all the test does before checkInviteKey is expected.
        sent("checkInviteKey");
        InputNickNameActivity nick = open(InputNickNameActivity.class, started(code));
        android.widget.EditText name = (android.widget.EditText) nick.findViewById(R.id.inputNickname);
        name.setText("Guest");
        // IME_ACTION_DONE on the nickname field submits it, which sends completeUser.
        name.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        sent("completeUser");
        Intent open = started(nick);
        org.robolectric.android.controller.ActivityController<NewXMCompChatActivity> chat = Robolectric.buildActivity(NewXMCompChatActivity.class, open);
        // Wi-Fi connected and mobile disconnected are set on the connectivity shadow before setup
        // runs the screen's start. newInstance takes no type name, so WIFI and MOBILE are written
        // in by reflection.
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) chat.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo wifi = org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED);
        org.robolectric.util.ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        // With the shadow's existing networks cleared, only the two set here are reported.
        shadowOf(cm).clearAllNetworks();
        shadowOf(cm).setNetworkInfo(android.net.ConnectivityManager.TYPE_WIFI, wifi);
        android.net.NetworkInfo mobile = org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.DISCONNECTED,
                android.net.ConnectivityManager.TYPE_MOBILE, 0, false, android.net.NetworkInfo.State.DISCONNECTED);
        org.robolectric.util.ReflectionHelpers.setField(mobile, "mTypeName", "MOBILE");
        shadowOf(cm).setNetworkInfo(android.net.ConnectivityManager.TYPE_MOBILE, mobile);
        chat.setup();
        // The stream info request follows the bind, so this polls for up to 40 rounds until it
        // appears.
        for (int i = 0; i < 40 && !calls().contains("getRoomOnlineStreamInfo"); i++) {
            settle(2);
        }
        assertTrue(calls().contains("\"qrcode\":\"QR-INVITE\""));
        assertTrue(calls().contains("getRoomOnlineStreamInfo"));
        assertEquals("R808", UserSession.currentRoom.roomCode);
        settle(10);
        // The chat text in the right container and the message field must both be laid out with a
        // height above zero.
        assertTrue(chat.get().rightContainer.findViewById(R.id.tv_chat).getHeight() > 0);
        assertTrue(chat.get().findViewById(R.id.editText).isShown() && chat.get().findViewById(R.id.editText).getHeight() > 0);
        // the back key asks before it ends the session
        pressBack(chat.get());
        assertFalse(chat.get().isFinishing());
    }

    @Test
    public void emptyRoomNumberIsNotSent() throws Exception {
        signIn();
        InputRoomNumberActivity screen = Robolectric.buildActivity(InputRoomNumberActivity.class).setup().get();
        // Pressing 8 and then del leaves the number empty; ok then shows room_plz_input_number,
        // and no bindKtvRoom request goes out.
        key(screen, "8");
        key(screen, "del");
        key(screen, "ok");
        settle(5);
        assertFalse(calls().contains("bindKtvRoom"));
        assertEquals(screen.getString(R.string.room_plz_input_number), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
