/*
 * Drives the drinks mall, cart, order-confirmation, red-pack and buy-wine screens under
 * Robolectric, and checks both what each screen shows and the requests it sends. Each test first
 * queues canned JSON answers with serve, keyed by request name. It then builds the activity and
 * polls with settle until the awaited text, dialog, toast or started intent appears. Finally it
 * compares the request log returned by calls() against the expected JSON bodies. The setup signs
 * in, binds a room and empties the cart, so the requests carry ktv code k7 and room R808. The
 * teardown undoes the sign-in and the room binding.
 */
package com.iflytek.xmmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.iflytek.redpack.ui.RedPackDetaiActivity;
import com.iflytek.redpack.ui.RedPackGettedActivity;
import com.iflytek.redpack.ui.RedPackListFragmentActivity;
import com.iflytek.req.factory.bean.StockBean;
import com.iflytek.room.ui.RoomMainActivity;
import com.iflytek.xmmusic.invitecode.BuyWineActivity;
import com.iflytek.xmmusic.invitecode.BuyWineFragment;
import com.iflytek.xmmusic.mall.MallActivity;
import com.iflytek.xmmusic.mall.SelectKtvRoomActivity;
import com.iflytek.xmmusic.mall.ShopConfirmActivity;
import com.iflytek.xmmusic.shoppingcart.ShoppingCartActivity;
import com.iflytek.xmmusic.shoppingcart.ShoppingCartBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import kankan.wheel.widget.WheelView;
import unnamed.CartManager;
import unnamed.FaceUtils;
import unnamed.UserSession;

/**
 * The drinks mall's jobs: the room's stock, the cart and its order through the Alipay stand-in
 * (which answers unpaid), the order confirmation with the room wheel; with the server stand-in
 * answering from this test's folder.
 */
@RunWith(RobolectricTestRunner.class)
public class MallTest extends AppTestBase {

    /**
     * Two categories, Beer then Snacks; the mall loads its stock for the first of them, id 3.
     */
    private static final String CATEGORIES = "{\"code\":100,\"body\":[{\"categoryID\":3,\"categoryName\":\"Beer\"},{\"categoryID\":4,\"categoryName\":\"Snacks\"}]}";
    /**
     * One goods item priced 20 with discount 0.8, so the mall shows it at 20 × 0.8 = 16 yuan a
     * bottle.
     */
    private static final String STOCK = "{\"code\":100,\"body\":[{\"stockID\":31,\"name\":\"Lager\",\"price\":20,\"discount\":0.8,\"unit\":\"bottle\"}]}";

    @Before
    public void signedInInARoomWithAnEmptyCart() {
        signIn();
        bindRoom();
        // The cart is emptied so the badge and quantity checks count only what each test adds, for
        // example the cart badge reading "1" after one purchase.
        CartManager.getInstance().dao.deleteAll();
        // Cached app settings are dropped so that the buy-wine test can expect appSetting to be
        // the very first request.
        UserSession.clearAppSetting();
    }

    /** Signs out as the app does, so the signed-in user cached on the way stays with this class. */
    @After
    public void signOut() {
        FaceUtils.logout(RuntimeEnvironment.getApplication());
        UserSession.clearRoom();
    }

    @Test
    public void mallFromTheRoomShowsItsStockAndCountsTheCart() throws Exception {
        serve("getStockCategory", CATEGORIES);
        serve("getStock", STOCK);
        RoomMainActivity room = Robolectric.buildActivity(RoomMainActivity.class).setup().get();
        room.findViewById(R.id.activity_room_to_mall_mTxt).performClick();
        // The mall is built from the intent the room screen started, so it gets whatever extras
        // the room passed along.
        MallActivity mall = Robolectric.buildActivity(MallActivity.class, started(room)).setup().get();
        View root = waitFor(mall, "Lager");

        assertNotNull(findText(root, "Beer"));
        assertNotNull(findText(root, "Snacks"));
        assertNotNull(findText(root, "16 yuan"));
        // The category request carries the app version and the bound ktv code k7.
        assertTrue(calls().contains("getStockCategory\t{\"appVersion\":\"1.0\",\"body\":{\"ktvCode\":\"k7\"}"));
        // The stock request for the first category is sent after the categories arrive, so this
        // polls up to 100 rounds for a body naming category 3.
        for (int i = 0; i < 100 && !calls().contains("\"categoryID\":3"); i++) {
            settle(2);
        }
        assertTrue(calls().contains("\"categoryID\":3"));
        // Confirming the quantity dialog at its starting quantity adds one bottle, which the
        // action-bar badge then shows.
        pickFirstStock(root).findViewById(R.id.tv_ok).performClick();
        settle(2);
        assertEquals("1", ((TextView) mall.findViewById(R.id.tv_shoppingcart_num_sl_actionbar)).getText().toString());

        mall.findViewById(R.id.title_bar_right_container).performClick();
        assertEquals(ShoppingCartActivity.class.getName(), started(mall).getComponent().getClassName());
    }

    @Test
    public void buyDialogPutsTheChosenQuantityInTheCart() throws Exception {
        serve("getStockCategory", CATEGORIES);
        serve("getStock", STOCK);
        // launch is called from a bare host activity, and the mall itself is then built without
        // that intent.
        MallActivity.launch(Robolectric.buildActivity(Activity.class).setup().get());
        MallActivity mall = Robolectric.buildActivity(MallActivity.class).setup().get();
        Dialog buy = pickFirstStock(waitFor(mall, "Lager"));
        buy.findViewById(R.id.itemPlus).performClick();
        buy.findViewById(R.id.itemPlus).performClick();
        // The quantity starts at 1, so two plus taps make 3, and 3 × 16 yuan gives the 48 yuan
        // total.
        assertEquals("3", ((TextView) buy.findViewById(R.id.tvBuyNumber)).getText().toString());
        assertEquals("48 yuan", ((TextView) buy.findViewById(R.id.tv_total)).getText().toString());
        buy.findViewById(R.id.tv_ok).performClick();
        assertEquals(3, CartManager.getInstance().findByStockId(31).getNum());
    }

    @Test
    public void mallShowsTheServersTipWhenTheKtvSellsNothing() throws Exception {
        // An empty category list together with a message should make the mall show that message in
        // its hint view.
        serve("getStockCategory", "{\"code\":100,\"message\":\"Nothing on sale\",\"body\":[]}");
        MallActivity mall = Robolectric.buildActivity(MallActivity.class).setup().get();
        View root = waitFor(mall, "Nothing on sale");
        assertEquals(View.VISIBLE, root.findViewById(R.id.hint_view).getVisibility());
    }

    @Test
    public void cartOrdersThePricedStockAndShowsTheUnpaidAlipayResult() throws Exception {
        // Priced at 40 before coupons and 32 after, with one selected coupon c9; the cart should
        // display the after-coupon total.
        serve("getUsedCouponsPrice", "{\"code\":100,\"body\":{\"totalFee\":40,\"totalFeeAfter\":32,"
                + "\"stock\":[{\"stockID\":31,\"name\":\"Lager\",\"price\":20,\"discount\":0.8,\"unit\":\"bottle\",\"count\":2}],"
                + "\"couponList\":[{\"name\":\"Beer off\",\"count\":1,\"couponIds\":[\"c9\"],\"selected\":true}]}}");
        serve("createStockOrder", "{\"code\":100,\"body\":{\"orderNo\":\"S77\",\"paymentTypes\":[\"ALIPAY\"]}}");
        serve("getCreateStockOrderResult", "{\"code\":100,\"body\":{\"orderNo\":\"S77\",\"status\":\"ORDER_SUCCESS\"}}");
        serve("addTradeForStockOrder", "{\"code\":100,\"body\":{\"tradeNo\":\"T1\",\"paymentType\":\"ALIPAY\",\"alipayInfo\":\"info\"}}");
        putInCart(31, "Lager", 2);

        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        View root = waitFor(cart, "Lager");
        assertNotNull(findText(root, "Total 32 yuan"));
        assertNotNull(findText(root, "Beer off (1)"));
        // The pricing request lists the cart row with the count of 2 put in below.
        assertTrue(calls().contains("\"stock\":[{\"count\":2"));

        cart.findViewById(R.id.btnSettle).performClick();
        ViewGroup payMethods = null;
        for (int i = 0; i < 100 && payMethods == null; i++) {
            settle(2);
            // The payment-method panel appears only once the order has been created, so each round
            // re-reads the latest dialog.
            payMethods = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.pay_method_panel);
        }
        // The order request carries the selected coupon's id.
        assertTrue(calls().contains("createStockOrder\t{\"appVersion\":\"1.0\",\"body\":{\"ktvCode\":\"k7\",\"couponIds\":[\"c9\"]"));
        // The first child is the only payment type offered, ALIPAY.
        payMethods.getChildAt(0).performClick();
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            settle(2);
        }
        assertTrue(calls().contains("addTradeForStockOrder\t{\"appVersion\":\"1.0\",\"body\":{\"ktvCode\":\"k7\",\"orderNo\":\"S77\",\"roomCode\":\"R808\",\"paymentType\":\"ALIPAY\"}"));
        // The payment comes back unpaid: the toast reads "payment cancelled" and the cart stays
        // open.
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertFalse(cart.isFinishing());
    }

    @Test
    public void cartWithoutPricedStockAsksToChooseGoods() throws Exception {
        // With no stock in the answer, the settle button should refuse with "please choose goods"
        // and send no order request.
        serve("getUsedCouponsPrice", "{\"code\":100,\"body\":{\"totalFee\":0,\"totalFeeAfter\":0}}");
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        waitFor(cart, "Total 0 yuan");
        cart.findViewById(R.id.btnSettle).performClick();
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertFalse(calls().contains("createStockOrder"));
    }

    @Test
    public void confirmedOrderGoesToTheRoomPickedOnTheWheel() throws Exception {
        serve("settleAccount", "{\"code\":100,\"body\":{\"totalPrice\":60,"
                + "\"stock\":[{\"stockID\":31,\"name\":\"Lager\",\"price\":20,\"discount\":1,\"unit\":\"bottle\",\"count\":3}]}}");
        serve("getRoomListForShopping", "{\"code\":100,\"body\":[{\"roomCode\":\"R1\",\"roomNo\":\"101\",\"name\":\"Rose\",\"categoryName\":\"Small\"},"
                + "{\"roomCode\":\"R2\",\"roomNo\":\"102\",\"name\":\"Lily\",\"categoryName\":\"Big\"}]}");
        serve("createStockOrder", "{\"code\":100,\"body\":{\"orderNo\":\"S78\"}}");
        putInCart(31, "Lager", 3);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ShopConfirmActivity.start(host, "k7");
        ShopConfirmActivity confirm = Robolectric.buildActivity(ShopConfirmActivity.class, started(host)).setup().get();
        // "Total: 60 yuan", that is 3 bottles × 20 × discount 1.
        View root = waitFor(confirm, "共计：60元");
        assertNotNull(findText(root, "Lager"));

        confirm.findViewById(R.id.btn_confirm).performClick();
        // Confirming before a room is picked only shows "please choose a room".
        assertEquals("请选择包厢", ShadowToast.getTextOfLatestToast());
        // Keeps this tap and the next more than a second apart.
        Thread.sleep(1100);
        // This opens the room wheel once the room list has arrived, so the loop waits for the
        // started intent.
        confirm.findViewById(R.id.tv_confirm_settlement).performClick();
        Intent toWheel = null;
        for (int i = 0; i < 100 && toWheel == null; i++) {
            settle(2);
            toWheel = started(confirm);
        }
        SelectKtvRoomActivity wheel = Robolectric.buildActivity(SelectKtvRoomActivity.class, toWheel).setup().get();
        ((WheelView) wheel.findViewById(R.id.wv_select_room)).setCurrentItem(1);
        wheel.findViewById(R.id.tv_confirm).performClick();
        // Robolectric does not route an activity result by itself, so the wheel's result is handed
        // back to the confirm screen by hand.
        shadowOf(confirm).receiveResult(toWheel, shadowOf(wheel).getResultCode(), shadowOf(wheel).getResultIntent());
        assertNotNull(findText(root, "Lily"));

        Thread.sleep(1100);
        confirm.findViewById(R.id.btn_confirm).performClick();
        // The confirm dialog's OK sends the order; "下单成功" is the order-placed toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        for (int i = 0; i < 100 && !"下单成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
            settle(2);
        }
        assertEquals("下单成功", ShadowToast.getTextOfLatestToast());
        // The order goes to the room picked on the wheel, R2, with the cart's 3 bottles.
        assertTrue(calls().contains("createStockOrder\t{\"appVersion\":\"1.0\",\"body\":{\"ktvCode\":\"k7\",\"roomCode\":\"R2\",\"stock\":[{\"count\":3"));
    }

    @Test
    public void redPackListShowsTheUnusedRedPacks() throws Exception {
        // The list request asks for page 1 of type 0.
        serve("redPackList", "{\"code\":100,\"body\":[{\"title\":\"Star KTV 10 off\",\"deadline\":\"2027-01-31\"}]}");
        RedPackListFragmentActivity packs = Robolectric.buildActivity(RedPackListFragmentActivity.class).setup().get();
        View root = waitFor(packs, "Star KTV 10 off");
        assertNotNull(findText(root, "2027-01-31"));
        assertTrue(calls().contains("redPackList\t{\"appVersion\":\"1.0\",\"body\":{\"page\":1,\"type\":0}"));
    }

    @Test
    public void grabbedRedPackOpensTheGrabbedPage() throws Exception {
        // Result 1 means the pack was grabbed, which should open the grabbed page carrying the
        // title extra.
        serve("getRedPack", "{\"code\":100,\"body\":{\"result\":1}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedPackDetaiActivity.class);
        intent.putExtra("url", "http://127.0.0.1:18080/files/pack.html");
        intent.putExtra("title", "Star KTV 10 off");
        intent.putExtra("id", 12);
        RedPackDetaiActivity detail = Robolectric.buildActivity(RedPackDetaiActivity.class, intent).setup().get();
        detail.findViewById(R.id.get_red_pack).performClick();
        Intent grabbed = null;
        for (int i = 0; i < 100 && grabbed == null; i++) {
            settle(2);
            grabbed = started(detail);
        }
        assertTrue(calls().contains("getRedPack\t{\"appVersion\":\"1.0\",\"body\":{\"id\":12}"));
        // The grabbed page is expected to receive the detail page's title.
        assertEquals(RedPackGettedActivity.class.getName(), grabbed.getComponent().getClassName());
        RedPackGettedActivity page = Robolectric.buildActivity(RedPackGettedActivity.class, grabbed).setup().get();
        assertNotNull(findText(page.getWindow().getDecorView(), "Star KTV 10 off"));
    }

    @Test
    public void redPackAnsweredAsGoneShowsTheServersWords() throws Exception {
        // Result 2 shows the server's message as a toast and starts no page.
        serve("getRedPack", "{\"code\":100,\"message\":\"All taken\",\"body\":{\"result\":2}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedPackDetaiActivity.class);
        intent.putExtra("id", 12);
        RedPackDetaiActivity detail = Robolectric.buildActivity(RedPackDetaiActivity.class, intent).setup().get();
        detail.findViewById(R.id.get_red_pack).performClick();
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            settle(2);
        }
        assertEquals("All taken", ShadowToast.getTextOfLatestToast());
        assertEquals(null, started(detail));
    }

    @Test
    public void redPackAsksForABoundPhoneBeforeGrabbing() throws Exception {
        // An empty phone number should stop the grab with a "bind your phone first" dialog, before
        // any getRedPack request is sent.
        UserSession.currentUser.phone = "";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedPackDetaiActivity.class);
        intent.putExtra("id", 12);
        RedPackDetaiActivity detail = Robolectric.buildActivity(RedPackDetaiActivity.class, intent).setup().get();
        detail.findViewById(R.id.get_red_pack).performClick();
        settle(2);
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "绑定后才能抢红包"));
        assertFalse(calls().contains("getRedPack"));
    }

    @Test
    public void buyWinePageListsTheWinesOnceTheAppSettingsComeAndOrdersOne() throws Exception {
        // The settings give the wine category id 5 and a single-order limit of 9.
        serve("appSetting", "{\"code\":100,\"body\":{\"hmCategoryIdOfStockSet\":\"5\",\"ktvStockLimitSingleCount\":9}}");
        serve("getStockByCategoryName", STOCK);
        serve("createStockOrder", "{\"code\":100,\"body\":{\"orderNo\":\"S79\",\"paymentTypes\":[\"ALIPAY\"]}}");
        serve("getCreateStockOrderResult", "{\"code\":100,\"body\":{\"orderNo\":\"S79\",\"status\":\"ORDER_SUCCESS\"}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BuyWineActivity.start(host);
        BuyWineActivity wine = Robolectric.buildActivity(BuyWineActivity.class, started(host)).setup().get();
        View root = waitFor(wine, "Lager");
        // The stock list waits for the settings, so appSetting must head the request log.
        assertTrue(calls().startsWith("appSetting"));
        assertTrue(wine.getSupportFragmentManager().findFragmentById(R.id.wine_container) instanceof BuyWineFragment);
        assertTrue(calls().contains("getStockByCategoryName\t{\"appVersion\":\"1.0\",\"body\":{\"ktvCode\":\"k7\",\"page\":1}"));

        root.findViewById(R.id.item_stock_button).performClick();
        Dialog pay = null;
        for (int i = 0; i < 100 && (pay == null || pay.findViewById(R.id.pay_method_panel) == null); i++) {
            settle(2);
            pay = ShadowDialog.getLatestDialog();
        }
        assertNotNull(pay.findViewById(R.id.pay_method_panel));
        // Ordering straight from the list sends one unit, no coupons and the bound room R808.
        assertTrue(calls().contains("\"couponIds\":[],\"roomCode\":\"R808\",\"stock\":[{\"count\":1,"));
        assertTrue(calls().contains("\"stockID\":31"));
        // the pay dialog's "one at a time" flag is static: closing it lets the next test's dialog show
        pay.dismiss();
        settle(1);
    }

    @Test
    public void buyWinePageClosesWithATipWhenTheAppSettingsFail() throws Exception {
        // A failed settings answer (code 500) closes the page with the common request-failure
        // toast.
        serve("appSetting", "{\"code\":500,\"message\":\"Server busy\"}");
        BuyWineActivity wine = Robolectric.buildActivity(BuyWineActivity.class).setup().get();
        for (int i = 0; i < 100 && !wine.isFinishing(); i++) {
            settle(2);
        }
        assertTrue(wine.isFinishing());
        assertEquals(wine.getString(R.string.common_request_fail), ShadowToast.getTextOfLatestToast());
    }

    /** Taps the first goods of the shown category; the quantity dialog it opens. */
    private static Dialog pickFirstStock(View root) throws InterruptedException {
        // Waits until the grid has laid out children and its adapter holds data; clicking earlier
        // would have no item at position 0.
        GridView grid = find(root, GridView.class);
        for (int i = 0; i < 100 && (grid.getChildCount() == 0 || grid.getAdapter().getCount() == 0); i++) {
            settle(2);
        }
        // Position 0 with id 0 is the first goods item of the first category.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // The dialog returned is whichever dialog opened last, which is expected to be the
        // quantity dialog.
        return ShadowDialog.getLatestDialog();
    }

    /** Puts the goods in the cart as the mall's quantity dialog does. */
    private static void putInCart(int stockId, String name, int count) {
        StockBean stock = new StockBean();
        stock.setStockID(stockId);
        stock.setName(name);
        ShoppingCartBean row = new ShoppingCartBean(stock);
        // The stock id is set on the row as well as on the stock, and findByStockId later looks
        // the row up by this id.
        row.setStockID(stockId);
        row.setNum(count);
        // The row is added straight through the cart manager, without going through any screen.
        CartManager.getInstance().addToCart(row);
    }
}
