/*
 * Drives the app's room booking, order commit, payment, order list, waiter rating, member card,
 * coupon and package screens end to end under Robolectric, building each next screen from the
 * intent the previous one started. Tests write the JSON answer each service should give with
 * serve, then tap views, then poll the main looper with settle until an expected intent, dialog,
 * toast or text appears. They then check the request lines the server logged through assertCalled.
 * A user is signed in before every test and the Alipay result is reset to unpaid after each.
 * Private helpers build the booking screen from the home poster, the commit screen from order
 * parameters and the waiter rating from My orders.
 */
package com.iflytek.xmmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.iflytek.memcard.BindMemCardActivity;
import com.iflytek.memcard.UnbindMemCardActivity;
import com.iflytek.usr.ui.CouponListActivity;
import com.iflytek.req.factory.bean.RoomForOrderBean;
import com.iflytek.xmmusic.ktv.RoomSegActivity;
import com.iflytek.xmmusic.ktv.reserve.ReserveRoomActivity;
import com.iflytek.xmmusic.myorder.MyOrderActivity;
import com.iflytek.xmmusic.order.service.WaiterEvaluateActivity;
import com.iflytek.xmmusic.roomorder.CreateRoomOrderParams;
import com.iflytek.xmmusic.roomorder.RoomCouponListActivity;
import com.iflytek.xmmusic.roomorder.RoomOrderCommitActivity;
import com.iflytek.xmmusic.roomorder.RoomOrderCustomizeCMTActivity;
import com.iflytek.xmmusic.roomorder.RoomOrderNormalCMTActivity;
import com.iflytek.xmmusic.roomorder.RoomOrderTimeSelActivity;
import com.iflytek.xmmusic.roomorder.RoomPackageListActivity;
import com.iflytek.xmmusic.roomorder.RoomPackageOrderActivity;
import com.iflytek.xmmusic.ui.main.NewMainActivity;
import com.iflytek.xmmusic.ui.main.NewMainFrg;

import kankan.wheel.widget.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.UserSession;

/**
 * Booking a room, its orders, the member card and payment, with the server stand-in answering
 * from this test's folder; the Alipay stand-in answers unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingTest extends AppTestBase {

    /**
     * One nearby KTV whose ktvCode k1 is the code that later request bodies are expected to carry.
     */
    private static final String KTVS = "{\"code\":100,\"body\":[{\"id\":1,\"ktvCode\":\"k1\",\"name\":\"Star KTV\"}]}";
    /**
     * KTV detail whose roomOrderContacts differs from the signed-in phone, so the booking test can
     * tell which of the two the order sends as contacts.
     */
    private static final String DETAIL = "{\"code\":100,\"body\":{\"id\":1,\"ktvCode\":\"k1\",\"name\":\"Star KTV\",\"roomOrderContacts\":\"Li 13800000002\"}}";
    private static final String PACKAGES = "{\"code\":100,\"body\":[{\"no\":\"P1\",\"ktvCode\":\"k1\",\"name\":\"Beer set\",\"description\":\"Six beers\",\"price\":188}]}";
    /**
     * A single room type S at 98 yuan marked selected DEFAULT; with the 3-hour default from TIMES
     * the booking screen is expected to show 98 × 3 = 294 yuan.
     */
    private static final String TYPES = "{\"code\":100,\"body\":[{\"type\":\"S\",\"typeName\":\"Small room\",\"description\":\"4 people\",\"price\":98,\"selected\":\"DEFAULT\"}]}";
    /**
     * The default of 3 hours sits at index 1 of hours [2,3], so the wheel test can pick index 0 to
     * get 2 hours.
     */
    private static final String TIMES = "{\"code\":100,\"body\":{\"dates\":[\"2026-12-20\",\"2026-12-21\"],\"times\":[\"18:00\",\"19:00\"],\"hours\":[2,3],"
            + "\"defaultDate\":\"2026-12-20\",\"defaultTime\":\"18:00\",\"defaultHour\":3,\"defaultHourIndex\":1}}";

    /**
     * Signs in before each test so every request carries uid 1001 and the session token.
     */
    @Before
    public void signedIn() {
        signIn();
    }

    @After
    public void unpaid() {
        // PayTask's paid flag is set through a static call and outlives the test, so it goes back
        // to unpaid here; otherwise the default unpaid answer would not hold for the next test.
        PayTask.setPaidForTest(false);
    }

    /**
     * Follows one booking through the price request, the normal commit screen, the asynchronous
     * order creation, the pay dialog and an Alipay payment that answers unpaid.
     */
    @Test
    public void bookingFromTheHomePosterOrdersTheRoomAndShowsTheUnpaidAlipayResult() throws Exception {
        ReserveRoomActivity reserve = reserveScreen();
        View root = reserve.getWindow().getDecorView();
        assertNotNull(findText(root, "Star KTV"));
        assertNotNull(findText(root, "Small room (4 people)"));
        assertNotNull(findText(root, "From 18:00 for 3 hours"));
        // The time request is expected to carry type S, the room type marked DEFAULT in TYPES.
        assertCalled("getRoomTimeForOrder\t{\"appVersion\":\"1.0\",\"body\":{\"ktvCode\":\"k1\",\"type\":\"S\"}");

        serve("getRoomOrderPrice2", "{\"code\":100,\"body\":{\"totalFee\":294,\"totalFeeAfter\":294}}");
        serve("canUsedCouponsList", "{\"code\":100,\"body\":[]}");
        // async true with reqID q1 is expected to make the app poll getAsyncResult, whose answer
        // holds the order number and both payment types.
        serve("createRoomOrder2", "{\"code\":100,\"async\":true,\"body\":{\"reqID\":\"q1\",\"pollInterval\":1,\"pollCount\":3}}");
        serve("getAsyncResult", "{\"code\":100,\"body\":{\"orderNo\":\"O1\",\"paymentTypes\":[\"HMCARD\",\"ALIPAY\"]}}");
        serve("getBindHmCardInfo", "{\"code\":100,\"body\":{\"cardId\":\"12345678\",\"balance\":80.5}}");
        serve("addTradeForRoomOrder", "{\"code\":100,\"body\":{\"tradeNo\":\"T1\",\"paymentType\":\"ALIPAY\",\"alipayInfo\":\"info\"}}");
        // The commit screen starts only after the price answer returns, so the loop below settles
        // until the booking screen has started an intent.
        reserve.findViewById(R.id.btn_order).performClick();
        Intent toCommit = null;
        for (int i = 0; i < 100 && toCommit == null; i++) {
            settle(2);
            toCommit = started(reserve);
        }
        assertCalled("getRoomOrderPrice2\t{\"appVersion\":\"1.0\",\"body\":{\"ktvCode\":\"k1\",\"hours\":3,");
        assertEquals(RoomOrderNormalCMTActivity.class.getName(), toCommit.getComponent().getClassName());
        // Robolectric records the started intent but does not launch it, so the test builds the
        // commit activity from that intent itself.
        RoomOrderNormalCMTActivity commit = Robolectric.buildActivity(RoomOrderNormalCMTActivity.class, toCommit).setup().get();
        waitFor(commit, "Total 294 yuan");
        commit.findViewById(R.id.btn_order_generate).performClick();
        ViewGroup payMethods = null;
        for (int i = 0; i < 100 && payMethods == null; i++) {
            settle(2);
            // The latest dialog may still be missing or not yet hold the pay panel; a null keeps
            // the loop going.
            payMethods = ShadowDialog.getLatestDialog() == null ? null : (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.pay_method_panel);
        }
        assertCalled("createRoomOrder2\t{\"appVersion\":\"1.0\",\"body\":{\"ktvCode\":\"k1\",\"hours\":3,");
        // The contacts field is the signed-in user's phone from signIn, not the contact text in
        // DETAIL.
        assertCalled("\"contacts\":\"13800000001\"}");
        assertCalled("getAsyncResult\t{\"appVersion\":\"1.0\",\"body\":{\"reqID\":\"q1\"}");
        // The member card row needs the getBindHmCardInfo answer, which can arrive after the
        // dialog is already up, so the loop waits for its balance text.
        for (int i = 0; i < 100 && findText(payMethods, "Member card (balance 80.5 yuan)") == null; i++) {
            settle(2);
        }
        assertNotNull(findText(payMethods, "Member card (balance 80.5 yuan)"));
        TextView alipay = findText(payMethods, "Alipay");
        // Non-zero width and height show the Alipay row was laid out, not merely present in the
        // tree.
        assertTrue(alipay.getWidth() > 0 && alipay.getHeight() > 0);
        assertNotNull(((View) payMethods.getParent()).getBackground());
        alipay.performClick();
        // With PayTask answering unpaid, the flow is expected to end in this cancel toast; the
        // loop stops as soon as that text is the latest toast.
        for (int i = 0; i < 100 && !"支付取消".equals(ShadowToast.getTextOfLatestToast()); i++) {
            settle(2);
        }
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertCalled("addTradeForRoomOrder\t{\"appVersion\":\"1.0\",\"body\":{\"orderNo\":\"O1\",\"paymentType\":\"ALIPAY\"}");
        // A cancelled payment is expected to leave the commit screen open.
        assertFalse(commit.isFinishing());
    }

    /**
     * Picking a package on the booking screen swaps the order price to the package price and sends
     * the order to the custom commit screen.
     */
    @Test
    public void packageChosenOnTheBookingScreenOpensTheCustomCommit() throws Exception {
        ReserveRoomActivity reserve = reserveScreen();
        View root = reserve.getWindow().getDecorView();
        // img_arrow shows the package list; the settle lets it load before the row is looked up.
        reserve.findViewById(R.id.img_arrow).performClick();
        settle(10);
        ((View) findText(root, "Beer set").getParent()).performClick();
        // 188 yuan is the package price from PACKAGES, replacing the 294 room price.
        assertNotNull(findText(root, "Order: 188 yuan"));
        serve("getRoomOrderPrice2", "{\"code\":100,\"body\":{\"totalFee\":188,\"totalFeeAfter\":188}}");
        reserve.findViewById(R.id.btn_order).performClick();
        Intent toCommit = null;
        for (int i = 0; i < 100 && toCommit == null; i++) {
            settle(2);
            toCommit = started(reserve);
        }
        // The price request is expected to carry packageNo P1, and a request with a package opens
        // the custom commit screen instead of the normal one.
        assertCalled("\"packageNo\":\"P1\"");
        assertEquals(RoomOrderCustomizeCMTActivity.class.getName(), toCommit.getComponent().getClassName());
        RoomOrderCustomizeCMTActivity commit = Robolectric.buildActivity(RoomOrderCustomizeCMTActivity.class, toCommit).setup().get();
        View page = waitFor(commit, "Total 188 yuan");
        assertNotNull(findText(page, "Beer set"));
    }

    /**
     * Changes the hours on the time wheel and checks the new value reaches both the screen and the
     * price request.
     */
    @Test
    public void hoursPickedOnTheTimeWheelReachTheButtonAndThePriceRequest() throws Exception {
        ReserveRoomActivity reserve = reserveScreen();
        reserve.findViewById(R.id.layout_time).performClick();
        View wheels = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((WheelView) wheels.findViewById(R.id.row3_wheelview3)).setCurrentItem(0);
        wheels.findViewById(R.id.wheel_confirm_btn).performClick();
        // 98 yuan × 2 hours = 196 yuan, the total shown after confirming the wheel.
        View root = waitFor(reserve, "Order: 196 yuan");
        assertNotNull(findText(root, "From 18:00 for 2 hours"));
        serve("getRoomOrderPrice2", "{\"code\":100,\"body\":{\"totalFee\":196,\"totalFeeAfter\":196}}");
        reserve.findViewById(R.id.btn_order).performClick();
        assertCalled("getRoomOrderPrice2\t{\"appVersion\":\"1.0\",\"body\":{\"ktvCode\":\"k1\",\"hours\":2,");
    }

    /**
     * With no room types served, the booking screen shows 0 yuan and the order button must refuse.
     */
    @Test
    public void bookingWithoutARoomTypeAsksForOneAndSendsNothing() throws Exception {
        // An empty body list leaves no type to select, so the screen settles on "Order: 0 yuan".
        ReserveRoomActivity reserve = reserveScreen("{\"code\":100,\"body\":[]}", "Order: 0 yuan");
        assertCalled("getRoomTypesForOrder");
        // Lets any pending request reach the log first, so the absence checks below are
        // meaningful.
        settle(10);
        reserve.findViewById(R.id.btn_order).performClick();
        assertEquals("请选择包厢类型和预订时间", ShadowToast.getTextOfLatestToast());
        // Neither the price nor the time request is sent when no room type was chosen.
        assertFalse(calls().contains("getRoomOrderPrice2"));
        assertFalse(calls().contains("getRoomTimeForOrder"));
    }

    /**
     * A phone number the commit screen rejects produces the expected toast and no order request.
     */
    @Test
    public void commitWithABadPhoneSaysSoAndCreatesNoOrder() throws Exception {
        // A null package number gives the normal commit screen.
        RoomOrderCommitActivity commit = commitScreen(null);
        ((EditText) commit.findViewById(R.id.tv_order_product_phone)).setText("12345");
        commit.findViewById(R.id.btn_order_generate).performClick();
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        // Gives any request time to reach the log before asserting that none did.
        settle(5);
        assertFalse(calls().contains("createRoomOrder2"));
    }

    /**
     * A member card payment on a confirmed order ends by finishing the commit screen and opening
     * the room orders.
     */
    @Test
    public void memberCardPaymentConfirmedOpensTheRoomOrders() throws Exception {
        // No async flag here, so the order number comes straight back; HMCARD is the only method,
        // so the first row of the pay panel is the member card.
        serve("createRoomOrder2", "{\"code\":100,\"body\":{\"orderNo\":\"O2\",\"paymentTypes\":[\"HMCARD\"]}}");
        // The hmCardPay request is expected to be built from this hmcardPayInfo's orderType and
        // title plus tradeNo T2.
        serve("addTradeForRoomOrder", "{\"code\":100,\"body\":{\"tradeNo\":\"T2\",\"paymentType\":\"HMCARD\","
                + "\"hmcardPayInfo\":{\"needPassword\":false,\"orderType\":1,\"title\":\"Small room\"}}}");
        serve("hmCardPay", "{\"code\":100,\"body\":{\"cardId\":\"C9\"}}");
        // CONFIRM_SUCCESS is the status that leads to the success toast, finishing the commit
        // screen and starting MyOrderActivity.
        serve("getRoomOrderStatus", "{\"code\":100,\"body\":{\"orderNo\":\"O2\",\"status\":\"CONFIRM_SUCCESS\"}}");
        RoomOrderCommitActivity commit = commitScreen(null);
        payWithFirstMethod(commit);
        for (int i = 0; i < 100 && !commit.isFinishing(); i++) {
            settle(2);
        }
        assertCalled("hmCardPay\t{\"appVersion\":\"1.0\",\"body\":{\"orderType\":1,\"tradeNo\":\"T2\",\"title\":\"Small room\"}");
        assertCalled("getRoomOrderStatus\t{\"appVersion\":\"1.0\",\"body\":{\"orderNo\":\"O2\"}");
        assertEquals("预定成功", ShadowToast.getTextOfLatestToast());
        Intent toOrders = started(commit);
        assertEquals(MyOrderActivity.class.getName(), toOrders.getComponent().getClassName());
        // Tab 1 is the same tab key the room order list test passes to startWithTab.
        assertEquals(1, toOrders.getIntExtra("tabPageKey", 0));
    }

    /**
     * An Alipay payment that succeeds but is then refused by getRoomOrderStatus shows the server's
     * message and keeps the commit screen open.
     */
    @Test
    public void paidAlipayOrderThatTheServerDoesNotConfirmSaysSo() throws Exception {
        PayTask.setPaidForTest(true);
        serve("createRoomOrder2", "{\"code\":100,\"body\":{\"orderNo\":\"O3\",\"paymentTypes\":[\"ALIPAY\"]}}");
        serve("addTradeForRoomOrder", "{\"code\":100,\"body\":{\"tradeNo\":\"T3\",\"paymentType\":\"ALIPAY\",\"alipayInfo\":\"info\"}}");
        // Code 500 with a message is the failing status answer whose message text is expected in
        // the toast.
        serve("getRoomOrderStatus", "{\"code\":500,\"message\":\"Not confirmed\"}");
        RoomOrderCommitActivity commit = commitScreen(null);
        payWithFirstMethod(commit);
        // Up to 200 rounds, as payment and the status query add more round trips; the loop ends at
        // the first toast.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            settle(2);
        }
        assertCalled("getRoomOrderStatus\t{\"appVersion\":\"1.0\",\"body\":{\"orderNo\":\"O3\"}");
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("Not confirmed"));
        assertFalse(commit.isFinishing());
    }

    /**
     * Lists a room order on tab 1 of My orders and checks the resend button sends its order
     * number.
     */
    @Test
    public void roomOrdersListTheOrderAndResendItsSms() throws Exception {
        // My orders loads the app setting and both order lists, so each gets an answer even when
        // only the room list matters.
        serve("appSetting", "{\"code\":100,\"body\":{\"smsSendCdForOrder\":60}}");
        serve("getKtvStockOrderList", "{\"code\":100,\"body\":[]}");
        serve("getKtvRoomOrderList", "{\"code\":100,\"timeStamp\":1797700000000,\"body\":[{\"orderNo\":\"O1\",\"ktvName\":\"Star KTV\","
                + "\"typeName\":\"Small room\",\"createAt\":1797600000000,\"fromTime\":1797789600000,\"toTime\":1797800400000,\"price\":294}]}");
        serve("reSendRoomOrderSMS", "{\"code\":100,\"message\":\"Sent\"}");
        // A bare activity serves as host only to capture the intent startWithTab starts.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MyOrderActivity.startWithTab(host, 1);
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, started(host)).setup().get();
        View root = waitFor(orders, "订单编号：O1");
        assertNotNull(findText(root, "KTV：Star KTV"));
        assertNotNull(findText(root, "预订金额：294 元"));
        // The resend button is found by its visible text rather than an id.
        findText(root, "重新获取").performClick();
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            settle(2);
        }
        assertCalled("reSendRoomOrderSMS\t{\"appVersion\":\"1.0\",\"body\":{\"orderNo\":\"O1\"}");
        assertEquals("短信发送成功，请注意查收", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Tapping the fourth star (child index 3) is expected to send a service score of 4.0 for the
     * stock order S5.
     */
    @Test
    public void mallOrderOpensTheWaiterRatingWhichSendsTheScore() throws Exception {
        WaiterEvaluateActivity rating = ratingScreen();
        View page = rating.getWindow().getDecorView();
        ViewGroup stars = (ViewGroup) rating.findViewById(R.id.LL_evaluateStars);
        stars.getChildAt(3).performClick();
        // the chosen stars are drawn full, the one after them empty
        assertEquals(R.drawable.star_selected, shadowOf(((ImageView) stars.getChildAt(3)).getDrawable().getCurrent()).getCreatedFromResId());
        assertEquals(R.drawable.star_normal, shadowOf(((ImageView) stars.getChildAt(4)).getDrawable().getCurrent()).getCreatedFromResId());
        rating.findViewById(R.id.BT_submitEvaluate).performClick();
        for (int i = 0; i < 100 && findText(page, "谢谢评价") == null; i++) {
            settle(2);
        }
        assertNotNull(findText(page, "谢谢评价"));
        // The attendant request uses attendantUserId 77 from the stock order's attendantInfo.
        assertCalled("getAttendantInfo\t{\"appVersion\":\"1.0\",\"body\":{\"attendantUserId\":77}");
        // ktvCode, roomCode and source S5 all come from the stock order served in ratingScreen.
        assertCalled("ktvAttendantEvaluation\t{\"appVersion\":\"1.0\",\"body\":{\"ktvCode\":\"k1\",\"serviceScore\":4.0,\"source\":\"S5\",\"roomCode\":\"R1\",\"type\":\"ktvStockOrder\"}");
    }

    /**
     * A paid tip on the rating screen runs addTrade, the reward trade and the result query, then
     * shows thanks in a dialog.
     */
    @Test
    public void paidTipThanksAndMarksTheOrderRewarded() throws Exception {
        WaiterEvaluateActivity rating = ratingScreen();
        // Set paid only after ratingScreen returns; the After method resets it.
        PayTask.setPaidForTest(true);
        // The reward number R7 returned here is expected in both the trade request and the result
        // query.
        serve("addTrade", "{\"code\":100,\"body\":{\"orderNo\":\"R7\",\"paymentTypes\":[\"ALIPAY\"]}}");
        serve("addTradeForServiceReward", "{\"code\":100,\"body\":{\"tradeNo\":\"T7\",\"paymentType\":\"ALIPAY\",\"alipayInfo\":\"info\"}}");
        serve("getServiceRewardOrderResult", "{\"code\":100,\"body\":{\"serviceRewardNo\":\"R7\",\"status\":\"ORDER_TRADE_SUCCESS\"}}");
        // The tip button is checked to sit directly inside the BT_givePop view.
        assertEquals(rating.findViewById(R.id.BT_givePop), rating.findViewById(R.id.BT_submitReward).getParent());
        rating.findViewById(R.id.BT_submitReward).performClick();
        ViewGroup payMethods = null;
        for (int i = 0; i < 100 && payMethods == null; i++) {
            settle(2);
            payMethods = ShadowDialog.getLatestDialog() == null ? null : (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.pay_method_panel);
        }
        // ALIPAY is the only method served, so the first row is Alipay.
        payMethods.getChildAt(0).performClick();
        View thanks = null;
        for (int i = 0; i < 200 && thanks == null; i++) {
            settle(2);
            // The thanks text is searched in whichever dialog is latest, as the pay dialog may
            // still be on top in early rounds.
            thanks = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "谢谢您的打赏");
        }
        assertNotNull(thanks);
        assertCalled("addTradeForServiceReward\t{\"appVersion\":\"1.0\",\"body\":{\"serviceRewardNo\":\"R7\",\"paymentType\":\"ALIPAY\"}");
        assertCalled("getServiceRewardOrderResult\t{\"appVersion\":\"1.0\",\"body\":{\"serviceRewardNo\":\"R7\"}");
    }

    /** The waiter rating as a mall order's evaluate button in My orders opens it. */
    private WaiterEvaluateActivity ratingScreen() throws Exception {
        // My orders with a finished stock order on tab 0 is the way into the waiter rating.
        serve("appSetting", "{\"code\":100,\"body\":{\"smsSendCdForOrder\":60}}");
        // Order S5 has Lager 20 × 2 = 40 and Cola 5 × 1 = 5, together the totalPrice of 45 checked
        // below.
        serve("getKtvStockOrderList", "{\"code\":100,\"body\":[{\"orderNo\":\"S5\",\"ktvCode\":\"k1\",\"ktvName\":\"Star KTV\",\"roomCode\":\"R1\",\"roomName\":\"Rose\","
                + "\"orderTime\":\"2026-12-20 19:00\",\"totalPrice\":45,\"stock\":[{\"stockID\":31,\"name\":\"Lager\",\"price\":20,\"count\":2,\"unit\":\"bottle\"},"
                + "{\"stockID\":32,\"name\":\"Cola\",\"price\":5,\"count\":1,\"unit\":\"can\"}],"
                + "\"attendantInfo\":{\"attendantUserId\":77,\"attendantUserName\":\"Wang\",\"serviceStatus\":\"COMPLETED\",\"serviceStatusText\":\"Served\",\"isEvaluation\":0}}]}");
        serve("getKtvRoomOrderList", "{\"code\":100,\"body\":[]}");
        serve("getAttendantInfo", "{\"code\":100,\"body\":{\"userName\":\"Wang\",\"sex\":1,\"serviceScoreAvg\":4,\"serviceTimes\":12,\"serviceRewardSum\":30.5,\"serviceReward\":5}}");
        serve("ktvAttendantEvaluation", "{\"code\":100,\"body\":{}}");
        // A bare host activity captures the intent startWithTab starts for tab 0.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MyOrderActivity.startWithTab(host, 0);
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, started(host)).setup().get();
        View root = waitFor(orders, "Rose");
        assertNotNull(findText(root, "Lager"));
        // Non-zero width shows the second stock line was laid out too, not just the first.
        assertTrue(findText(root, "Cola").getWidth() > 0);
        // The stock row in this list is expected to carry no delete button.
        assertNull(root.findViewById(R.id.stock_container).findViewById(R.id.delete_btn));
        assertEquals("合计：45元", ((TextView) root.findViewById(R.id.order_price)).getText().toString());
        // findViewById returns the first price_tv under the container, the Lager line: 20 yuan × 2
        // = 40 yuan.
        assertEquals("40元", ((TextView) root.findViewById(R.id.stock_container).findViewById(R.id.price_tv)).getText().toString());
        assertNotNull(findText(root, "Served"));
        root.findViewById(R.id.evaluate_btn).performClick();
        Intent toRating = started(orders);
        assertEquals(WaiterEvaluateActivity.class.getName(), toRating.getComponent().getClassName());
        WaiterEvaluateActivity rating = Robolectric.buildActivity(WaiterEvaluateActivity.class, toRating).setup().get();
        // 30.5 is serviceRewardSum from getAttendantInfo, so this waits for that answer to be
        // drawn.
        View page = waitFor(rating, "30.5");
        assertNotNull(findText(page, "Wang"));
        // each figure sits beside its label; the tip button says what it does
        assertTrue(findText(page, "30.5").getParent() == findText(page, "Tips received").getParent());
        // 12 is serviceTimes from getAttendantInfo.
        assertTrue(findText(page, "12").getParent() == findText(page, "Times served").getParent());
        assertEquals("Pay Tip", ((TextView) rating.findViewById(R.id.BT_submitReward)).getText().toString());
        return rating;
    }

    /**
     * Binds a member card from the home card through the SMS code and checks the card detail
     * screen that follows.
     */
    @Test
    public void memberCardBoundFromTheHomeCardShowsItsDetail() throws Exception {
        // The home screen is built and settled before signIn is called.
        NewMainActivity home = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        settle(20);
        signIn();
        serve("messageSend", "{\"code\":100,\"body\":{}}");
        serve("bindHmCard", "{\"code\":100,\"body\":{\"cardId\":\"12345678\",\"balance\":150.5,\"phone\":\"13800000001\",\"ownerName\":\"Tester\"}}");
        // rel_12 is the home card that opens the bind screen when the session holds no card id.
        NewMainActivity.getNewMainFrg(home).getView().findViewById(R.id.rel_12).performClick();
        Intent toBind = started(home);
        assertEquals(BindMemCardActivity.class.getName(), toBind.getComponent().getClassName());
        BindMemCardActivity bind = Robolectric.buildActivity(BindMemCardActivity.class, toBind).setup().get();
        ((EditText) bind.findViewById(R.id.memcard_bind_cardno_input)).setText("12345678");
        Thread.sleep(1100);
        bind.findViewById(R.id.memcard_bind_validcode_btn).performClick();
        // The SMS request is expected to carry the signed-in user's phone.
        assertCalled("messageSend\t{\"appVersion\":\"1.0\",\"body\":{\"phone\":\"13800000001\"");
        ((EditText) bind.findViewById(R.id.memcard_bind_validcode_input)).setText("1234");
        Thread.sleep(1100);
        bind.findViewById(R.id.memcard_bind_bind_btn).performClick();
        Intent toCard = null;
        for (int i = 0; i < 100 && toCard == null; i++) {
            settle(2);
            // The card detail screen starts only after the bind answer, so this polls for the
            // started intent.
            toCard = started(bind);
        }
        assertCalled("bindHmCard\t{\"appVersion\":\"1.0\",\"body\":{\"phone\":\"13800000001\",\"validCode\":\"1234\",\"cardId\":\"12345678\"}");
        assertEquals(UnbindMemCardActivity.class.getName(), toCard.getComponent().getClassName());
        // The bind answer is expected to store its cardId in the session.
        assertEquals("12345678", UserSession.currentUser.hmCardId);
        UnbindMemCardActivity card = Robolectric.buildActivity(UnbindMemCardActivity.class, toCard).setup().get();
        // 150.5 is the balance from the bindHmCard answer.
        assertNotNull(findText(card.getWindow().getDecorView(), "150.5"));
    }

    /**
     * A card number like C9 is refused with a toast before any SMS request is sent.
     */
    @Test
    public void memberCardCheckedOnTheBindScreenIsEightDigits() throws Exception {
        BindMemCardActivity bind = Robolectric.buildActivity(BindMemCardActivity.class).setup().get();
        ((EditText) bind.findViewById(R.id.memcard_bind_cardno_input)).setText("C9");
        Thread.sleep(1100);
        bind.findViewById(R.id.memcard_bind_validcode_btn).performClick();
        assertEquals("请输入卡片正面NO后的数字串", ShadowToast.getTextOfLatestToast());
        // The refusal happens before messageSend reaches the log.
        assertFalse(calls().contains("messageSend"));
    }

    /**
     * With a card id already in the session, the same home card opens the card screen, and
     * confirming unbind clears the id.
     */
    @Test
    public void boundMemberCardFromTheHomeCardUnbindsAfterConfirming() throws Exception {
        NewMainActivity home = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        settle(20);
        signIn();
        // Setting hmCardId is what sends rel_12 to the unbind screen rather than the bind screen.
        UserSession.currentUser.hmCardId = "12345678";
        serve("getBindHmCardInfo", "{\"code\":100,\"body\":{\"cardId\":\"12345678\",\"balance\":80,\"phone\":\"13800000001\",\"ownerName\":\"Tester\"}}");
        serve("unbindHmCard", "{\"code\":100,\"message\":\"Unbound\",\"body\":{}}");
        NewMainActivity.getNewMainFrg(home).getView().findViewById(R.id.rel_12).performClick();
        Intent toCard = started(home);
        assertEquals(UnbindMemCardActivity.class.getName(), toCard.getComponent().getClassName());
        UnbindMemCardActivity card = Robolectric.buildActivity(UnbindMemCardActivity.class, toCard).setup().get();
        waitFor(card, "80");
        card.findViewById(R.id.memcard_unbind_unbind_btn).performClick();
        // The unbind button only opens a confirm dialog; the request goes out after
        // dialog_confirm.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        for (int i = 0; i < 100 && !card.isFinishing(); i++) {
            settle(2);
        }
        assertCalled("unbindHmCard\t{\"appVersion\":\"1.0\",\"body\":{}");
        // The server's message is expected to be shown as the toast.
        assertEquals("Unbound", ShadowToast.getTextOfLatestToast());
        assertTrue(card.isFinishing());
        // A successful unbind leaves no card id in the session.
        assertEquals(null, UserSession.currentUser.hmCardId);
    }

    /**
     * Lists the user's coupons from the first page of myCouponList2.
     */
    @Test
    public void couponsListTheUsersCoupons() throws Exception {
        serve("myCouponList2", "{\"code\":100,\"body\":[{\"couponId\":\"c9\",\"couponName\":\"Room 20 off\",\"typeValue\":20,\"unit\":\"yuan\","
                + "\"useScope\":\"Star KTV rooms\",\"expiredTime\":1798000000000,\"valid\":true}]}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CouponListActivity.launch(host);
        CouponListActivity coupons = Robolectric.buildActivity(CouponListActivity.class, started(host)).setup().get();
        View root = waitFor(coupons, "Room 20 off");
        assertNotNull(findText(root, "使用范围: Star KTV rooms"));
        // The coupon name's parent is taken as its row, so the id look-ups below search only that
        // row.
        View row = (View) findText(root, "Room 20 off").getParent();
        assertTrue(row.findViewById(R.id.check_mark) instanceof ImageView);
        assertFalse(row.findViewById(R.id.coupon_bg) instanceof TextView);
        // The first page request is expected to carry page 1.
        assertCalled("myCouponList2\t{\"appVersion\":\"1.0\",\"body\":{\"page\":1}");
    }

    /**
     * The older per-room booking shows a room's segments with hour and segment prices and opens
     * the hour choice with the original and reduced totals.
     */
    @Test
    public void roomSegmentsOfTheOlderBookingOpenTheHourChoice() throws Exception {
        // totalFee 294 is expected as the crossed-out original price on the hour choice,
        // totalFeeAfter 250 as the price shown.
        serve("getRoomOrderPrice2", "{\"code\":100,\"body\":{\"totalFee\":294,\"totalFeeAfter\":250}}");
        // One orderable segment with priceOfHour 98, priceOfSegment 250 and hours ["0","3"], which
        // the hour sheet is expected to show as the segment choice and 3 hours.
        serve("getRoomInfoForOrder", "{\"code\":100,\"body\":{\"roomCode\":\"R1\",\"roomNo\":\"101\",\"roomName\":\"Rose\",\"segmentInfo\":[{\"day\":\"2026-12-20\","
                + "\"segmentList\":[{\"name\":\"Evening\",\"fromTime\":1797789600000,\"toTime\":1797800400000,\"hours\":[\"0\",\"3\"],\"priceOfHour\":98,\"priceOfSegment\":250,\"canOrder\":true}]}]}}");
        RoomForOrderBean room = new RoomForOrderBean();
        room.setKtvCode("k1");
        room.setRoomCode("R1");
        room.setRoomName("Rose");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RoomSegActivity.start(host, room);
        RoomSegActivity segments = Robolectric.buildActivity(RoomSegActivity.class, started(host)).setup().get();
        View root = waitFor(segments, "Evening");
        assertNotNull(findText(root, "小时价:  98 yuan"));
        assertNotNull(findText(root, "包段价:  250 yuan"));
        assertCalled("getRoomInfoForOrder\t{\"appVersion\":\"1.0\",\"body\":{\"ktvCode\":\"k1\",\"roomCode\":\"R1\"}");
        root.findViewById(R.id.order_button).performClick();
        Intent toHours = null;
        // The hour choice starts only after the price answer, so this polls for the started
        // intent.
        for (int i = 0; i < 100 && toHours == null; i++) {
            settle(2);
            toHours = started(segments);
        }
        assertEquals(RoomOrderTimeSelActivity.class.getName(), toHours.getComponent().getClassName());
        RoomOrderTimeSelActivity hours = Robolectric.buildActivity(RoomOrderTimeSelActivity.class, toHours).setup().get();
        View sheet = waitFor(hours, "250 yuan");
        assertNotNull(findText(sheet, "包段"));
        assertNotNull(findText(sheet, "3小时"));
        // The original price field shows totalFee, not totalFeeAfter.
        assertEquals("294 yuan", ((TextView) hours.findViewById(R.id.room_order_package_list_price_original)).getText().toString());
    }

    /**
     * Orders a private package for the first segment of the day, with the remark and the signed-in
     * phone in the request.
     */
    @Test
    public void privatePackageOrderedForTheChosenDayAndTime() throws Exception {
        serve("getRoomPackageListForOrder", PACKAGES);
        // Two segments, the second with canOrder false, so one grid row is drawn greyed out.
        serve("getRoomPackageInfoForOrder", "{\"code\":100,\"body\":{\"segmentInfo\":[{\"day\":\"2026-12-20\",\"segmentList\":["
                + "{\"name\":\"Evening\",\"fromTime\":1797789600000,\"toTime\":1797800400000,\"canOrder\":true},"
                + "{\"name\":\"Night\",\"fromTime\":1797800400000,\"toTime\":1797811200000,\"canOrder\":false}]}]}}");
        serve("createRoomPackageOrder", "{\"code\":100,\"body\":{}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoomPackageListActivity.class);
        intent.putExtra("ktvCodeKey", "k1");
        RoomPackageListActivity packages = Robolectric.buildActivity(RoomPackageListActivity.class, intent).setup().get();
        waitFor(packages, "188 yuan");
        packages.findViewById(R.id.room_package_purchase).performClick();
        Intent toOrder = started(packages);
        assertEquals(RoomPackageOrderActivity.class.getName(), toOrder.getComponent().getClassName());
        RoomPackageOrderActivity order = Robolectric.buildActivity(RoomPackageOrderActivity.class, toOrder).setup().get();
        View root = waitFor(order, "Evening");
        assertCalled("getRoomPackageInfoForOrder\t{\"appVersion\":\"1.0\",\"body\":{\"ktvCode\":\"k1\",\"no\":\"P1\"}");
        GridView times = (GridView) order.findViewById(R.id.room_order_time);
        // Position 0 is the orderable Evening segment.
        times.performItemClick(times.getChildAt(0), 0, 0);
        ((EditText) order.findViewById(R.id.room_package_remark)).setText("Window seat");
        order.findViewById(R.id.room_package_purchase).performClick();
        // The phone is the signed-in user's; day and segmentName come from the chosen segment.
        assertCalled("createRoomPackageOrder\t{\"appVersion\":\"1.0\",\"body\":{\"ktvCode\":\"k1\",\"no\":\"P1\",\"note\":\"Window seat\",\"phone\":\"13800000001\",\"day\":\"2026-12-20\",\"segmentName\":\"Evening\"}");
        // The greyed-out row of the unorderable segment, reused for the orderable one, is no longer grey.
        View reused = times.getAdapter().getView(0, times.getChildAt(1), times);
        // A reused row must have its text colour reset, or a greyed row would keep its grey for an
        // orderable segment.
        assertEquals(order.getResources().getColor(R.color.text_deep_black_color), ((TextView) reused.findViewById(R.id.segName)).getCurrentTextColor());
    }

    /**
     * Choosing a coupon on the commit screen sends its id with a new price request and shows the
     * reduced total.
     */
    @Test
    public void couponChosenOnTheCommitScreenRepricesTheOrder() throws Exception {
        serve("canUsedCouponsList", "{\"code\":100,\"body\":[{\"couponId\":\"c9\",\"couponName\":\"Room 20 off\",\"typeValue\":20,\"unit\":\"yuan\","
                + "\"useScope\":\"Star KTV rooms\",\"expiredTime\":1798000000000,\"valid\":true}]}");
        // 294 − 20 yuan off = 274, the total expected once the coupon is applied.
        serve("getRoomOrderPrice2", "{\"code\":100,\"body\":{\"totalFee\":294,\"totalFeeAfter\":274}}");
        RoomOrderCommitActivity commit = commitScreen(null);
        // The count of usable coupons comes from the canUsedCouponsList answer with one coupon.
        waitFor(commit, "(1张可用）");
        commit.findViewById(R.id.room_order_extra_select).performClick();
        Intent toCoupons = started(commit);
        assertEquals(RoomCouponListActivity.class.getName(), toCoupons.getComponent().getClassName());
        RoomCouponListActivity coupons = Robolectric.buildActivity(RoomCouponListActivity.class, toCoupons).setup().get();
        waitFor(coupons, "Room 20 off");
        ListView list = find(coupons.getWindow().getDecorView(), ListView.class);
        // The coupon list is expected to fill its container's height.
        assertEquals(coupons.findViewById(R.id.inner_content_container).getHeight(), list.getHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), "Room 20 off") != null) {
                // Only the row showing the coupon name is clicked, whatever its position.
                list.performItemClick(list.getChildAt(i), i, 0);
            }
        }
        assertTrue(coupons.isFinishing());
        // Robolectric does not pass a finished activity's result back by itself, so the test hands
        // the coupon screen's result to the commit screen.
        shadowOf(commit).receiveResult(toCoupons, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        View page = waitFor(commit, "(Room 20 off)");
        assertCalled("getRoomOrderPrice2\t{\"appVersion\":\"1.0\",\"body\":{\"ktvCode\":\"k1\",\"hours\":3,");
        // The repriced request is expected to carry the chosen coupon's id.
        assertCalled("\"couponIds\":[\"c9\"]");
        waitFor(commit, "Total 274 yuan");
        assertNotNull(findText(page, "20 yuan off"));
    }

    /** The booking screen as the home poster's book button opens it, with its room, time and package loaded. */
    private ReserveRoomActivity reserveScreen() throws Exception {
        // TYPES and the 294 total are the normal case; the other overload lets a test serve no
        // room types.
        return reserveScreen(TYPES, "Order: 294 yuan");
    }

    /** The booking screen with the room types given, once it shows the words. */
    private ReserveRoomActivity reserveScreen(String types, String shown) throws Exception {
        // All booking answers are written before the home screen is built, as the screens request
        // them while starting.
        serve("nearbyKtv", KTVS);
        serve("ktvDetail", DETAIL);
        serve("getRoomPackageListForOrder", PACKAGES);
        serve("checkRoomDatePackage", "{\"code\":100,\"body\":{}}");
        serve("getRoomTypesForOrder", types);
        serve("getRoomTimeForOrder", TIMES);
        NewMainActivity home = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        settle(20);
        // Signs in again after the home screen has settled.
        signIn();
        // ivBook is the book button on the home poster.
        NewMainActivity.getNewMainFrg(home).getView().findViewById(R.id.ivBook).performClick();
        Intent toReserve = started(home);
        assertEquals(ReserveRoomActivity.class.getName(), toReserve.getComponent().getClassName());
        ReserveRoomActivity reserve = Robolectric.buildActivity(ReserveRoomActivity.class, toReserve).setup().get();
        // Waits for the expected total, which appears only after types and times are loaded.
        waitFor(reserve, shown);
        return reserve;
    }

    /** The commit screen as the booking screen's price answer opens it; a package opens the custom one. */
    private RoomOrderCommitActivity commitScreen(String packageNo) {
        // Fills the parameters a booking of type S for 3 hours at 294 yuan would carry, so the
        // commit screen opens without going through the booking screen.
        CreateRoomOrderParams params = new CreateRoomOrderParams();
        params.setKtvCode("k1");
        params.setKtvName("Star KTV");
        params.setDay("2026-12-20");
        params.setOrderFromTime(1797789600000L);
        params.setHours(3);
        params.setType("S");
        params.setTypeName("Small room");
        params.setPackageNo(packageNo);
        params.setTotalFee(294);
        params.setTotalFeeAfter(294);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RoomOrderCommitActivity.start(host, params);
        Intent intent = started(host);
        // start is expected to pick the normal screen without a package and the custom screen with
        // one; the assert below checks that choice.
        Class<? extends RoomOrderCommitActivity> screen = packageNo == null ? RoomOrderNormalCMTActivity.class : RoomOrderCustomizeCMTActivity.class;
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps pay on the commit screen and the first method of the pay dialog that the order opens. */
    private static void payWithFirstMethod(RoomOrderCommitActivity commit) throws InterruptedException {
        // The pay dialog opens only after the order creation answer, so the loop waits for its
        // panel.
        commit.findViewById(R.id.btn_order_generate).performClick();
        ViewGroup payMethods = null;
        for (int i = 0; i < 100 && payMethods == null; i++) {
            settle(2);
            payMethods = ShadowDialog.getLatestDialog() == null ? null : (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.pay_method_panel);
        }
        // Which method child 0 is depends on the paymentTypes the test served.
        payMethods.getChildAt(0).performClick();
    }

    /** Waits for the call to reach the server stand-in's log, as the screen may show its answer first. */
    private void assertCalled(String call) throws Exception {
        // The screen may show an answer before the call's line is in the log, so this polls for up
        // to 100 rounds.
        for (int i = 0; i < 100 && !calls().contains(call); i++) {
            settle(2);
        }
        // On failure the message lists every logged call for comparison.
        assertTrue(call + "\n" + calls(), calls().contains(call));
    }
}
