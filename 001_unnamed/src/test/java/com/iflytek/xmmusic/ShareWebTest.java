/*
 * Drives the app's share screens and web pages inside Robolectric, then checks what reached the
 * server log and what shows on screen. A test signs in and binds a room where it needs to,
 * registers a canned JSON answer for each service with serve, and builds an activity. Robolectric
 * records the intents an activity starts but does not launch them, so the test builds the next
 * screen from started(...) itself. Because work finishes asynchronously, tests loop on settle
 * until a view, toast, dialog or logged call appears, never for more than 40 rounds. The calls log
 * stores each request as the service name, a tab and the request JSON, so assertions can match
 * exact bodies.
 */
package com.iflytek.xmmusic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.iflytek.fightsong.PkShakeActivity;
import com.iflytek.jsnative.OnJavaScriptNativeListener;
import com.iflytek.req.factory.bean.KtvActivityBean;
import com.iflytek.room.ui.InviteFriActivity;
import com.iflytek.room.ui.RoomMainActivity;
import com.iflytek.share.sina.SinaWeiboCallbackActivity;
import com.iflytek.ui.base.ComAppsettingWebActivity;
import com.iflytek.ui.base.CommonWebViewActivity;
import com.iflytek.xmmusic.activitys.SettingActivity;
import com.iflytek.xmmusic.activitys.UserLicenseActivity;
import com.iflytek.xmmusic.activitys.WebActivity;
import com.iflytek.xmmusic.ktv.KtvEventDetailActivity;
import com.iflytek.xmmusic.ui.main.NewMainActivity;
import com.iflytek.xmmusic.xm.XMActData;
import com.iflytek.xmmusic.xm.XMActHtmlActivity;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.torbevo.kalaok.views.HintView;
import com.torbevo.kalaok.utils.Const;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import unnamed.UserSession;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

/**
 * Share and web pages: shares through SocialShareHelper and the WeChat/QQ/Weibo stand-ins, each share
 * recorded with addShareRecord; web pages served from the server stand-in's folder, with the
 * appBusiness bridge of the PK shake page.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareWebTest extends AppTestBase {

    /**
     * Base address on the local loopback port. Page, image and download addresses in these tests
     * are built from it, so assertions can compare whole URLs.
     */
    private static final String FILES = "http://127.0.0.1:18080/files/";

    /**
     * Canned getRoomInvitekey answer. Its invitekey abc ends up in the share record's targetCode,
     * inviteInfo becomes the SMS text, and shareInviteDesc is the text the invite screen shows.
     */
    private static final String INVITE = "{\"code\":100,\"body\":{\"invitekey\":\"abc\",\"inviteInfo\":\"Join me in room R808\","
            + "\"inviteUrl\":\"" + FILES + "invite.html\",\"inviteImage\":\"" + FILES + "invite.png\",\"shareInviteDesc\":\"Sing with me\","
            + "\"inviteInfo2\":{\"title\":\"Invite\",\"content\":\"Come and sing\"}}}";

    /** Each test starts with no app settings loaded, as after a fresh start. */
    @Before
    public void forgetAppSettings() {
        // Without this, app settings loaded by one test would stay in the session and skip the
        // appSetting request that later tests count or expect.
        UserSession.clearAppSetting();
    }

    /** Leaves no signed-in user, room or cached copies of them to the tests that run after these. */
    /** Runs the main looper and its clock past the delays the web pages post. */
    private static void settleDelayed() throws InterruptedException {
        // Runs pending work first, then moves the main looper's clock 200 ms so that runnables the
        // page posted with a delay actually run.
        settle(5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static String loadedUrl(Activity activity) {
        // Reads the last address Robolectric recorded for the WebView found in the window. It is
        // null until the page has called loadUrl.
        return shadowOf(find(activity.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
    }

    /** Home (whose page records the shares) and the room's invite screen reached from the room hub. */
    private InviteFriActivity openInvite() throws Exception {
        // A signed-in user and a bound room supply the ktvCode and roomCode that the invite
        // request and the share record carry.
        signIn();
        bindRoom();
        serve("getRoomInvitekey", INVITE);
        // The home screen is built first and never used directly. Without it, no addShareRecord
        // call would be logged.
        Robolectric.buildActivity(NewMainActivity.class).setup();
        RoomMainActivity room = Robolectric.buildActivity(RoomMainActivity.class).setup().get();
        room.findViewById(R.id.activity_room_invite_fri_mTxt).performClick();
        // The room's click only records an intent, so the invite screen is built from that intent.
        InviteFriActivity invite = Robolectric.buildActivity(InviteFriActivity.class, started(room)).setup().get();
        // Waits until the invite key abc is shown, which means the getRoomInvitekey answer has
        // been applied. Gives up after 40 rounds.
        for (int i = 0; i < 40 && findText(invite.getWindow().getDecorView(), "abc") == null; i++) {
            settle(2);
        }
        return invite;
    }

    /** The PK shake page of arena A1 in the bound room, its web page loaded from the stand-in's folder. */
    private PkShakeActivity openShakePage() throws Exception {
        signIn();
        bindRoom();
        // Both addresses point into FILES, so the loaded-URL checks can predict the address the
        // page loads.
        serve("getShakeShareAddr", "{\"code\":100,\"body\":{\"shakePhoneAddr\":\"" + FILES + "shake.html\",\"shareShakePhoneAddr\":\"" + FILES + "shared.html\"}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The start helper records an intent for arena A1 on the host, and the next line builds
        // the shake page from that intent.
        PkShakeActivity.start(host, "A1");
        PkShakeActivity shake = Robolectric.buildActivity(PkShakeActivity.class, started(host)).setup().get();
        // The WebView only appears after the address answer arrives, so the loop waits for it
        // before the delayed load is allowed to run.
        for (int i = 0; i < 40 && find(shake.getWindow().getDecorView(), WebView.class) == null; i++) {
            settle(2);
        }
        settleDelayed();
        return shake;
    }

    // ---- Job 1: share ----

    @Test
    public void inviteSharedToWeiboIsRecordedAndWeChatSaysItIsNotInstalled() throws Exception {
        InviteFriActivity invite = openInvite();
        // The invite's shareInviteDesc is on screen, which proves the served answer was bound to
        // the view.
        assertNotNull(findText(invite.getWindow().getDecorView(), "Sing with me"));

        invite.findViewById(R.id.share_wx_ll).performClick();
        settle(10);
        // No such app is installed under Robolectric, so the share stops at a toast and nothing is
        // recorded for it.
        assertEquals("WeChat is not installed", ShadowToast.getTextOfLatestToast());

        invite.findViewById(R.id.share_weibo_ll).performClick();
        // Weibo goes through the bundled SDK, and the share record is logged asynchronously. The
        // loop waits for it.
        for (int i = 0; i < 40 && !calls().contains("addShareRecord"); i++) {
            settle(2);
        }
        // The key request carries only ktvCode k7 and roomCode R808 from the bound room.
        assertTrue(calls().contains("getRoomInvitekey\t{\"appVersion\":\"1.0\",\"body\":{\"ktvCode\":\"k7\",\"roomCode\":\"R808\"}"));
        // targetCode joins the KTV code, room code and invite key with underscores: k7 + R808 +
        // abc gives k7_R808_abc.
        assertTrue(calls().contains("addShareRecord\t{\"appVersion\":\"1.0\",\"body\":{\"targetCode\":\"k7_R808_abc\",\"channel\":\"SINA_WEIBO\",\"type\":\"InviteOutterFriend\"}"));
    }

    @Test
    public void inviteBySmsOpensTheMessageScreenWithTheInviteTextAndIsRecorded() throws Exception {
        InviteFriActivity invite = openInvite();
        invite.findViewById(R.id.share_message_ll).performClick();
        // The SMS share starts an ACTION_SENDTO intent. Its sms_body is the inviteInfo from the
        // INVITE answer, not shareInviteDesc.
        Intent sms = started(invite);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("Join me in room R808", sms.getStringExtra("sms_body"));
        for (int i = 0; i < 40 && !calls().contains("addShareRecord"); i++) {
            settle(2);
        }
        // Only the channel and type are matched here. The targetCode is the same as in the Weibo
        // case.
        assertTrue(calls().contains("\"channel\":\"SMS\",\"type\":\"InviteOutterFriend\""));
    }

    @Test
    public void weiboAnswersReachTheSharingScreenOnce() throws Exception {
        InviteFriActivity invite = openInvite();
        invite.findViewById(R.id.share_weibo_ll).performClick();
        // Opening the Weibo share is what registers the screen for the SDK's answer, so it must
        // happen before a callback activity is built.
        settle(10);

        SinaWeiboCallbackActivity callback = Robolectric.buildActivity(SinaWeiboCallbackActivity.class).setup().get();
        // An anonymous subclass sets errCode in its initializer. 0 is the SDK's success code, and
        // it leads to the success toast.
        callback.onResponse(new BaseResponse() { { errCode = 0; } });
        settle(5);
        // The callback activity finishes itself once it has handed the answer on.
        assertTrue(callback.isFinishing());
        assertEquals("Shared successfully", ShadowToast.getTextOfLatestToast());

        // The receiver heard its one answer and is gone: a second answer shows nothing new.
        ShadowToast.reset();
        Robolectric.buildActivity(SinaWeiboCallbackActivity.class).setup().get()
                .onResponse(new BaseResponse() { { errCode = 0; } });
        settle(5);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelledWeiboShareShowsNothing() throws Exception {
        InviteFriActivity invite = openInvite();
        invite.findViewById(R.id.share_weibo_ll).performClick();
        settle(10);
        // Cleared so that the null check below only sees toasts raised by this cancelled answer.
        ShadowToast.reset();
        Robolectric.buildActivity(SinaWeiboCallbackActivity.class).setup().get()
                .onResponse(new BaseResponse() { { errCode = 1; } });
        settle(5);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inviteScreenClosesWhenTheServerGivesNoKey() throws Exception {
        // getRoomInvitekey is deliberately not served, so the invite screen gets no key and must
        // close itself.
        signIn();
        bindRoom();
        RoomMainActivity room = Robolectric.buildActivity(RoomMainActivity.class).setup().get();
        room.findViewById(R.id.activity_room_invite_fri_mTxt).performClick();
        InviteFriActivity invite = Robolectric.buildActivity(InviteFriActivity.class, started(room)).setup().get();
        for (int i = 0; i < 40 && !invite.isFinishing(); i++) {
            settle(2);
        }
        assertTrue(invite.isFinishing());
        // Expected failure toast, compared as the exact app string.
        assertEquals("邀请码获取失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ktvEventSharedFromItsPanelIsRecorded() throws Exception {
        signIn();
        // Built for the same reason as in openInvite, because the event share is also recorded
        // through the home screen.
        Robolectric.buildActivity(NewMainActivity.class).setup();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        KtvActivityBean bean = new KtvActivityBean();
        // The id 42 becomes the targetCode of the share record, as a plain string.
        bean.setId(42);
        bean.setName("Half price night");
        bean.setPic(FILES + "event.png");
        bean.setUrl(FILES + "event.html");
        bean.setShareDesc("Half price all night");
        KtvEventDetailActivity.startDetail(host, bean);
        KtvEventDetailActivity event = Robolectric.buildActivity(KtvEventDetailActivity.class, started(host)).setup().get();
        settleDelayed();
        assertNotNull(findText(event.getWindow().getDecorView(), "Half price night"));

        // The title bar's right button opens the share panel as a dialog. The loop polls
        // ShadowDialog until one exists.
        event.findViewById(R.id.title_bar_right_container).performClick();
        Dialog panel = null;
        for (int i = 0; i < 40 && panel == null; i++) {
            settle(2);
            panel = ShadowDialog.getLatestDialog();
        }
        panel.findViewById(R.id.shareQQ).performClick();
        settle(5);
        assertEquals("QQ is not installed", ShadowToast.getTextOfLatestToast());
        // Tapping a share target dismisses the panel even when the share itself fails with a
        // toast.
        assertFalse(panel.isShowing());

        event.findViewById(R.id.title_bar_right_container).performClick();
        // A second tap must build a new panel, so the loop waits for a latest dialog that differs
        // from the first one and is showing.
        for (int i = 0; i < 40 && (ShadowDialog.getLatestDialog() == panel || !ShadowDialog.getLatestDialog().isShowing()); i++) {
            settle(2);
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.shareWB).performClick();
        for (int i = 0; i < 40 && !calls().contains("addShareRecord"); i++) {
            settle(2);
        }
        // Expected record: targetCode 42, channel SINA_WEIBO, type KTVActivity.
        assertTrue(calls().contains("addShareRecord\t{\"appVersion\":\"1.0\",\"body\":{\"targetCode\":\"42\",\"channel\":\"SINA_WEIBO\",\"type\":\"KTVActivity\"}"));
    }

    @Test
    public void shakePageShareAsksForItsTextAndBannerThenSaysWeChatIsNotInstalled() throws Exception {
        PkShakeActivity shake = openShakePage();
        // Served after the page is open, because the share content is only requested when the
        // share button is tapped.
        serve("getPkShareContent", "{\"code\":100,\"body\":{\"shareContent\":\"PK with me\",\"banner\":\"Round two\"}}");
        shake.findViewById(R.id.wechat_share_btn).performClick();
        for (int i = 0; i < 40 && ShadowToast.getTextOfLatestToast() == null; i++) {
            settle(2);
        }
        assertEquals("WeChat is not installed", ShadowToast.getTextOfLatestToast());
        // The banner from getPkShareContent is put on the page before the share fails.
        assertNotNull(findText(shake.getWindow().getDecorView(), "Round two"));
        // The call log is passed as the failure message, so a mismatch prints every request that
        // was sent. The body carries channel weixin and arena A1.
        assertTrue(calls(), calls().contains("getPkShareContent\t{\"appVersion\":\"1.0\",\"body\":{\"channel\":\"weixin\",\"arenaNo\":\"A1\"}"));
    }

    @Test
    public void shakePageRefusesToShareAPkTheRoomCancelled() throws Exception {
        PkShakeActivity shake = openShakePage();
        serve("getPkShareContent", "{\"code\":100,\"body\":{\"shareContent\":\"PK with me\",\"banner\":\"Round two\"}}");
        // A pkStatusChange command with status CANCEL for the same arena A1 as the open page.
        com.iflytek.im.msg.CmdEntity cmd = new com.iflytek.im.msg.CmdEntity();
        cmd.setType("pkStatusChange");
        cmd.setExtra("{\"status\":\"CANCEL\",\"arenaNo\":\"A1\"}");
        // Dispatched through the registry's handler onto the app's event bus, as an incoming
        // command would be. This lets the shake page learn of the cancellation.
        unnamed.CmdHandlerRegistry.getInstance().noopHandler.dispatch(cmd, unnamed.AppComponent.getInstance().eventBus);
        settle(5);
        shake.findViewById(R.id.wechat_share_btn).performClick();
        // Checked right after the click with no settle, so the refusal toast is raised
        // synchronously and nothing is requested.
        assertEquals(shake.getString(R.string.pk_invalid_link), ShadowToast.getTextOfLatestToast());
    }

    // ---- Job 2: web pages ----

    @Test
    public void agreementPageFromSettingsLoadsTheAddressTheAppSettingsGive() throws Exception {
        signIn();
        // The user-agreement page takes its address from the xiaMeRule field of the appSetting
        // answer.
        serve("appSetting", "{\"code\":100,\"body\":{\"xiaMeRule\":\"" + FILES + "rule.html\"}}");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.layout_user_agreement).performClick();
        ComAppsettingWebActivity web = Robolectric.buildActivity(ComAppsettingWebActivity.class, started(setting)).setup().get();
        for (int i = 0; i < 40 && find(web.getWindow().getDecorView(), WebView.class) == null; i++) {
            settle(2);
        }
        settleDelayed();

        assertNotNull(findText(web.getWindow().getDecorView(), "用户协议"));
        // The page address gets width, height and the user's token appended as query parameters.
        assertEquals(FILES + "rule.html?width=320&height=470&utoken=tok", loadedUrl(web));
        WebView view = find(web.getWindow().getDecorView(), WebView.class);
        // The WebView's user agent ends with a fixed app marker that pages can detect.
        assertTrue(view.getSettings().getUserAgentString().endsWith(" isApp/xiamektv app_platform/android"));
        assertNotNull(shadowOf(view).getJavascriptInterface("appBusiness"));
        // appSetting is the first call logged. Each test starts with the settings cleared, so the
        // agreement page has to request them before anything else.
        assertTrue(calls().startsWith("appSetting\t"));
    }

    @Test
    public void settingPageWithoutItsAddressCloses() throws Exception {
        // expInfoUrl is served as an empty string, so the page named by that key has no address to
        // load.
        serve("appSetting", "{\"code\":100,\"body\":{\"expInfoUrl\":\"\"}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The third argument names the app-settings field the page reads its address from.
        ComAppsettingWebActivity.start(host, "经验获取规则", "expInfoUrl");
        ComAppsettingWebActivity web = Robolectric.buildActivity(ComAppsettingWebActivity.class, started(host)).setup().get();
        for (int i = 0; i < 40 && !web.isFinishing(); i++) {
            settle(2);
        }
        // The page reads the settings, finds the field empty, and finishes with a toast.
        assertTrue(web.isFinishing());
        assertEquals("页面数据为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commonWebPageWithoutAnAddressCloses() throws Exception {
        // Built with no intent extras, so there is no address. The page finishes during setup
        // itself, which is why no settle is needed.
        CommonWebViewActivity web = Robolectric.buildActivity(CommonWebViewActivity.class).setup().get();
        assertTrue(web.isFinishing());
        assertEquals("网页链接地址为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedPageShowsItsHintAndRetryLoadsAgain() throws Exception {
        signIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        KtvActivityBean bean = new KtvActivityBean();
        bean.setName("Gone");
        bean.setUrl(FILES + "gone.html");
        KtvEventDetailActivity.startDetail(host, bean);
        KtvEventDetailActivity event = Robolectric.buildActivity(KtvEventDetailActivity.class, started(host)).setup().get();
        settleDelayed();
        WebView view = find(event.getWindow().getDecorView(), WebView.class);
        // Fakes a load failure through the page's own WebViewClient. -2 is the platform's
        // host-lookup error code.
        shadowOf(view).getWebViewClient().onReceivedError(view, -2, "not found", FILES + "gone.html");

        // On error the WebView is hidden and the HintView, with its OMG text, is shown instead.
        assertEquals(View.GONE, view.getVisibility());
        HintView hint = find(event.getWindow().getDecorView(), HintView.class);
        assertNotNull(findText(hint, "OMG"));
        // Changes the last loaded address, so the check below can only pass if the retry button
        // really loads the page again.
        view.loadUrl("about:blank");
        find(hint, Button.class).performClick();
        settleDelayed();
        assertEquals(View.VISIBLE, view.getVisibility());
        // The retry reloads the original address with the same query parameters added.
        assertEquals(FILES + "gone.html?width=320&height=470&utoken=tok", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void xiamiEventPageShowsItsNameAndLoadsItsAddress() throws Exception {
        signIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        XMActData data = new XMActData();
        data.setName("Summer party");
        data.setUrl(FILES + "act.html");
        XMActHtmlActivity.start(host, data);
        XMActHtmlActivity page = Robolectric.buildActivity(XMActHtmlActivity.class, started(host)).setup().get();
        settleDelayed();
        assertNotNull(findText(page.getWindow().getDecorView(), "Summer party"));
        // The event page adds the same query parameters as the other app web pages.
        assertEquals(FILES + "act.html?width=320&height=470&utoken=tok", loadedUrl(page));
    }

    @Test
    public void userLicenceShowsTheRuleTextOfTheAppSettingsLoadedOrAlreadyHeld() throws Exception {
        // Here xiaMeRule holds text rather than an address. The escaped newline checks how line
        // breaks are rendered.
        serve("appSetting", "{\"code\":100,\"body\":{\"xiaMeRule\":\"Rule one\\nRule two\"}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The first round has to request the settings; the second must reuse the ones now held.
        for (int round = 0; round < 2; round++) {
            UserLicenseActivity.launch(host);
            UserLicenseActivity licence = Robolectric.buildActivity(UserLicenseActivity.class, started(host)).setup().get();
            WebView view = find(licence.getWindow().getDecorView(), WebView.class);
            // The licence is shown with loadDataWithBaseURL rather than loadUrl, so the loop waits
            // for that recorded data.
            for (int i = 0; i < 40 && shadowOf(view).getLastLoadDataWithBaseURL() == null; i++) {
                settle(2);
            }
            // The newline is turned into a <br/> tag inside a body element: "Rule one\nRule two"
            // becomes Rule one<br/>Rule two.
            assertTrue(shadowOf(view).getLastLoadDataWithBaseURL().data.contains("<body>Rule one<br/>Rule two</body>"));
        }
        // Counts the logged appSetting calls. With limit -1 trailing empty pieces are kept, so one
        // call gives two pieces and a count of 1. Exactly one request across both rounds.
        assertEquals(1, calls().split("appSetting\t", -1).length - 1);
    }

    @Test
    public void plainWebPageLoadsTheAddressItIsGiven() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebActivity.start(host, FILES + "discount.html", "Discounts");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, started(host)).setup().get();
        assertNotNull(findText(page.getWindow().getDecorView(), "Discounts"));
        // Unlike the app pages, the plain web page loads the given address exactly, with no query
        // parameters added.
        assertEquals(FILES + "discount.html", loadedUrl(page));
    }

    @Test
    public void shakePageBridgeVibratesSetsTheBannerAndDownloads() throws Exception {
        // beat.mp3 is written as a four-byte file. The download through FILES must give back
        // exactly these bytes.
        File uploads = new File(folder.getRoot(), "uploads");
        uploads.mkdirs();
        Files.write(new File(uploads, "beat.mp3").toPath(), new byte[] {1, 2, 3, 4});
        PkShakeActivity shake = openShakePage();
        WebView view = find(shake.getWindow().getDecorView(), WebView.class);
        // The shake page loads shakePhoneAddr with the usual query parameters, not
        // shareShakePhoneAddr.
        assertEquals(FILES + "shake.html?width=320&height=470&utoken=tok", shadowOf(view).getLastLoadedUrl());

        ((OnJavaScriptNativeListener) shadowOf(view).getJavascriptInterface("appBusiness_vibration"))
                .executeBusiness("{\"vibrationList\":[{\"restTime\":0,\"vibrationTime\":300},{\"restTime\":100,\"vibrationTime\":200}]}");
        // Each list entry adds a rest and then a vibrate time: (0, 300) and (100, 200) give the
        // pattern 0, 300, 100, 200.
        Vibrator vibrator = (Vibrator) shake.getSystemService(Context.VIBRATOR_SERVICE);
        assertArrayEquals(new long[] {0, 300, 100, 200}, shadowOf(vibrator).getPattern());

        ((OnJavaScriptNativeListener) shadowOf(view).getJavascriptInterface("appBusiness_setSimpleContent"))
                .executeBusiness("{\"type\":\"banner\",\"content\":\"Shake now!\"}");
        settle(1); // the text is set on the view's own thread
        assertNotNull(findText(shake.getWindow().getDecorView(), "Shake now!"));

        ((OnJavaScriptNativeListener) shadowOf(view).getJavascriptInterface("appBusiness_download"))
                .executeBusiness("{\"url\":\"" + FILES + "beat.mp3\"}");
        // The download is expected under the speech cache folder, named by the MD5 file name
        // generator applied to the full URL, so the path is derived the same way here.
        File saved = new File(Const.downloadCacheSpeechDir + new Md5FileNameGenerator().generate(FILES + "beat.mp3"));
        // Waits up to 40 rounds for the file to appear, because the download completes
        // asynchronously.
        for (int i = 0; i < 40 && !saved.exists(); i++) {
            settle(2);
        }
        assertArrayEquals(new byte[] {1, 2, 3, 4}, Files.readAllBytes(saved.toPath()));
    }
}
