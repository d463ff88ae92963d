/*
 * Handles the server's reply to a trade request for one chosen pay type. Code 100 starts that
 * type's payment: HMCARD runs an HmCardPayTask and ALIPAY runs a PayExecutor, each reporting
 * through its own listener on the owning flow. A retry code posts onCancelled, and request errors
 * post ErrorTipRunnable.
 */
package unnamed;

import com.iflytek.pay.PayType;
import com.iflytek.req.factory.bean.BaseAddPayTradeRes;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class PayFlowTradeCallback implements ResponseCallback {
    final BasePayFlow owner;          // 宿主
    private PayType payType;         // 支付类型

    PayFlowTradeCallback(BasePayFlow owner, PayType type) {
        this.owner = owner;
        payType = type;
    }

    @Override
    public final void onSuccess(Object response, BaseResultJson result) {
        // The cast assumes the reply body is the trade created by createPayTrade.
        BaseAddPayTradeRes tradeRes = (BaseAddPayTradeRes) response;
        if (result.code == 100) {
            // WXPAY reaches the default branch, so nothing starts here for it.
            switch (payType) {
                case HMCARD:
                    new HmCardPayTask(owner.activity,
                            tradeRes, null,
                            new PayErrorListener(owner)).execute();
                    break;
                case ALIPAY:
                    // 支付宝支付
                    new PayExecutor<AlipayOrderParam>()
                            .execute(new AlipayPayHandler(owner.activity),
                                    new AlipayInfoSupplier(owner, tradeRes),
                                    new AlipayResultListener(owner));
                    break;
                default:
                    break;
            }
        } else if (BasePayFlow.isRetryCode(result.code)) {
            owner.activity.runOnUiThread(new NotifyPayStartRunnable(owner, result));
        }
    }

    @Override
    public final boolean isAlive() {
        return owner.activity.isFinishing();
    }

    @Override
    public final void onError(BaseResultJson result) {
        owner.activity.runOnUiThread(new ErrorTipRunnable(this, result));
    }

}
