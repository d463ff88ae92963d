/*
 * Runs the user centre, other users' pages, settings, photo and friend screens under Robolectric.
 * Each test calls signIn and serve before opening an activity, acts on its views, and asserts on
 * recorded requests, the next started intent, toasts, dialogs and the shared UserSession state.
 * Screens are chained by opening the class named in the intent the previous activity started,
 * using that same intent, so extras arrive as the app set them. Request checks match text made of
 * the method name, a tab, then JSON that begins with appVersion 1.0 and body. devicePhoto
 * registers a media provider that answers with one photo row for the picture-picking tests.
 */
package com.iflytek.xmmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.ListView;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.iflytek.xmmusic.activitys.BlackListActivity;
import com.iflytek.xmmusic.activitys.FeedbackActivity;
import com.iflytek.xmmusic.activitys.KtvUserInfoActivity;
import com.iflytek.xmmusic.activitys.MyInfoActivity;
import com.iflytek.xmmusic.activitys.FootMarkActivity;
import com.iflytek.xmmusic.activitys.UpdataUserInfoActivity;
import com.iflytek.xmmusic.activitys.MyMessageSettingActivity;
import com.iflytek.xmmusic.activitys.UpdataPasswordActivity;
import com.iflytek.xmmusic.activitys.UserLicenseActivity;
import com.iflytek.xmmusic.activitys.UserPictureActivity;
import com.iflytek.xmmusic.activitys.YinSiSettingActivity;
import com.iflytek.xmmusic.ui.main.NewMainActivity;

import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import com.iflytek.browser.photobrowser.BrowserPhotoActivity;
import com.iflytek.browser.photobrowser.OnlineBrowserPhotoActivity;
import com.iflytek.ui.AddGroupMemberFragmentActivity;
import com.iflytek.ui.KFriendsFragmentActivity;
import com.iflytek.ui.kfriend.KfriendActivity;
import com.iflytek.usr.ui.MyInfoModifyActivity;
import com.iflytek.utils.EditUserPhotoUtils;
import com.iflytek.xmmusic.ui.selectphoto.XMSelectPhotoActivity;
import com.iflytek.usr.ui.TaUserCenterActivity;
import com.iflytek.usr.ui.TempTaUserCenterActivity;
import com.iflytek.usr.ui.UserCenterActivity;
import com.iflytek.usr.ui.UserModifyActivity;
import com.iflytek.usr.ui.MyUserCenterActivity;
import com.iflytek.usr.ui.UserPicActivity;
import com.iflytek.xmmusic.activitys.SettingActivity;
import com.iflytek.xmmusic.xm.login.BindWXAcitivy;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.iflytek.xmmusic.activitys.UserPhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import unnamed.UserSession;

/**
 * The user centre, other users, settings and photos, with the server stand-in answering from this
 * test's folder.
 */
@RunWith(RobolectricTestRunner.class)
public class UserTest extends AppTestBase {

    /**
     * Explicit intent on the application context, used when a test opens a screen directly rather
     * than following another activity's start.
     */
    private static Intent intentOf(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    @Test
    public void userCentreShowsTheUserAndOpensTheProfileEditorThatSavesTheSex() throws Exception {
        signIn();
        serve("userDetail", "{\"code\":100,\"body\":{\"uid\":1001,\"username\":\"Lily\",\"sex\":0,\"fans\":7,\"follow\":3}}");
        serve("completeUser", "{\"code\":100,\"body\":{}}");
        MyUserCenterActivity centre = open(MyUserCenterActivity.class,
                intentOf(MyUserCenterActivity.class).putExtra("comeFromPageKey", true));

        // The served reply has username Lily and fans 7. The session user shown elsewhere is
        // Tester, so both values prove the reply reached the screen.
        assertNotNull(findText(centre.getWindow().getDecorView(), "Lily"));
        assertNotNull(findText(centre.getWindow().getDecorView(), "7"));
        // The expected text closes body right after uid, so body must hold uid alone, sent as the
        // number 1001. Keys that follow body in the outer object are still allowed because
        // contains is used.
        assertTrue(sent("myworkslist").contains("myworkslist\t{\"appVersion\":\"1.0\",\"body\":{\"uid\":1001}"));
        ListView menu = find(centre.getWindow().getDecorView(), ListView.class);
        // Row 0 of the menu is the profile entry. performItemClick on its child view fires the
        // list's item listener the way a tap would.
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        Intent edit = started(centre);
        assertEquals(MyInfoModifyActivity.class.getName(), edit.getComponent().getClassName());

        MyInfoModifyActivity modify = open(MyInfoModifyActivity.class, edit);
        modify.findViewById(R.id.ll_account_manager_foot).performClick();
        assertEquals(FootMarkActivity.class.getName(), started(modify).getComponent().getClassName());
        // Tapping male sends sex as the string "1" but leaves the session user's int sex at 1, so
        // the request and the local model use different types for the same value.
        modify.findViewById(R.id.rl_male_button).performClick();
        assertTrue(sent("completeUser").contains("completeUser\t{\"appVersion\":\"1.0\",\"body\":{\"sex\":\"1\"}"));
        assertEquals(1, UserSession.currentUser.sex);
    }

    @Test
    public void weChatBoundFromTheUserCentreSendsItsUserToSnsBind() throws Exception {
        signIn();
        WXAPIFactory.installed = true;
        // The replies follow the bind's order: the code is traded for access token AT9 and openid
        // oWx9, the profile for that openid gives nickname Ann, and snsBind confirms the bind.
        serve("access_token", "{\"access_token\":\"AT9\",\"expires_in\":7200,\"refresh_token\":\"RT9\",\"openid\":\"oWx9\","
                + "\"scope\":\"snsapi_userinfo\",\"unionid\":\"un9\"}");
        serve("userinfo", "{\"openid\":\"oWx9\",\"nickname\":\"Ann\",\"sex\":2}");
        serve("snsBind", "{\"code\":100,\"body\":{\"sns_uid\":\"oWx9\"}}");
        MyUserCenterActivity centre = open(MyUserCenterActivity.class, intentOf(MyUserCenterActivity.class));
        centre.findViewById(R.id.user_wx_bind).performClick();
        BindWXAcitivy bind = open(BindWXAcitivy.class, started(centre));
        bind.findViewById(R.id.bindWxView).performClick();
        // CODE9 is handed in as the authorization answer. The asserted snsBind body and the
        // userinfo query string show how the token reply's AT9 and oWx9 are carried into the later
        // calls.
        weChatAnswers("CODE9");
        // Here uid is the string "1001", unlike the numeric uid in the works and photo requests,
        // so each request's encoding is pinned separately.
        assertTrue(sent("snsBind").contains("snsBind\t{\"appVersion\":\"1.0\",\"body\":{\"uid\":\"1001\",\"op\":\"YES\",\"nickName\":\"Ann\",\"sns_uid\":\"oWx9\",\"source\":\"WEIXIN\"}"));
        assertTrue(calls().contains("/sns/userinfo\taccess_token=AT9&openid=oWx9&lang=Zh-CN"));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The openid from the snsBind reply is stored as the session user's wx_uid, and the bind
        // screen finishes once it has toasted.
        assertEquals("oWx9", UserSession.currentUser.wx_uid);
        assertTrue(bind.isFinishing());
    }

    @Test
    public void albumFromTheUserCentreShowsThePhotosAndOpensOneFullSize() throws Exception {
        signIn();
        // Two photos give the grid two cells. Tapping position 1 opens the viewer on the second
        // one, whose counter reads 2/2: position plus one, over the total.
        serve("photoList", "{\"code\":100,\"body\":[{\"pid\":1,\"pic\":\"p1.jpg\"},{\"pid\":2,\"pic\":\"p2.jpg\"}]}");
        MyUserCenterActivity centre = open(MyUserCenterActivity.class, intentOf(MyUserCenterActivity.class));
        centre.findViewById(R.id.user_picture).performClick();
        Intent album = started(centre);
        assertEquals(UserPicActivity.class.getName(), album.getComponent().getClassName());

        UserPicActivity pics = open(UserPicActivity.class, album);
        // Paging starts at 1, not 0.
        assertTrue(sent("photoList").contains("photoList\t{\"appVersion\":\"1.0\",\"body\":{\"uid\":1001,\"page\":1}"));
        AdapterView<?> grid = find(pics.getWindow().getDecorView(), android.widget.GridView.class);
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        Intent photo = started(pics);
        assertEquals(UserPhotoActivity.class.getName(), photo.getComponent().getClassName());

        UserPhotoActivity viewer = open(UserPhotoActivity.class, photo);
        assertNotNull(findText(viewer.getWindow().getDecorView(), "2/2"));
    }

    @Test
    public void settingsWordOnTheUserCentreTitleOpensTheSettings() throws Exception {
        signIn();
        MyUserCenterActivity centre = open(MyUserCenterActivity.class, intentOf(MyUserCenterActivity.class));
        // rightContainer is read straight off the activity as a field, so it must stay reachable
        // from this package.
        centre.rightContainer.performClick();
        assertEquals(SettingActivity.class.getName(), started(centre).getComponent().getClassName());
    }

    @Test
    public void settingsChecksTheVersionAndSavesThePrivacyChoice() throws Exception {
        signIn();
        // The served version 0.0.1 is below the 1.0 the requests report. The asserted toast is the
        // already-latest message, so the apk url in the reply is never followed.
        serve("version", "{\"code\":100,\"body\":{\"url\":\"http://127.0.0.1:18080/files/app.apk\",\"version\":\"0.0.1\",\"note\":\"fixes\"}}");
        serve("snsBind", "{\"code\":100,\"body\":{}}");
        serve("getUserSetting", "{\"code\":100,\"body\":{\"msgRcvOpt\":0,\"groupJoinOpt\":0}}");
        serve("saveUserSetting", "{\"code\":100,\"body\":{}}");
        SettingActivity settings = open(SettingActivity.class, intentOf(SettingActivity.class));
        settings.findViewById(R.id.check_version).performClick();
        assertTrue(sent("version").contains("version\t{\"appVersion\":\"1.0\",\"body\":{\"type\":\"android\"}"));
        assertEquals(settings.getString(R.string.already_latest_version), ShadowToast.getTextOfLatestToast());

        // sns_bind_layout leads to the privacy settings, not to binding: the click first sends
        // getUserSetting and then starts YinSiSettingActivity.
        settings.findViewById(R.id.sns_bind_layout).performClick();
        assertTrue(sent("getUserSetting").contains("getUserSetting"));
        Intent privacy = started(settings);
        assertEquals(YinSiSettingActivity.class.getName(), privacy.getComponent().getClassName());
        YinSiSettingActivity yinSi = open(YinSiSettingActivity.class, privacy);
        // Choosing no-accept sends msgRcvOpt 1, changing the 0 that the getUserSetting reply gave.
        yinSi.findViewById(R.id.set_no_accept).performClick();
        assertTrue(sent("saveUserSetting").contains("saveUserSetting\t{\"appVersion\":\"1.0\",\"body\":{\"msgRcvOpt\":1}"));
    }

    @Test
    public void logoutFromTheSettingsGoesHomeSignedOut() throws Exception {
        signIn();
        // With no current room, logout has no room to leave;
        // logoutWithABoundRoomLeavesTheRoomFirst covers the other branch.
        UserSession.currentRoom = null;
        SettingActivity settings = open(SettingActivity.class, intentOf(SettingActivity.class));
        View root = settings.getWindow().getDecorView();
        // The Delete account row carries the layout_logout id, so the Log out entry is found by
        // its text rather than by that id.
        assertEquals(R.id.layout_logout, findText(root, "Delete account").getId());
        findText(root, "Log out").performClick();
        // Logout first asks for confirmation. The OK button is looked up by the ok string inside
        // the latest dialog's views.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), settings.getString(R.string.ok)).performClick();
        assertEquals(NewMainActivity.class.getName(), started(settings).getComponent().getClassName());
        assertTrue(!unnamed.FaceUtils.isLoggedIn());
    }

    @Test
    public void soundSettingsFromTheSettingsToggleTheNotifySound() throws Exception {
        signIn();
        SettingActivity settings = open(SettingActivity.class, intentOf(SettingActivity.class));
        settings.findViewById(R.id.message_layout).performClick();
        Intent sound = started(settings);
        MyMessageSettingActivity page = open(MyMessageSettingActivity.class, sound);
        // The check compares against the value before the tap, not a fixed one, so it holds
        // whatever state the cache starts in.
        boolean before = unnamed.PreferencesCache.getInstance().isSwitchNotifyEnabled();
        page.findViewById(R.id.sound_toggle).performClick();
        assertEquals(!before, unnamed.PreferencesCache.getInstance().isSwitchNotifyEnabled());
    }

    @Test
    public void feedbackChecksItsTextThenSendsIt() throws Exception {
        signIn();
        serve("feedback", "{\"code\":100,\"body\":{}}");
        SettingActivity settings = open(SettingActivity.class, intentOf(SettingActivity.class));
        settings.findViewById(R.id.layout_feedback).performClick();
        FeedbackActivity feedback = open(FeedbackActivity.class, started(settings));
        // The first tap is made with both fields empty, so it must only show the null-content
        // toast. The second tap sends content from edittext_content and info from contact_edit.
        feedback.findViewById(R.id.button_more2).performClick();
        assertEquals(feedback.getString(R.string.null_feedback_content), ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.edittext_content)).setText("Songs stop");
        ((EditText) feedback.findViewById(R.id.contact_edit)).setText("13800000001");
        feedback.findViewById(R.id.button_more2).performClick();
        assertTrue(sent("feedback").contains("feedback\t{\"appVersion\":\"1.0\",\"body\":{\"content\":\"Songs stop\",\"info\":\"13800000001\"}"));
    }

    @Test
    public void passwordChangeChecksTheFieldsThenSendsTheNewPassword() throws Exception {
        signIn();
        serve("updatePwd", "{\"code\":100,\"body\":{}}");
        SettingActivity settings = open(SettingActivity.class, intentOf(SettingActivity.class));
        settings.findViewById(R.id.password_layout).performClick();
        UpdataPasswordActivity page = open(UpdataPasswordActivity.class, started(settings));
        ((EditText) page.findViewById(R.id.edt_old_password)).setText("oldpass1");
        ((EditText) page.findViewById(R.id.edt_new_password)).setText("newpass1");
        ((EditText) page.findViewById(R.id.edt_input_new_password_again)).setText("newpass2");
        // The new password and its repeat differ (newpass1 against newpass2), so this tap must
        // show update_user_pass_error. After the repeat is made to match, the second tap sends
        // updatePwd.
        page.findViewById(R.id.head_bt_edit).performClick();
        assertEquals(page.getString(R.string.update_user_pass_error), ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.edt_input_new_password_again)).setText("newpass1");
        page.findViewById(R.id.head_bt_edit).performClick();
        assertTrue(sent("updatePwd").contains("updatePwd"));
    }

    @Test
    public void blacklistShowsTheBlockedUsersAndUnblocksOne() throws Exception {
        signIn();
        serve("blacklist", "{\"code\":100,\"body\":[{\"uid\":\"77\",\"username\":\"Noisy\"}]}");
        // The first unblock reply is code 101 with message busy, a refusal. These tests use code
        // 100 as success.
        serve("blackOpt", "{\"code\":101,\"message\":\"busy\"}");
        BlackListActivity list = open(BlackListActivity.class, intentOf(BlackListActivity.class));
        assertTrue(sent("blacklist").contains("blacklist\t{\"appVersion\":\"1.0\",\"body\":{\"page\":1}"));
        android.widget.TextView name = findText(list.getWindow().getDecorView(), "Noisy");
        assertNotNull(name);
        assertNull(list.footerView.findViewById(R.id.titlebar_left));
        // a refused unblock keeps the row
        find((android.view.View) name.getParent(), Button.class).performClick();
        // The return value is not used here; the refusal is shown by the row still listing Noisy.
        sent("blackOpt");
        assertNotNull(findText(list.getWindow().getDecorView(), "Noisy"));
        // Switching the reply to code 100 makes the second tap succeed. settle(20) then lets the
        // row be removed, after which the empty list shows the nodata text.
        serve("blackOpt", "{\"code\":100,\"body\":{}}");
        find((android.view.View) name.getParent(), Button.class).performClick();
        settle(20);
        // Unblocking sends opt NO, with bid 77 kept as the string the blacklist reply gave.
        assertTrue(sent("blackOpt").contains("blackOpt\t{\"appVersion\":\"1.0\",\"body\":{\"opt\":\"NO\",\"bid\":\"77\"}"));
        assertNull(findText(list.getWindow().getDecorView(), "Noisy"));
        assertNotNull(findText(list.getWindow().getDecorView(), list.getString(R.string.nodata)));
    }

    @Test
    public void followListOpensAnotherUserWhoIsFollowedAndReported() throws Exception {
        signIn();
        // Bob has no type and Ann has type FOLLOW, so only Ann's row shows the Following button
        // that is checked below.
        serve("kFriend", "{\"code\":100,\"body\":[{\"uid\":55,\"username\":\"Bob\"},{\"uid\":56,\"username\":\"Ann\",\"type\":\"FOLLOW\"}]}");
        serve("userDetail", "{\"code\":100,\"body\":{\"uid\":55,\"username\":\"Bob\",\"fans\":12,\"follow\":4}}");
        serve("follow", "{\"code\":100,\"body\":{}}");
        serve("reportUser", "{\"code\":100,\"body\":{}}");
        MyUserCenterActivity centre = open(MyUserCenterActivity.class, intentOf(MyUserCenterActivity.class));
        centre.findViewById(R.id.lay_from).performClick();
        KfriendActivity follows = open(KfriendActivity.class, started(centre));
        // Opening the list from lay_from requests kFriend with type FROM.
        assertTrue(sent("kFriend").contains("\"type\":\"FROM\""));
        ListView list = find(follows.getWindow().getDecorView(), ListView.class);
        assertNotNull(findText(list, "Bob"));
        // a followed user's button reads "Following" on a background its light word shows on
        Button following = (Button) findText(list, "Following");
        int back = ((android.graphics.drawable.ColorDrawable) following.getBackground()).getColor();
        // The text's luminance minus the background's must be more than 0.5. With white text
        // (1.0), for example, the background must be below 0.5, which is a dark colour.
        assertTrue(android.graphics.Color.luminance(following.getCurrentTextColor()) - android.graphics.Color.luminance(back) > 0.5f);
        // The title above the list must end at or above the list's top edge, so the two do not
        // overlap.
        assertTrue(follows.findViewById(R.id.creatfriend_text).getBottom() <= list.getTop());
        // With a full first page, the retry footer stays hidden.
        assertFalse(follows.findViewById(R.id.list_more_retry).isShown());
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent ta = started(follows);
        assertEquals(TaUserCenterActivity.class.getName(), ta.getComponent().getClassName());

        TaUserCenterActivity other = open(TaUserCenterActivity.class, ta);
        // Tapping row 0 opens Bob's page with his uid 55, which is then requested. His fans count
        // of 12 from the reply is shown.
        assertTrue(sent("userDetail").contains("\"uid\":55"));
        assertNotNull(findText(other.getWindow().getDecorView(), "Bob"));
        assertNotNull(findText(other.getWindow().getDecorView(), "12"));
        other.findViewById(R.id.follow).performClick();
        // follow sends from as the string "1001" and to as the number 55.
        assertTrue(sent("follow").contains("follow\t{\"appVersion\":\"1.0\",\"body\":{\"op\":\"YES\",\"from\":\"1001\",\"to\":55}"));
        // The right title button opens a menu dialog. Its report item opens a confirm dialog, and
        // each is found as the latest dialog at the moment it is clicked.
        other.rightContainer.performClick();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), other.getString(R.string.ta_report_m)).performClick();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), other.getString(R.string.confirm)).performClick();
        assertTrue(sent("reportUser").contains("reportUser\t{\"appVersion\":\"1.0\",\"body\":{\"bid\":55}"));
    }

    /** The device's media store with one photo on the disk, as Android's media provider answers. */
    private File devicePhoto() throws Exception {
        // External storage is marked mounted before the provider is registered and the photo file
        // is created.
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        final File photo = folder.newFile("party.jpg");
        // The file holds three bytes, which matches the _size of 3 the provider reports.
        java.nio.file.Files.write(photo.toPath(), new byte[] {1, 2, 3});
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                java.util.Map<String, Object> row = new java.util.HashMap<String, Object>();
                row.put("_id", 7);
                row.put("bucket_id", "b1");
                row.put("bucket_display_name", "Camera");
                row.put("_display_name", "party.jpg");
                row.put("_data", photo.getPath());
                row.put("_size", 3);
                MatrixCursor cursor = new MatrixCursor(projection);
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
                return cursor;
            }

            @Override
            public String getType(Uri uri) {
                return "image/jpeg";
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
        return photo;
    }

    @Test
    public void avatarPickedFromTheDevicePhotosIsCroppedAndUploaded() throws Exception {
        signIn();
        devicePhoto();
        MyInfoModifyActivity modify = open(MyInfoModifyActivity.class, intentOf(MyInfoModifyActivity.class));
        modify.findViewById(R.id.ll_account_manager_avatar).performClick();
        Intent pick = started(modify);
        assertEquals(XMSelectPhotoActivity.class.getName(), pick.getComponent().getClassName());

        XMSelectPhotoActivity select = open(XMSelectPhotoActivity.class, pick);
        AdapterView<?> grid = find(select.getWindow().getDecorView(), android.widget.GridView.class);
        // The single device photo yields two cells, and the test taps the last position, which it
        // takes to be that photo.
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(grid.getChildAt(grid.getAdapter().getCount() - 1), grid.getAdapter().getCount() - 1, 0);
        Intent crop = started(select);
        // Picking a photo starts the platform crop action rather than another screen of this app.
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // No crop app runs under Robolectric, so the test writes the crop output itself at
        // cropPhotoPath. receiveResult then hands RESULT_OK back to the picker.
        java.nio.file.Files.write(new File(EditUserPhotoUtils.getInstance().cropPhotoPath).toPath(), new byte[] {4, 5, 6});
        shadowOf(select).receiveResult(crop, Activity.RESULT_OK, null);
        // The upload names the cropped file, whose name ends in _userPhotoCrop.jpg.
        assertTrue(sent("/upload").contains("_userPhotoCrop.jpg"));
        // settle lets the upload's reply be handled before the toast is read.
        settle(10);
        assertEquals("头像上传成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void groupMemberPickerListsTheFollowsAndCountsTheChosenOnes() throws Exception {
        signIn();
        serve("kFriend", "{\"code\":100,\"body\":[{\"uid\":55,\"username\":\"Bob\"},{\"uid\":56,\"username\":\"Ann\"}]}");
        AddGroupMemberFragmentActivity picker = open(AddGroupMemberFragmentActivity.class,
                intentOf(AddGroupMemberFragmentActivity.class).putExtra("type", 0).putExtra("existedMembers", 0));
        assertTrue(sent("kFriend").contains("\"type\":\"FROM\""));
        ListView list = find(picker.getWindow().getDecorView(), ListView.class);
        assertNotNull(findText(list, "Ann"));
        list.performItemClick(list.getChildAt(1), 1, 0);
        assertEquals(picker.getString(R.string.confirmchoose, 1), ((android.widget.TextView) picker.findViewById(R.id.confirm_btn)).getText().toString());
    }

    @Test
    public void olderUserCentreShowsTheFootmarksAndOpensTheProfileEditor() throws Exception {
        signIn();
        serve("userDetail", "{\"code\":100,\"body\":{\"uid\":1001,\"username\":\"Lily\",\"exp\":321,\"kCoin\":9}}");
        // One footmark entry holds a KTV name, exp and a single work. The exp of 321 shown later
        // comes from the userDetail reply, not from this entry.
        serve("newFootMark", "{\"code\":100,\"body\":[{\"ktvName\":\"Star KTV\",\"exp\":15,\"date\":1700000000,\"worklist\":[{\"workid\":9,\"songName\":\"Blue Moon\"}]}]}");
        UserCenterActivity centre = open(UserCenterActivity.class, intentOf(UserCenterActivity.class));
        assertTrue(sent("newFootMark").contains("newFootMark\t{\"appVersion\":\"1.0\",\"body\":{\"uid\":1001"));
        assertNotNull(findText(centre.getWindow().getDecorView(), "Star KTV"));
        // The work's row is the parent of its song name text. It must hold a work_detail view and
        // no header_image.
        View work = (View) findText(centre.getWindow().getDecorView(), "Blue Moon").getParent();
        assertNotNull(work.findViewById(R.id.work_detail));
        assertNull(work.findViewById(R.id.header_image));
        assertNotNull(findText(centre.getWindow().getDecorView(), "321"));
        centre.findViewById(R.id.user_center_setting_layout).performClick();
        assertEquals(UserModifyActivity.class.getName(), started(centre).getComponent().getClassName());
    }

    @Test
    public void olderProfileEditorShowsTheFootprintsAndSavesTheNickname() throws Exception {
        signIn();
        serve("footMark", "{\"code\":100,\"body\":[{\"ktvName\":\"Moon KTV\",\"date\":1700000000,\"receiveGift\":\"2\",\"sendGift\":\"1\"}]}");
        serve("completeUser", "{\"code\":100,\"body\":{}}");
        UserModifyActivity modify = open(UserModifyActivity.class, intentOf(UserModifyActivity.class));
        modify.findViewById(R.id.footmark_row).performClick();
        FootMarkActivity marks = open(FootMarkActivity.class, started(modify));
        // footMark sends uid as the string "1001", with page 1.
        assertTrue(sent("footMark").contains("footMark\t{\"appVersion\":\"1.0\",\"body\":{\"uid\":\"1001\",\"page\":1}"));
        assertNotNull(findText(marks.getWindow().getDecorView(), "Moon KTV"));
        // each gift line colours its count alone
        for (int id : new int[] {R.id.receive_gift, R.id.send_gift}) {
            Spanned line = (Spanned) ((TextView) marks.findViewById(id)).getText();
            // The first colour span on each line must cover exactly the count: 2 for receive_gift
            // and 1 for send_gift, taken from receiveGift and sendGift in the reply.
            ForegroundColorSpan count = line.getSpans(0, line.length(), ForegroundColorSpan.class)[0];
            assertEquals(id == R.id.send_gift ? "1" : "2", line.subSequence(line.getSpanStart(count), line.getSpanEnd(count)).toString());
        }

        modify.findViewById(R.id.user_modify_name_row).performClick();
        UpdataUserInfoActivity name = open(UpdataUserInfoActivity.class, started(modify));
        // This editor is opened from the name row, and it must not include a sign_input field.
        assertNull(name.findViewById(R.id.sign_input));
        EditText input = (EditText) name.findViewById(R.id.username_input);
        // A single space counts as empty and shows the username_is_null toast, so the text is
        // trimmed before the check.
        input.setText(" ");
        name.findViewById(R.id.title_right_button).performClick();
        assertEquals(name.getString(R.string.username_is_null), ShadowToast.getTextOfLatestToast());
        input.setText("Lily Rose");
        name.findViewById(R.id.title_right_button).performClick();
        // The inner space is kept: Lily Rose is sent, and the session user takes the same name.
        assertTrue(sent("completeUser").contains("completeUser\t{\"appVersion\":\"1.0\",\"body\":{\"username\":\"Lily Rose\"}"));
        assertEquals("Lily Rose", UserSession.currentUser.username);
    }

    @Test
    public void logoutWithABoundRoomLeavesTheRoomFirst() throws Exception {
        signIn();
        // With a room bound, confirming logout sends bindKtvRoom before NewMainActivity is started
        // and the session is signed out.
        bindRoom();
        serve("bindKtvRoom", "{\"code\":100,\"body\":{}}");
        SettingActivity settings = open(SettingActivity.class, intentOf(SettingActivity.class));
        settings.findViewById(R.id.logout_btn).performClick();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), settings.getString(R.string.ok)).performClick();
        assertTrue(sent("bindKtvRoom").contains("bindKtvRoom\t"));
        assertEquals(NewMainActivity.class.getName(), started(settings).getComponent().getClassName());
        assertTrue(!unnamed.FaceUtils.isLoggedIn());
    }

    @Test
    public void photoBrowserShowsTheDevicePhotosThenTheUsersOnlinePhotos() throws Exception {
        signIn();
        serve("userDetail", "{\"code\":100,\"body\":{\"uid\":1001,\"photos\":[{\"pid\":1,\"pic\":\"p1.jpg\"},{\"pid\":2,\"pic\":\"p2.jpg\"}]}}");
        devicePhoto();
        // A bare Activity acts as the caller. start launches for a result, so the intent is read
        // with getNextStartedActivityForResult.
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        BrowserPhotoActivity.start(chat, EditUserPhotoUtils.PhotoUploadType.PIC_SHOW, null, null, true, null);
        Intent browse = shadowOf(chat).getNextStartedActivityForResult().intent;
        BrowserPhotoActivity browser = open(BrowserPhotoActivity.class, browse);
        settle(20);
        android.widget.GridView grid = (android.widget.GridView) browser.findViewById(R.id.album_grid);
        // The device album shows the one photo from devicePhoto. The online page must then show
        // the two photos from the userDetail reply.
        assertEquals(1, grid.getAdapter().getCount());

        browser.findViewById(R.id.online_photo).performClick();
        Intent online = started(browser);
        assertEquals(OnlineBrowserPhotoActivity.class.getName(), online.getComponent().getClassName());
        OnlineBrowserPhotoActivity mine = open(OnlineBrowserPhotoActivity.class, online);
        assertTrue(sent("userDetail").contains("userDetail\t{\"appVersion\":\"1.0\",\"body\":{\"uid\":1001"));
        assertEquals(2, ((android.widget.GridView) mine.findViewById(R.id.album_grid)).getAdapter().getCount());
    }

    @Test
    public void friendCircleContactsListTheFriendsAndOpenOne() throws Exception {
        signIn();
        serve("kFriend", "{\"code\":100,\"body\":[{\"uid\":55,\"username\":\"Bob\",\"type\":\"BOTH\"}]}");
        KFriendsFragmentActivity circle = open(KFriendsFragmentActivity.class, intentOf(KFriendsFragmentActivity.class));
        // Selecting the Contacts tab requests kFriend with type BOTH.
        findText(circle.getWindow().getDecorView(), "Contacts").performClick();
        assertTrue(sent("kFriend").contains("\"type\":\"BOTH\""));
        settle(10);
        android.widget.TextView bob = findText(circle.getWindow().getDecorView(), "Bob");
        assertNotNull(bob);
        ListView list = (ListView) circle.findViewById(R.id.kfriends_listview);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent ta = started(circle);
        assertEquals(TaUserCenterActivity.class.getName(), ta.getComponent().getClassName());
        // The tapped row's uid 55 is passed as an int extra named uid.
        assertEquals(55, ta.getExtras().getInt("uid"));
    }

    @Test
    public void followListOfAUserOutsideKtvOpensTheTappedPersonsPageWithoutTheFollowRow() throws Exception {
        signIn();
        serve("kFriend", "{\"code\":100,\"body\":[{\"uid\":56,\"username\":\"Ann\"}]}");
        serve("userDetail", "{\"code\":100,\"body\":{\"uid\":56,\"username\":\"Ann\"}}");
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // Opened for user 55 with FROM and true. The rows then lead to TempTaUserCenterActivity,
        // whose page has no follow view.
        KfriendActivity.startWithFlag(page, 55, "FROM", true);
        KfriendActivity follows = open(KfriendActivity.class, started(page));
        assertTrue(sent("kFriend").contains("\"uid\":55"));
        ListView list = find(follows.getWindow().getDecorView(), ListView.class);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent temp = started(follows);
        assertEquals(TempTaUserCenterActivity.class.getName(), temp.getComponent().getClassName());

        TempTaUserCenterActivity other = open(TempTaUserCenterActivity.class, temp);
        assertTrue(sent("userDetail").contains("\"uid\":56"));
        assertNotNull(findText(other.getWindow().getDecorView(), "Ann"));
        assertNull(other.findViewById(R.id.follow));
    }

    @Test
    public void groupMemberPageShowsTheMemberAndFollows() throws Exception {
        signIn();
        serve("follow", "{\"code\":100,\"body\":{}}");
        // The member is built by hand with uid 57 and name Cleo and passed to start; no userDetail
        // reply is served for this page.
        com.torbevo.kalaok.entitys.KtvPersosnInfo member = new com.torbevo.kalaok.entitys.KtvPersosnInfo();
        member.uid = 57;
        member.username = "Cleo";
        Activity group = Robolectric.buildActivity(Activity.class).setup().get();
        KtvUserInfoActivity.start(group, member, true);
        KtvUserInfoActivity page = open(KtvUserInfoActivity.class, started(group));
        assertNotNull(findText(page.getWindow().getDecorView(), "Cleo"));
        page.findViewById(R.id.ktv_user_follow).performClick();
        assertTrue(sent("follow").contains("\"to\":57"));
        // calls() must also show op YES, meaning follow rather than unfollow.
        assertTrue(calls().contains("\"op\":\"YES\""));
    }

    @Test
    public void licencePageShowsTheAgreementFromTheAppSetting() throws Exception {
        // The cached app setting is cleared, so opening the page must request appSetting again.
        UserSession.clearAppSetting();
        serve("appSetting", "{\"code\":100,\"body\":{\"xiaMeRule\":\"Be kind to the room.\"}}");
        UserLicenseActivity licence = open(UserLicenseActivity.class, intentOf(UserLicenseActivity.class));
        assertTrue(sent("appSetting").contains("appSetting\t"));
        android.webkit.WebView web = find(licence.getWindow().getDecorView(), android.webkit.WebView.class);
        // The rule text reaches the WebView through loadDataWithBaseURL, not through a URL.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Be kind to the room."));
    }

    @Test
    public void otherUsersPageClosesWithTheServersTipWhenTheDetailFails() throws Exception {
        signIn();
        // A code 101 reply with a message makes the page toast that message and finish.
        serve("userDetail", "{\"code\":101,\"message\":\"user gone\"}");
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        TaUserCenterActivity.start(chat, 55);
        TaUserCenterActivity other = open(TaUserCenterActivity.class, started(chat));
        sent("userDetail");
        assertTrue(other.isFinishing());
        assertEquals("user gone", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void olderPhotoWallShowsTheUsersPhotos() throws Exception {
        signIn();
        serve("userDetail", "{\"code\":100,\"body\":{\"uid\":1001,\"photos\":[{\"pid\":1,\"pic\":\"p1.jpg\"},{\"pid\":2,\"pic\":\"p2.jpg\"},{\"pid\":3,\"pic\":\"p3.jpg\"}]}}");
        UserPictureActivity wall = open(UserPictureActivity.class, intentOf(UserPictureActivity.class));
        assertTrue(sent("userDetail").contains("userDetail\t{\"appVersion\":\"1.0\",\"body\":{\"uid\":1001"));
        AdapterView<?> grid = (AdapterView<?>) wall.findViewById(R.id.photo_grid);
        // The three photos and the cell that adds one.
        assertEquals(4, grid.getAdapter().getCount());
    }

    @Test
    public void oldestProfilePageShowsTheSessionUserTakesTheMailAndSavesTheSex() throws Exception {
        signIn();
        // Session sex starts at 1, so the toggle must send "0".
        UserSession.currentUser.sex = 1;
        serve("userDetail", "{\"code\":100,\"body\":{\"uid\":1001,\"email\":\"lily@example.com\"}}");
        serve("completeUser", "{\"code\":100,\"body\":{}}");
        MyInfoActivity info = open(MyInfoActivity.class, intentOf(MyInfoActivity.class));
        assertTrue(sent("userDetail").contains("\"uid\":1001"));
        // This userDetail reply has no username, so Tester comes from the signed-in session. The
        // reply's email is copied into the session user.
        assertNotNull(findText(info.getWindow().getDecorView(), "Tester"));
        assertEquals("lily@example.com", UserSession.currentUser.email);
        info.findViewById(R.id.myinfo_toggle_sex).performClick();
        assertTrue(sent("completeUser").contains("completeUser\t{\"appVersion\":\"1.0\",\"body\":{\"sex\":\"0\"}"));
        info.findViewById(R.id.trailBg).performClick();
        assertEquals(FootMarkActivity.class.getName(), started(info).getComponent().getClassName());
        // The avatar opens an options dialog, and its first option starts ACTION_PICK.
        info.findViewById(R.id.ktv_user_avatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.first_option).performClick();
        assertEquals(Intent.ACTION_PICK, started(info).getAction());
    }

    @Test
    public void friendCircleMessagesWithoutChatsShowTheSystemAccountWhichOpensItsChat() throws Exception {
        signIn();
        KFriendsFragmentActivity circle = open(KFriendsFragmentActivity.class, intentOf(KFriendsFragmentActivity.class));
        findText(circle.getWindow().getDecorView(), "Messages").performClick();
        settle(10);
        // With no chats the message list is empty, and the system account row shows the default
        // content instead.
        assertEquals(0, ((ListView) circle.findViewById(R.id.k_friends_message_listview)).getAdapter().getCount());
        android.view.View system = circle.findViewById(R.id.xiameSirCtn);
        assertNotNull(findText(system, circle.getString(R.string.kfriend_msg_default_content)));
        system.findViewById(R.id.chat_item_bg).performClick();
        Intent chat = started(circle);
        assertEquals(com.iflytek.xmmusic.activitys.ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The system account's chat is opened with a KtvPersosnInfo extra whose uid is 2.
        assertEquals(2, ((com.torbevo.kalaok.entitys.KtvPersosnInfo) chat.getSerializableExtra("userInfo")).uid);
    }
}
