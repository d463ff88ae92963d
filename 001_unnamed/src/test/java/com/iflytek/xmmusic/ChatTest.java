/*
 * Drives the chat screens under Robolectric: each test signs in, registers canned server answers
 * by call name with serve, and opens an activity with an intent shaped like the app's own
 * starters. It then clicks views or taps dialog rows by their text and checks the request text
 * that sent returns for the expected fields. Menus open from the title's right button and answer
 * in dialogs, and tap always acts on the dialog shown last, so the order of clicks matters. Shared
 * helpers build the private and group chat intents, a peer's picture long-press menu and the room
 * chat's name dialog, while a few tests follow handoffs between activities through started.
 */
package com.iflytek.xmmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.iflytek.baidu.push.BaiduCustomJsonObj;
import com.iflytek.ui.HomeFragmentActivity;
import com.iflytek.xmmusic.activitys.ChatActivity;
import com.iflytek.xmmusic.activitys.EditGroupActivity;
import com.iflytek.xmmusic.activitys.GroupDetailActivity;
import com.iflytek.xmmusic.activitys.PushSystemActivity;
import com.iflytek.xmmusic.activitys.SelectCityActivity;
import com.iflytek.xmmusic.activitys.WelcomeActivity;
import com.iflytek.xmmusic.roombinded.XMCompChatActivity;
import com.iflytek.xmmusic.ui.main.MainActivity;
import com.torbevo.kalaok.R;
import com.torbevo.kalaok.entitys.ChatSendMsgData;
import com.torbevo.kalaok.entitys.KtvPersosnInfo;
import com.torbevo.kalaok.entitys.PhotoInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import unnamed.AppComponent;
import unnamed.UserSession;
import unnamed.UserSessionManager;

/**
 * Private and group chat, group details and the push list, with the server stand-in answering from
 * this test's folder.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends AppTestBase {

    /**
     * Canned getGroupInfo answer shared by the group tests; its name, source and member usernames
     * are the texts later looked for on screen, and groupId 5 matches the "5" string the intents
     * carry.
     */
    private static final String GROUP = "{\"code\":100,\"body\":{\"groupId\":5,\"name\":\"Singers\","
            + "\"source\":\"Room R808\",\"canNotify\":true,\"members\":[{\"uid\":77,\"username\":\"Noisy\"},"
            + "{\"uid\":78,\"username\":\"Quiet\"}]}}";

    /** Taps the row or button with the words in the dialog shown last. */
    private static void tap(String words) {
        // getLatestDialog gives only the most recent dialog, so a tap aimed at a dialog that has
        // not yet appeared lands on the one before it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // findText gives null when no view holds the words, so a missing row or button ends in a
        // NullPointerException here rather than in an assertion.
        findText(dialog.getWindow().getDecorView(), words).performClick();
    }

    /** The intent ChatActivity.startPrivateChat builds for the user. */
    private static Intent privateChat(int uid, String name) {
        // Only uid and username are filled; the chat title shows the username, which the block
        // test looks for.
        KtvPersosnInfo user = new KtvPersosnInfo();
        user.uid = uid;
        user.username = name;
        // chatType false selects the one-to-one chat; the user travels whole as the userInfo
        // extra, which putExtra accepts only because KtvPersosnInfo is Serializable or Parcelable.
        return new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("userInfo", user).putExtra("chatType", false);
    }

    /** The intent ChatActivity.startGroupChat builds for the group. */
    private static Intent groupChat(String groupId) {
        // chatType true selects the group chat; the id goes as the string "5", while the server
        // answer and the edit request carry it as the number 5.
        return new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("groupId", groupId).putExtra("chatType", true);
    }

    @Test
    public void privateChatBlocksAndReportsTheOtherUser() throws Exception {
        signIn();
        // Both answers are registered before the screen opens so the requests the menu sends later
        // find them.
        serve("blackOpt", "{\"code\":100,\"body\":{}}");
        serve("reportUser", "{\"code\":100,\"body\":{}}");
        ChatActivity chat = open(ChatActivity.class, privateChat(77, "Noisy"));
        assertNotNull(findText(chat.getWindow().getDecorView(), "Noisy"));

        // The right button opens the menu; the first tap picks the blacklist row, the second
        // confirms in the yes/no dialog that follows, and only then does blackOpt go out.
        chat.findViewById(R.id.right_btn).performClick();
        tap(chat.getString(R.string.menu_add_to_blacklist));
        tap(chat.getString(R.string.yes));
        String log = sent("blackOpt");
        // The peer's uid travels as the string "77" under bid, with opt YES beside it.
        assertTrue(log, log.contains("\"bid\":\"77\"") && log.contains("\"opt\":\"YES\""));

        chat.findViewById(R.id.right_btn).performClick();
        tap(chat.getString(R.string.menu_report_user));
        tap(chat.getString(R.string.yes));
        log = sent("reportUser");
        // The report only has to name the uid somewhere in its request.
        assertTrue(log, log.contains("77"));
    }

    @Test
    public void aRefusedBlockShowsTheServersWordsInADialog() throws Exception {
        signIn();
        // Code 107 with a message is the refusal case; that message text must show in the latest
        // dialog, not only in a toast.
        serve("blackOpt", "{\"code\":107,\"message\":\"Already blocked\",\"body\":{}}");
        ChatActivity chat = open(ChatActivity.class, privateChat(77, "Noisy"));
        chat.findViewById(R.id.right_btn).performClick();
        tap(chat.getString(R.string.menu_add_to_blacklist));
        tap(chat.getString(R.string.yes));
        sent("blackOpt");
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Already blocked"));
    }

    @Test
    public void groupChatTakesItsNameAndTurnsNotificationsOff() throws Exception {
        signIn();
        serve("getGroupInfo", GROUP);
        serve("editGroup", "{\"code\":100,\"body\":{}}");
        ChatActivity chat = open(ChatActivity.class, groupChat("5"));
        sent("getGroupInfo");
        assertNotNull(findText(chat.getWindow().getDecorView(), "Singers"));

        chat.findViewById(R.id.right_btn).performClick();
        // With canNotify true in the group answer, picking notify-off sends editGroup at once,
        // with no confirmation, carrying groupId as a number and canNotify as false.
        tap(chat.getString(R.string.group_menu_notify_off));
        String log = sent("editGroup");
        assertTrue(log, log.contains("\"groupId\":5") && log.contains("\"canNotify\":false"));
    }

    @Test
    public void leavingAGroupChatAsksFirstThenSendsTheGroupOption() throws Exception {
        signIn();
        serve("getGroupInfo", GROUP);
        serve("groupOpt", "{\"code\":100,\"body\":{}}");
        ChatActivity chat = open(ChatActivity.class, groupChat("5"));
        sent("getGroupInfo");

        chat.findViewById(R.id.right_btn).performClick();
        tap(chat.getString(R.string.group_menu_leave));
        // Before the confirm button is tapped no groupOpt may appear in calls(), the text of all
        // requests so far.
        assertTrue(!calls().contains("groupOpt"));
        // The leave dialog confirms with dialog_yes_button, a different string from the yes used
        // by the block and report confirmations.
        tap(chat.getString(R.string.dialog_yes_button));
        String log = sent("groupOpt");
        assertTrue(log, log.contains("5"));
    }

    @Test
    public void editingAGroupFromItsChatSendsTheNewName() throws Exception {
        signIn();
        serve("getGroupInfo", GROUP);
        serve("editGroup", "{\"code\":100,\"body\":{}}");
        ChatActivity chat = open(ChatActivity.class, groupChat("5"));
        sent("getGroupInfo");
        chat.findViewById(R.id.right_btn).performClick();
        tap(chat.getString(R.string.group_menu_edit));
        // Picking edit sends nothing; it starts EditGroupActivity, and that intent is opened as
        // the next screen.
        Intent edit = started(chat);
        assertEquals(EditGroupActivity.class.getName(), edit.getComponent().getClassName());

        EditGroupActivity page = open(EditGroupActivity.class, edit);
        EditText name = (EditText) page.findViewById(R.id.groupName);
        // The edit page is prefilled from the group data the chat passed on.
        assertEquals("Singers", name.getText().toString());
        // A name of one space must be refused: after settling, no editGroup request may show in
        // calls().
        name.setText(" ");
        page.rightButton.performClick();
        // Settling first gives a wrongly sent request time to reach calls() before the absence
        // check.
        settle(5);
        assertTrue(!calls().contains("editGroup"));

        name.setText("Night Singers");
        page.rightButton.performClick();
        String log = sent("editGroup");
        assertTrue(log, log.contains("\"groupId\":5") && log.contains("\"name\":\"Night Singers\""));
    }

    @Test
    public void groupDetailsListTheMembersAndOpenTheGroupChat() throws Exception {
        signIn();
        serve("getGroupInfo", GROUP);
        // GroupDetailActivity gets only the id string; its source and member list come from the
        // getGroupInfo answer.
        GroupDetailActivity detail = open(GroupDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupDetailActivity.class).putExtra("groupId", "5"));
        sent("getGroupInfo");
        // Room R808 is the group's source field and Quiet its second member.
        assertNotNull(findText(detail.getWindow().getDecorView(), "Room R808"));
        assertNotNull(findText(detail.getWindow().getDecorView(), "Quiet"));

        detail.findViewById(R.id.group_new_chat).performClick();
        Intent chat = started(detail);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The new chat gets the id back as the same string it was given.
        assertEquals("5", chat.getStringExtra("groupId"));
    }

    @Test
    public void pushListShowsTheServersNotices() throws Exception {
        signIn();
        serve("unreadSystemMessageList", "{\"code\":100,\"body\":[{\"msgid\":\"m1\",\"type\":\"notify\","
                + "\"content\":\"Happy hour tonight\",\"timestamp\":1700000000000}]}");
        PushSystemActivity push = open(PushSystemActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PushSystemActivity.class));
        sent("unreadSystemMessageList");
        // findText searches only the ListView, so the notice must appear as a list row.
        ListView list = (ListView) push.findViewById(R.id.message_container);
        assertNotNull(findText(list, "Happy hour tonight"));
    }

    @Test
    public void aClickedPushNotificationHandsItsContentToTheLaunchScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The broadcast carries the push library's notification-click action; setPackage limits
        // delivery to this app, and custom_content is the JSON that comes back as a
        // BaiduCustomJsonObj.
        app.sendBroadcast(new Intent("com.baidu.android.pushservice.action.notification.CLICK")
                .setPackage(app.getPackageName())
                .putExtra("title", "Contest").putExtra("description", "Sing tonight")
                .putExtra("custom_content", "{\"actionno\":\"3\",\"ktvcode\":\"k7\"}"));
        // Settling lets the receiver run and start its activity before getNextStartedActivity
        // reads it.
        settle(2);

        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        // homeluanch is the extra name the app uses, spelled as it stands; actionno and ktvcode
        // must survive the parse.
        BaiduCustomJsonObj content = (BaiduCustomJsonObj) launch.getSerializableExtra("homeluanch");
        assertEquals("3", content.getActionno());
        assertEquals("k7", content.getKtvcode());

        // The launch screen finds no location, lets the user pick a city, then hands the content on home.
        WelcomeActivity welcome = open(WelcomeActivity.class, launch);
        // Advancing the main looper's clock six seconds runs the screen's timed steps, so the city
        // screen has been started when it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent city = started(welcome);
        assertEquals(SelectCityActivity.class.getName(), city.getComponent().getClassName());
        // An OK result with an empty intent is enough for the welcome screen to go on home.
        shadowOf(welcome).receiveResult(city, Activity.RESULT_OK, new Intent());
        Intent home = started(welcome);
        assertEquals(HomeFragmentActivity.class.getName(), home.getComponent().getClassName());
        // The push content survives both hops, welcome to city to home, under the same extra name.
        assertEquals("k7", ((BaiduCustomJsonObj) home.getSerializableExtra("homeluanch")).getKtvcode());
    }

    /** A picture from the other user arrives over the long connection; returns its long-press menu. */
    private Dialog pictureMenu() throws Exception {
        signIn();
        ChatActivity chat = open(ChatActivity.class, privateChat(77, "Noisy"));
        ChatSendMsgData picture = new ChatSendMsgData();
        // type 1 with subtype picShow marks a picture message from peer 77 to 1001, the signed-in
        // user's uid (the guess game request in HomeTest carries the same UID).
        picture.type = 1;
        picture.from = "77";
        picture.to = "1001";
        picture.subtype = "picShow";
        picture.message = "{\"from\":\"77\",\"to\":\"1001\",\"userInfo\":{\"uid\":77,\"username\":\"Noisy\"}}";
        // extra lists the small image to show and the file url; that url is what picToPhoto must
        // later send.
        picture.extra = "{\"isBigPic\":0,\"smallImages\":[\"s.png\"],\"files\":[\"http://127.0.0.1:18080/files/p1.png\"]}";
        // Posting on the app's event bus is how a message arriving over the connection reaches the
        // open chat.
        AppComponent.getInstance().eventBus.post(picture);
        // The bus delivery and the list update both need looper time before the list is read.
        settle(10);
        ListView list = ChatActivity.getChatView(chat).listView;
        // The long-click listener is called directly for position 0 with a null view, where the
        // picture is expected; the menu it opens becomes the latest dialog.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aPeersPictureGoesToTheAlbumFromItsLongPressMenu() throws Exception {
        serve("picToPhoto", "{\"code\":100,\"body\":{}}");
        pictureMenu().findViewById(R.id.add_album_tv).performClick();
        String log = sent("picToPhoto");
        // The request must carry the full file url, not the small image name.
        assertTrue(log, log.contains("\"url\":\"http://127.0.0.1:18080/files/p1.png\""));
    }

    @Test
    public void aFullAlbumTakesNoMorePictures() throws Exception {
        Dialog menu = pictureMenu();
        // The photos are set after pictureMenu, whose signIn runs first; nCopies repeats one
        // PhotoInfo twelve times, since only the count matters to the album limit.
        UserSession.currentUser.photos = new ArrayList<PhotoInfo>(Collections.nCopies(12, new PhotoInfo()));
        menu.findViewById(R.id.add_album_tv).performClick();
        settle(5);
        // The expected toast is read from resources, so the check follows whatever text the app
        // holds.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.err_over_range), ShadowToast.getTextOfLatestToast());
        assertTrue(!calls().contains("picToPhoto"));
    }

    @Test
    public void theOlderRoomChatFromTheMainScreensInteractHoldsItsChatInTheBody() throws Exception {
        signIn();
        UserSessionManager.saveUser(UserSession.currentUser);
        bindRoom();
        MainActivity main = open(MainActivity.class, new Intent());
        main.findViewById(R.id.btn_interact).performClick();
        XMCompChatActivity room = open(XMCompChatActivity.class, started(main));
        View body = room.findViewById(R.id.inner_content_container);
        View chat = room.getSupportFragmentManager().findFragmentById(R.id.fl_container).getView();
        // The chat fragment's view must sit directly in the fl_container found inside
        // inner_content_container, which puts the room chat inside the screen's body.
        assertSame(body.findViewById(R.id.fl_container), chat.getParent());
        assertTrue(chat.findViewById(R.id.comp_chat_container).isShown());
        // With a user signed in and a room bound, neither the bind tip nor the quick login may
        // show.
        assertFalse(chat.findViewById(R.id.bind_tipview).isShown() || chat.findViewById(R.id.quickLogin).isShown());
    }

    @Test
    public void theOlderRoomChatWithoutARoomStaysOpenOnItsNotBoundView() throws Exception {
        signIn();
        XMCompChatActivity room = open(XMCompChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), XMCompChatActivity.class));
        // Without bindRoom the screen must not finish; its fragment shows not_bind_layout instead.
        assertFalse(room.isFinishing());
        View chat = room.getSupportFragmentManager().findFragmentById(R.id.fl_container).getView();
        assertTrue(chat.findViewById(R.id.not_bind_layout).isShown());
    }

    /** The room chat's name dialog, shown to a new user who has not changed the name yet. */
    private Dialog nameDialog() throws Exception {
        signIn();
        // uType new together with nameChanged "0" is the user state that brings up the name dialog
        // on opening.
        UserSession.currentUser.uType = "new";
        UserSession.currentUser.setNameChanged("0");
        bindRoom();
        open(XMCompChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), XMCompChatActivity.class));
        Dialog dialog = null;
        // More than one dialog may be showing; the loop keeps the last one holding edit_nickname,
        // and gives null if none does.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            dialog = shown.findViewById(R.id.edit_nickname) != null ? shown : dialog;
        }
        return dialog;
    }

    @Test
    public void aRoomChatAsksANewUserForANameBeforeTheFirstMessage() throws Exception {
        serve("completeUser", "{\"code\":100,\"body\":{}}");
        Dialog dialog = nameDialog();
        EditText name = (EditText) dialog.findViewById(R.id.edit_nickname);
        // The field is prefilled with the current name, Tester, set by signIn.
        assertEquals("Tester", name.getText().toString());
        name.setText("Night Owl");
        dialog.findViewById(R.id.dialog_confirm).performClick();
        String log = sent("completeUser");
        assertTrue(log, log.contains("\"username\":\"Night Owl\""));
        // After completeUser succeeds, the session user takes the new name.
        assertEquals("Night Owl", UserSession.currentUser.username);
    }

    @Test
    public void anEmptyNameIsRefusedWithoutAsking() throws Exception {
        Dialog dialog = nameDialog();
        ((EditText) dialog.findViewById(R.id.edit_nickname)).setText("");
        dialog.findViewById(R.id.dialog_confirm).performClick();
        settle(5);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.nickname_empty_tip), ShadowToast.getTextOfLatestToast());
        assertTrue(!calls().contains("completeUser"));
    }
}
