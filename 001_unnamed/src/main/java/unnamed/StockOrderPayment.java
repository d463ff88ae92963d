/*
 * Drives a stock order through creation, payment and status checks. submitOrder notifies onStart
 * and runs the create request on a TaskRunner; the static helpers are entry points for the
 * callback and runnable classes, which pass this payment back in. Results that touch the UI go
 * through postToUiThread, and the listener and orderTask fields are shared with those helpers.
 */
package unnamed;

import com.iflytek.pay.PayType;
import com.iflytek.req.factory.bean.BaseOrderStatus;
import com.iflytek.req.factory.bean.StockBean;
import com.iflytek.req.factory.bean.StockOrderRes;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;
import java.util.List;

public final class StockOrderPayment {
    BaseFragmentActivity activity;
    OrderFlowListener listener;
    PollingRequest<BaseOrderStatus, BaseOrderStatus> orderTask;

    static void logOrderStatus(StockOrderPayment payment, BaseOrderStatus status) {
        new StringBuilder("status | detail : ").append(status.getStatus()).append(" | ")
                .append(status.getStatusDetail());
        Logger.log();
    }

    static void onOrderCreated(StockOrderPayment payment, StockOrderRes res) {
        // A null or empty payment type list ends the flow with a message instead of a pay dialog.
        if (res.getPaymentTypes() != null && res.getPaymentTypes().size() > 0) {
            List<PayType> payTypes = new ArrayList<PayType>();
            // Each tag equal to the HMCARD, ALIPAY or WXPAY tag, ignoring case, adds that type;
            // unknown tags are dropped and repeats are kept in order.
            for (String tag : res.getPaymentTypes()) {
                if (tag.equalsIgnoreCase(PayType.HMCARD.getTag())) {
                    payTypes.add(PayType.HMCARD);
                    continue;
                }
                if (tag.equalsIgnoreCase(PayType.ALIPAY.getTag())) {
                    payTypes.add(PayType.ALIPAY);
                    continue;
                }
                if (tag.equalsIgnoreCase(PayType.WXPAY.getTag())) {
                    payTypes.add(PayType.WXPAY);
                }
            }
            payment.postToUiThread(new ShowPayDialogRunnable(payment, res, payTypes));
            String orderNo = res.getOrderNo();
            Logger.log();
            // 轮询订单状态
            payment.orderTask = new PollingRequest<>(AppUtils.resolveCall(new StockOrderResultRequest(orderNo)),
                    BaseOrderStatus.class);
            payment.orderTask.listener = new OrderStatusCallback(payment, orderNo);
        } else {
            payment.showMessage("不支持支付功能");
        }
    }

    static void onOrderFailed(StockOrderPayment payment, BaseResultJson result) {
        payment.postToUiThread(new PurchaseConfirmFailedRunnable(payment, result));
    }

    static void checkOrder(StockOrderPayment payment, String orderNo) {
        // The check runs through a ClearCallback on a new TaskRunner.
        new TaskRunner<Void>().execute(new ClearCallback(payment, orderNo));
    }

    static void payOrder(StockOrderPayment payment, String orderNo, PayType type) {
        // The trade request carries the pay type's tag and is answered asynchronously in
        // PayTradeCallback.
        AppUtils.resolveCall(new AddPayTradeRequest(orderNo, type.getTag()))
                .executeAsync(new PayTradeCallback(payment, type, orderNo));
    }

    static void onOrderSuccess(StockOrderPayment payment, BaseOrderStatus status) {
        payment.postToUiThread(new PurchaseSuccessRunnable(payment));
    }

    static void onOrderStatusError(StockOrderPayment payment, BaseResultJson result) {
        payment.postToUiThread(new ErrorHandlerRunnable(payment, result));
    }

    static void showOrderError(StockOrderPayment payment, String message) {
        payment.postToUiThread(new OrderErrorRunnable(payment, message));
    }

    static boolean isOrderConfirmSuccess(StockOrderPayment payment, String orderStatus) {
        // Trims and ignores case; a null status throws NullPointerException.
        return "ORDER_CONFIRM_SUCCESS".equalsIgnoreCase(orderStatus.trim());
    }

    public StockOrderPayment(BaseFragmentActivity activity,
            OrderFlowListener listener) {
        super();
        this.activity = activity;
        this.listener = listener;
    }

    public final void submitOrder(List<StockBean> stocks,
            List<String> paymentTypes) {
        // onStart fires before the task is queued, and only when a listener is set.
        if (listener != null) {
            listener.onStart();
        }
        new TaskRunner<Void>().execute(new OrderConfirmCallback(this, stocks, paymentTypes));
    }

    void showMessage(String message) {
        postToUiThread(new ShowMessageRunnable(this, message));
    }

    /**
     * 判断请求结果码是否可视为成功
     * 
     * @param resultCode
     * @return 是、否
     */
    protected static boolean isSuccessCode(int resultCode) {
        // Codes 100, 150, 132 and 131 count as success; any other code does not.
        return resultCode == 100 || resultCode == 150 || resultCode == 132
                || resultCode == 131;
    }

    /**
     * 判断订单返回的状态是成功
     * 
     * @param orderStatus
     *            订单状态值
     * 
     * @return 是、否
     */
    protected static boolean isOrderSuccess(String orderStatus) {
        // Unlike isOrderConfirmSuccess this match is case-sensitive; only a trimmed, exact
        // ORDER_SUCCESS passes.
        return "ORDER_SUCCESS".equals(orderStatus.trim());
    }

    void postToUiThread(Runnable runnable) {
        // runOnUiThread runs the runnable at once when already on the UI thread and otherwise
        // posts it there.
        activity.runOnUiThread(runnable);
    }
}
