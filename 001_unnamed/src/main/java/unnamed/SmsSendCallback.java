/*
 * Turns an order-number API response into SmsResultListener calls.
 */
package unnamed;

import android.app.Activity;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class SmsSendCallback implements ResponseCallback {

    // 监听器
    private SmsResultListener listener;
    // 显示界面
    private Activity activity;

    // 构造函数
    SmsSendCallback(OrderSmsDataProxy dataProxy, SmsResultListener l, Activity a) {
        this.listener = l;
        this.activity = a;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onSuccess(Object data, BaseResultJson bizError) {
        // Success needs a non-null response with code 100. A null response or any other code goes
        // to onFailure with that same object, which may be null.
        BaseResultJson result = (BaseResultJson) data;
        // 是否有错
        if (result != null && result.code == 100) {
            listener.onSuccess();
        } else {
            listener.onFailure(result);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean isAlive() {
        return activity.isFinishing();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onError(BaseResultJson errorData) {
        // Errors from the request layer also end in onFailure, so a listener handles a single
        // failure path.
        listener.onFailure(errorData);
    }
}
