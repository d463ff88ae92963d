/*
 * Runs one payment: start() tells the listener it is submitting, then runs the subclass's order
 * task with a PayFlowCallback. That callback stores the order and builds the status poller, then
 * either polls, posts a retry notice or shows the pay type dialog. Subclasses supply the trade
 * request, the status poller, the type support test and the order task. The onPayFailed,
 * onPayResult and onPayError hooks post Runnables to the activity's UI thread, and those Runnables
 * call the listener. order and payFlow are set only when the order callback arrives, so
 * onPaySuccess and the dialog's trade requests need that callback to have run first.
 */
package unnamed;

import com.iflytek.pay.BaseCreateOrderRes;
import com.iflytek.pay.PayType;
import com.iflytek.req.factory.bean.BaseAddPayTradeRes;
import com.iflytek.req.factory.bean.BaseOrderStatus;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * T and V only type the status poller kept in payFlow.
 */
public abstract class BasePayFlow<T extends BaseOrderStatus, V extends BaseOrderStatus> {
    protected BaseFragmentActivity activity;    // 所属Activity

    RewardPayCallback listener;    // 支付结果回调

    BaseCreateOrderRes order;            // 创建的订单

    PollingRequest<T, V> payFlow;            // 支付流程

    public BasePayFlow(BaseFragmentActivity activity, RewardPayCallback listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** 子类实现：创建向服务器发起支付的请求对象 */
    protected abstract ApiRequest<BaseAddPayTradeRes> createPayTrade(final BaseCreateOrderRes order,
                                                                  final PayType payType);

    /** 子类实现：创建获取支付结果流程 */
    protected abstract PollingRequest<T, V> createPayFlow(BaseCreateOrderRes order);

    /**
     * 子类实现：是否支持指定类型
     *
     * @param payType 支付类型标签
     */
    protected abstract boolean isSupportedType(String payType);

    /** 子类实现：创建获取订单的任务 */
    protected abstract BaseOrderTask createPoller();

    /** 开始支付流程 */
    public final void start() {
        if (listener != null) {
            listener.onSubmitting();
        }
        // A new order task is built on each call, and its listener is set before execute() so the
        // callback is in place when the task reports.
        BaseOrderTask poller = createPoller();
        poller.listener = new PayFlowCallback(this);
        poller.execute();
    }

    /**
     * For example, isRetryCode(132) is true and isRetryCode(150) is false; on a true result
     * callers post NotifyPayStartRunnable instead of carrying on.
     */
    protected static boolean isRetryCode(int code) {
        return code == 161
                || code == 132
                || code == 131;
    }

    private void runOnUiThread(Runnable runnable) {
        activity.runOnUiThread(runnable);
    }

    /** Payment done: polls the order status; PayOrderStatusCallback reports the outcome. */
    void onPaySuccess() {
        // start() polls on its own thread, so the caller is not blocked.
        payFlow.start();
    }

    /**
     * The code and message are wrapped by buildResult inside ErrorResultRunnable on the UI thread.
     */
    void onPayFailed(int code, String message) {
        runOnUiThread(new ErrorResultRunnable(this, code, message));
    }

    /**
     * NotifyCancelRunnable calls the listener's onPaySuccess, and the listener does not receive
     * the result.
     */
    void onPayResult(BaseResultJson result) {
        runOnUiThread(new NotifyCancelRunnable(this, result));
    }

    void onPayError(BaseResultJson result) {
        runOnUiThread(new FailureNotifyRunnable(this, result));
    }

    /** The order's status detail becomes the tip shown to the user. */
    BaseResultJson buildResultJson(String statusDetail) {
        BaseResultJson result = new BaseResultJson();
        result.message = statusDetail;
        result.clientForTip = statusDetail;
        return result;
    }

    /**
     * The text goes to both message and clientForTip; for example, buildResult(5, "x") gives code
     * 5 with both fields set to "x".
     */
    static BaseResultJson buildResult(int errorCode, String errorMsg) {
        BaseResultJson result = new BaseResultJson();
        result.code = errorCode;
        result.message = errorMsg;
        result.clientForTip = errorMsg;
        return result;
    }

}
