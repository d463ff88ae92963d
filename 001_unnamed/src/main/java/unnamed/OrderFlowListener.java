/*
 * Callbacks a caller receives through the stages of a stock order run by StockOrderPayment.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

public interface OrderFlowListener {
    public abstract void onStart();
    public abstract void onSuccess();
    public abstract void onFinish();
    public abstract void onFailed();
    public abstract void onError(BaseResultJson errorResult);
}
