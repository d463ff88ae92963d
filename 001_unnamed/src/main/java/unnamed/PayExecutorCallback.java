package unnamed;

import com.iflytek.lib.pay.PayResult;

/**
 * Receives a payment result, called on the executor thread.
 */
public interface PayExecutorCallback<T extends PayParam> {
    /**
     * 支付回调
     * @param result 支付结果
     */
    void onResult(PayResult<T> result);
}
