/*
 * Shows room orders in a pull-to-refresh list fetched through RoomOrderListProvider. It keeps the
 * OrderSmsDataProxy it creates so that callbacks can reach it through getOrderLoader. A delete
 * event opens a confirm dialog whose confirm button runs RoomOrderDeleteClickListener. A resend
 * event shows a wait indicator and sends the order number, and RoomOrderSmsSendCallback handles
 * the result.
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
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.List;

import unnamed.ApiRequest;
import unnamed.AppUtils;
import unnamed.ListItemAdapter;
import unnamed.DensityUtils;
import unnamed.KtvHelper;
import unnamed.OrderSmsDataProxy;
import unnamed.ResendRoomOrderSmsRequest;
import unnamed.ResultSource;
import unnamed.RoomOrderDeleteClickListener;
import unnamed.RoomOrderListItem;
import unnamed.RoomOrderItemRef;
import unnamed.RoomOrderListProvider;
import unnamed.RoomOrderSmsSendCallback;

/**
 * Room order list. It listens on the app bus for delete (RoomOrderListItem) and SMS resend
 * (RoomOrderItemRef) events. Item countdowns are stopped when it is destroyed.
 */
public class RoomOrderFragment extends ListViewFragment {

    private OrderSmsDataProxy<List<RoomOrderListItem>> dataProxy;

    @Override
    protected final void setupListView(PullToRefreshAdapterViewBase adapterView) {
        // Assumes the base class hands over a PullToRefreshListView; any other view type throws
        // ClassCastException here.
        final PullToRefreshListView listView = (PullToRefreshListView) adapterView;
    
        /**
        * 监听订单短信删除点击按钮
        */
        KtvApplication.getInstance().eventBus.register(this);
    
        //订单分割线
        ListView lv = listView.getRefreshableView();
    
        // A ColorDrawable with no color is transparent, so rows are separated by 15dp empty gaps
        // rather than lines.
        lv.setDivider(new ColorDrawable());
        lv.setDividerHeight(DensityUtils.dpToPx(activity, 15.0F));
    
        // Left, right and bottom get 15dp of padding, and the top gets none.
        lv.setPadding(DensityUtils.dpToPx(activity, 15.0F), 0, DensityUtils
                .dpToPx(activity, 15.0F), DensityUtils.dpToPx(activity, 15.0F));
    }

    @Override
    protected final void fillAdapter(ListItemAdapter adapter, List list, boolean refreshed, BaseResultJson json) {}

    @Override
    protected final void onItemClick(AdapterView view, int position, ListItemAdapter adapter) {}

    @Override
    protected final void onPageChanged(int code, ListItemAdapter adapter) {}

    @Override
    protected final ApiRequest<List<RoomOrderListItem>> createDataSource() {
        return AppUtils.resolveCall(new RoomOrderListProvider());
    }

    @Override
    protected final ResultSource<List<RoomOrderListItem>> createDataProxy() {
        // Kept in a field so getOrderLoader returns the same instance the base class uses; it is
        // null until the base class calls this method.
        dataProxy = new OrderSmsDataProxy<>();
        return dataProxy;
    }

    public static OrderSmsDataProxy<List<RoomOrderListItem>> getOrderLoader(RoomOrderFragment fragment) {
        return fragment.dataProxy;
    }
    
    /**
     * 删除短信订单
     */
    public void onEventMainThread(final RoomOrderListItem item) {
        // The item goes to RoomOrderDeleteClickListener on confirm; cancel has no listener and
        // just closes the dialog.
        KtvHelper.showDialogFull(activity, "确认要删除吗？",
                null,
                "确认", getString(R.string.dialog_cancel_button),
                new RoomOrderDeleteClickListener(this, item),
                null
        );
    }
    
    /**
     * 重新发送短信订单
     */
    public void onEventMainThread(final RoomOrderItemRef item) {
        // The wait indicator is shown before the request so it covers the whole round trip, which
        // RoomOrderSmsSendCallback ends.
        activity.showProgressById(R.string.progress_please_wait);
        
        //短信订单发送请求
        AppUtils.resolveCall(new ResendRoomOrderSmsRequest
                (item.item.roomOrder.getOrderNo()))
                //设置callback
                .executeAsync(new RoomOrderSmsSendCallback(this, item));
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
    
        // Undoes the registration made in setupListView so no delete or resend events arrive after
        // destruction.
        KtvApplication.getInstance().eventBus.unregister(this);
        //关闭倒计时定时器
        for (int i = 0; i < getAdapter().items.size(); i++) {
            ((RoomOrderListItem) getAdapter().items.get(i)).stopCountdown();
        }
    }
}
