/*
 * Shows the cart as a pull-to-refresh list backed by a coupon-pricing request that carries the ids
 * of the currently selected coupons. Each response drives everything shown: the header's original
 * and discounted prices, the coupon footer, the selected-coupon set, and a full rewrite of the
 * local cart table. The static helpers give collaborator listeners and callbacks access to the
 * fragment's private state and activity. Settling submits the priced stock list with the coupon
 * ids. After an order is created, the table is emptied and the order list is opened.
 */
package com.iflytek.xmmusic.shoppingcart;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iflytek.common.listdisplay.ListViewFragment;
import com.iflytek.req.factory.bean.CouponBean;
import com.iflytek.req.factory.bean.GetUsedCouponsPriceRes;
import com.iflytek.req.factory.bean.StockBean;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.utils.json.FastJson;
import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.myorder.MyOrderActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import unnamed.ApiRequest;
import unnamed.AppUtils;
import unnamed.ListItemAdapter;
import unnamed.CartManager;
import unnamed.CartRequestCallback;
import unnamed.CouponListAdapter;
import unnamed.CouponSelectListener;
import unnamed.ItemCountHolder;
import unnamed.KtvHelper;
import unnamed.ShoppingCartCallback;
import unnamed.ShoppingCartClickListener;
import unnamed.CartStockItem;
import unnamed.StockItemClickListener;
import unnamed.StockOrderPayment;
import unnamed.ToastUtils;
import unnamed.UsedCouponsRequest;

/**
 * 购物车主界面
 */
public class ShoppingCartFragment extends ListViewFragment {
    private TextView totalPriceText;
    private TextView originalPriceText;

    private Button settleButton;
    /**
     * Created in onHeaderViewCreated. It must exist before setupListView inflates the list footer
     * from it.
     */
    CouponListAdapter cartAdapter;
    /**
     * Coupon list from the latest parsed response; null when the body could not be parsed.
     */
    private List<CouponBean> couponList;
    /**
     * Coupons flagged as selected in couponList, rebuilt by updateSelection. It is created in
     * setupListView; until then getSelectedCouponIds yields an empty list.
     */
    private HashSet<CouponBean> selectedCoupons;
    /**
     * Latest parsed response. settle submits its stock list, so settling before any successful
     * load only shows the "请选择商品" toast.
     */
    private GetUsedCouponsPriceRes priceResult;
    /**
     * The price header; the activity hides it in edit mode and resetProxy shows it again.
     */
    View rootView;

    /**
     * 提交购物车中的商品下单
     */
    public static void settle(ShoppingCartFragment fragment) {
        // An order is placed only when the last response listed at least one stock; otherwise the
        // user is asked to pick items.
        if (fragment.priceResult != null && fragment.priceResult.getStock() != null
                && fragment.priceResult.getStock().size() != 0) {
            new StockOrderPayment(fragment.activity, new ShoppingCartCallback(fragment))
                    .submitOrder(fragment.priceResult.getStock(), fragment.getSelectedCouponIds());
        } else {
            ToastUtils.show("请选择商品");
        }
    }

    public static void onPriceResult(ShoppingCartFragment fragment, BaseResultJson resultJson) {
        fragment.handlePriceResult(resultJson);
    }

    public static boolean setSuppressTip(ShoppingCartFragment fragment, boolean suppress) {
        // Makes the next handlePriceResult skip its code-131 tip dialog; the flag is cleared after
        // that one response.
        fragment.suppressTip = true;
        return true;
    }

    public static BaseFragmentActivity hostActivity(ShoppingCartFragment fragment) {
        return fragment.activity;
    }

    public static void restoreCoupons(ShoppingCartFragment fragment, BaseResultJson resultJson) {
        // Re-applies the cached coupon list and selection without a network call.
        fragment.refreshPrices();
    }

    public static BaseFragmentActivity ownerActivity(ShoppingCartFragment fragment) {
        return fragment.activity;
    }

    public static BaseFragmentActivity attachedActivity(ShoppingCartFragment fragment) {
        return fragment.activity;
    }

    public static BaseFragmentActivity baseActivity(ShoppingCartFragment fragment) {
        return fragment.activity;
    }

    /**
     * 下单成功后清空购物车并跳转到订单页
     */
    public static void onOrderCreated(ShoppingCartFragment fragment) {
        // The local cart is emptied and the cart screen finished before the order list is opened
        // from the same activity as context.
        CartManager.getInstance().dao.deleteAll();
        fragment.activity.finish();
        MyOrderActivity.start((Context) fragment.activity);
    }

    public static BaseFragmentActivity containerActivity(ShoppingCartFragment fragment) {
        return fragment.activity;
    }

    public static HashSet getSelectedCoupons(ShoppingCartFragment fragment) {
        return fragment.selectedCoupons;
    }

    /**
     * 按选中的优惠券重新计算价格
     */
    public static void reloadWithCoupons(ShoppingCartFragment fragment) {
        fragment.activity.showProgressById(R.string.progress_please_wait);
        // Runs the same request createDataSource builds, but directly, handing the response to
        // CartRequestCallback.
        AppUtils.resolveCall(new UsedCouponsRequest(fragment.getSelectedCouponIds()))
                .executeAsync(new CartRequestCallback(fragment));
    }

    public static void refreshTitle(ShoppingCartFragment fragment) {
        fragment.updateTitle();
    }

    public static BaseFragmentActivity parentActivity(ShoppingCartFragment fragment) {
        return fragment.activity;
    }

    public static BaseFragmentActivity currentActivity(ShoppingCartFragment fragment) {
        return fragment.activity;
    }

    public static BaseFragmentActivity screenActivity(ShoppingCartFragment fragment) {
        return fragment.activity;
    }

    @Override
    protected final void setupListView(PullToRefreshAdapterViewBase listView) {

        PullToRefreshListView lv = (PullToRefreshListView) listView;
        lv.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.app_bg_color)));
        ListView list = lv.getRefreshableView();
        // The coupon footer comes from cartAdapter, so onHeaderViewCreated must already have run.
        list.addFooterView(cartAdapter.inflate2(LayoutInflater.from(activity)));
        // Receives CartStockItem and ItemCountHolder events; unregistered in onDestroy.
        KtvApplication.getInstance().eventBus.register(this);
        lv.getRefreshableView().setDivider(new ColorDrawable(R.color.transparent));
        lv.getRefreshableView().setDividerHeight(0);
        selectedCoupons = new HashSet<CouponBean>();
    }

    @Override
    protected final boolean shouldAutoRefresh() {

        // No automatic load; onResume reloads instead, so the cart is re-priced each time the
        // screen returns.
        return false;
    }

    @Override
    public void onResume() {

        super.onResume();
        refreshFromStart();
    }

    /**
     * Undoes each step onRightClick takes on entering edit mode, then reloads.
     */
    public final void resetProxy() {
        CartStockItem.setEditMode(false);
        rootView.setVisibility(View.VISIBLE);
        setRefreshMode(Mode.PULL_FROM_START);
        refreshFromStart();
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public final int getHeaderLayoutId() {

        return R.layout.sc_total_price;
    }

    @Override
    public final void onHeaderViewCreated(View headerView) {

        super.onHeaderViewCreated(headerView);
        rootView = headerView;
        totalPriceText = (TextView) headerView.findViewById(R.id.tvSpendPrice);
        originalPriceText = (TextView) headerView.findViewById(R.id.tvOriginalPrice);
        // Strikes through the original price so it reads as the pre-discount amount.
        originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        settleButton = (Button) headerView.findViewById(R.id.btnSettle);
        cartAdapter = new CouponListAdapter(activity, new CouponSelectListener(this));
        settleButton.setOnClickListener(new ShoppingCartClickListener(this));
    }

    @Override
    protected final void onItemClick(AdapterView parent, int position, ListItemAdapter adapter) {
    }

    @Override
    protected final void fillAdapter(ListItemAdapter adapter, List list, boolean isCache, BaseResultJson resultJson) {

        // The list and adapter arguments are not used; everything is rendered from resultJson.
        handlePriceResult(resultJson);
    }

    @Override
    protected final boolean isSuccess(BaseResultJson resultJson) {
        // Five result codes count as success. Code 131 additionally shows a tip dialog in
        // handlePriceResult.
        return resultJson != null
                && (resultJson.code == 100 || resultJson.code == 106
                        || resultJson.code == 150 || resultJson.code == 132
                        || resultJson.code == 131);
    }

    @Override
    protected final void onDataLoaded(BaseResultJson resultJson) {

        // Re-syncs the footer and the selection with couponList after each load.
        refreshPrices();
    }

    private void handlePriceResult(BaseResultJson resultJson) {
        setRefreshMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // A null parse result shows zero prices and clears the coupons but leaves the local cart
        // table untouched. resultJson itself must not be null, because its code is read below.
        GetUsedCouponsPriceRes res = FastJson.fromJson(resultJson.body, GetUsedCouponsPriceRes.class);
        priceResult = res;

        if (res != null) {
            showPrices(res.getTotalFee(), res.getTotalFeeAfter());

            couponList = res.getCouponList();
            if (res.getCouponList() != null) {
                cartAdapter.setCoupons(res.getCouponList());
            } else {
                cartAdapter.setCoupons(null);
            }
        } else {
            couponList = null;
            showPrices(0, 0);
        }
        // The server's selected flags decide which coupons count as chosen for the next request.
        updateSelection(couponList);

        // 处理购物车
        if (res != null) {
            // Rows are deleted before saving, so the table mirrors exactly the latest stock list.
            // A null stock list leaves it empty.
            CartManager.getInstance().dao.deleteAll();
            CartManager cartManager = CartManager.getInstance();
            List<StockBean> stocks = res.getStock();
            if (stocks != null) {
                List<ShoppingCartBean> cartBeans = new ArrayList<ShoppingCartBean>();
                for (StockBean stock : stocks) {
                    ShoppingCartBean cartBean = new ShoppingCartBean(stock);
                    cartBean.setStockID(stock.getStockID());
                    cartBean.setNum(stock.getCount());
                    float price = stock.getPrice();
                    // For example, count 3 at price 12.5 stores a line total of 37.5.
                    cartBean.setTotalPrice(stock.getCount() * price);
                    cartBeans.add(cartBean);
                }
                cartManager.dao.saveAll(cartBeans);
            }
        }
        // The tip appears at most once per response, and suppression lasts one response only,
        // because the flag is reset on every call.
        if (resultJson.code == 131 && !suppressTip) {
            KtvHelper.showDialogSimple(activity, resultJson.clientForTip);
        }
        suppressTip = false;
    }

    private boolean suppressTip = false;

    private void refreshPrices() {

        cartAdapter.setCoupons(couponList);
        updateSelection(couponList);
    }

    private void updateSelection(List<CouponBean> coupons) {
        selectedCoupons.clear();
        // Selection is cleared first, so a null list leaves nothing selected.
        if (coupons == null || coupons.size() < 0) {
            return;
        }
        for (CouponBean coupon : coupons) {
            if (coupon.isSelected()) {
                selectedCoupons.add(coupon);
            }
        }
    }

    @Override
    protected final void onPageChanged(int currentPage, ListItemAdapter adapter) {

    }

    @Override
    protected final ApiRequest<List<CartStockItem>> createDataSource() {

        // Built from the current selection, so the first load, with nothing selected, sends an
        // empty id list.
        UsedCouponsRequest request = new UsedCouponsRequest(getSelectedCouponIds());
        return AppUtils.resolveCall(request);
    }

    private List<String> getSelectedCouponIds() {
        List<String> ids = new ArrayList<String>();
        if (selectedCoupons != null) {
            for (CouponBean coupon : selectedCoupons) {
                // A coupon with a null or empty id list adds nothing; a coupon with several ids
                // adds all of them.
                if (coupon.getCouponIds() != null && coupon.getCouponIds().size() > 0) {
                    ids.addAll(coupon.getCouponIds());
                }
            }
        }
        return ids;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // The edit flag is static on CartStockItem, so it is reset here; otherwise edit mode would
        // carry into the next cart screen.
        CartStockItem.setEditMode(false);
        KtvApplication.getInstance().eventBus.unregister(this);
    }

    public void onEventMainThread(CartStockItem adapter) {

        // 点击删除购物车item
        StockItemClickListener deleteItemListener =
                new StockItemClickListener(this, adapter);
        // Asks for confirmation before deleting the posted item. StockItemClickListener handles
        // the confirm action, and cancel has no listener.
        KtvHelper.showDialogFull(activity, "确认要删除吗？", null, "确认", getString(R.string.cancel),
                deleteItemListener, null);
    }

    public void onEventMainThread(ItemCountHolder cl) {

        // Posted when item counts change; updates the count in the title.
        updateTitle();
    }

    /**
     * 显示价格
     */
    private void showPrices(float originPrice, float discountPrice) {
        // Exact float comparison. With 50 and 50 the original price is hidden; with 50 and 40, a
        // struck-through 50 is shown above the 40 spent.
        if (discountPrice == originPrice) {
            originalPriceText.setVisibility(View.GONE);
        } else {
            originalPriceText.setVisibility(View.VISIBLE);
            originalPriceText.setText(String.format(getString(R.string.original_price),
                    KtvHelper.formatFloat(originPrice)));
        }
        totalPriceText.setText(String.format(getString(R.string.spend_price),
                KtvHelper.formatFloat(discountPrice)));
    }

    /**
     * 更新Title
     */
    private void updateTitle() {

        // Counts adapter items, or 0 when there are none. The cast means this fragment works only
        // inside ShoppingCartActivity.
        int count = getAdapter().items == null ? 0 : getAdapter().items.size();
        ((ShoppingCartActivity) activity).setTitleText("购物车(" + count + ")");

    }

}
