/*
 * Shows mall orders in a pull-to-refresh list fed by StockOrderListProvider and reloads from the
 * start on every resume. From setupListView until onDestroy it listens on both the app bus and the
 * AppComponent bus. A StockOrderAdapter event asks to confirm deletion, a StockOrderServiceStatus
 * event updates the matching on-screen row, and a StockOrderBean event opens the waiter rating
 * screen. The data proxy and list view are kept in fields so that outside callbacks can reach them
 * through the static getters.
 */
package com.iflytek.xmmusic.myorder;

import android.graphics.drawable.ColorDrawable;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iflytek.common.listdisplay.ListViewFragment;
import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.order.service.StockOrderServiceStatus;
import com.iflytek.xmmusic.order.service.WaiterEvaluateActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.List;

import unnamed.ApiRequest;
import unnamed.AppComponent;
import unnamed.AppUtils;
import unnamed.ListItemAdapter;
import unnamed.DensityUtils;
import unnamed.KtvHelper;
import unnamed.ListViewController;
import unnamed.OrderSmsDataProxy;
import unnamed.ResultSource;
import unnamed.StockOrderAdapter;
import unnamed.StockOrderDeleteClick;
import unnamed.StockOrderListProvider;
import unnamed.StockOrderServiceRowController;

public class ShangChengOrderFragment extends ListViewFragment {

    private OrderSmsDataProxy<List<StockOrderAdapter>> dataProxy;

    private ListView orderListView;

    @Override
    protected final void setupListView(PullToRefreshAdapterViewBase adapterView) {
        // Assumes the base class passes a PullToRefreshListView; any other type throws
        // ClassCastException.
        final PullToRefreshListView listView = (PullToRefreshListView) adapterView;

        // This fragment registers on two separate buses, and onDestroy must unregister from both.
        KtvApplication.getInstance().eventBus.register(this);
        /**
         * 监听服务员呼叫事件
         */
        AppComponent.getInstance().eventBus.register(this);
        this.orderListView = listView.getRefreshableView();
        //订单分割线
        orderListView.setDivider(new ColorDrawable());
        // As in the room list, 15dp transparent gaps separate orders, with 15dp padding on every
        // side except the top.
        orderListView.setDividerHeight(DensityUtils.dpToPx(activity, 15.0F));

        orderListView.setPadding(DensityUtils.dpToPx(activity, 15.0F), 0, DensityUtils
                .dpToPx(activity, 15.0F), DensityUtils.dpToPx(activity, 15.0F));
    }

    /**
     * Returns null until setupListView has run.
     */
    public static ListView getListView(ShangChengOrderFragment stockServerOrderFragment) {

        return stockServerOrderFragment.orderListView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this screen reloads the orders from the start, so status changes made
        // elsewhere show up.
        refreshFromStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //关闭监听
        KtvApplication.getInstance().eventBus.unregister(this);
        // Both registrations from setupListView end here; missing either would keep delivering
        // events to a destroyed fragment.
        AppComponent.getInstance().eventBus.unregister(this);
    }

    @Override
    protected final void fillAdapter(ListItemAdapter adapter, List list, boolean refreshed, BaseResultJson json) {}

    @Override
    protected final void onItemClick(AdapterView view, int position, ListItemAdapter adapter) {}

    @Override
    protected final void onPageChanged(int code, ListItemAdapter adapter) {}

    @Override
    protected final ApiRequest<List<StockOrderAdapter>> createDataSource() {
        return AppUtils.resolveCall(new StockOrderListProvider());
    }

    @Override
    protected final ResultSource<List<StockOrderAdapter>> createDataProxy() {
        // Stored so getOrderManager returns the instance the base class uses; null before this
        // runs.
        dataProxy = new OrderSmsDataProxy<>();
        return dataProxy;
    }

    public static OrderSmsDataProxy<List<StockOrderAdapter>> getOrderManager(ShangChengOrderFragment fragment) {
        return fragment.dataProxy;
    }

    /**
     * 删除订单
     */
    public void onEventMainThread(final StockOrderAdapter item) {
        // Confirm runs StockOrderDeleteClick with the item; cancel has no listener.
        KtvHelper.showDialogFull(activity, "确认要删除吗？",
                null,
                "确认", getString(R.string.dialog_cancel_button),
                new StockOrderDeleteClick(this, item),
                null
        );
    }

    /**
     * The list view row is found from the adapter position by subtracting first visible minus
     * header count. Example: first visible 5, 1 header, last visible 10, position 7. Then 7 >= 4
     * and 7 <= 10, so scrollToPosition(3) is called.
     */
    public void onEventMainThread(final StockOrderServiceStatus item) {

        // Uses orderListView, so this handler depends on setupListView having run first.
        ListViewController controller = new ListViewController(
                orderListView, new StockOrderServiceRowController(this, item));
        // With no row controller the event is ignored.
        if (controller.controller != null) {
            int position = controller.controller.getCurrentPosition();
            controller.controller.setCurrentPosition(position);
            // only a row that is currently on screen is redrawn
            if (position >= controller.listView.getFirstVisiblePosition() - controller.listView.getHeaderViewsCount()
                    && position <= controller.listView.getLastVisiblePosition()) {
                controller.controller.scrollToPosition(position
                        - (controller.listView.getFirstVisiblePosition() - controller.listView.getHeaderViewsCount()));
            }
        }
    }

    /**
     * Opens the waiter rating screen for the order carried by the event.
     */
    public void onEventMainThread(final StockOrderBean item) {
        //服务评价界面
        WaiterEvaluateActivity.start(activity, item);
    }
}
