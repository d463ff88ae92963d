/*
 * Body of one payment run. It checks the handler, then the param provider, then the provided
 * param, and reports the first one missing to the callback as a FAILED result with a null param
 * and a message. Only when all are present does it call pay2.
 */
package unnamed;

import com.iflytek.lib.pay.PayResult;

final class PayExecutorTask implements ExecutorTaskCallback<Void> {
    private final BasePayHandler payHandler;
    private final PayParamProvider paramProvider;
    private final PayExecutorCallback callback;

    PayExecutorTask(PayExecutor executor, BasePayHandler payHandler, PayExecutorCallback callback, PayParamProvider paramProvider) {
        this.payHandler = payHandler;
        this.callback = callback;
        this.paramProvider = paramProvider;
    }

    @Override
    public final void execute() {
        // Failure results use the three-argument PayResult constructor, so the message travels
        // with the status.
        if(payHandler == null){
            if(callback != null){
                callback.onResult(new PayResult(PayResult.PayResultStatus.FAILED, null, "pay task can`t be null !"));
            }
        } else if(paramProvider == null){
            if(callback != null){
                callback.onResult(new PayResult(PayResult.PayResultStatus.FAILED, null, "IPayPre can`t be null !"));
            }
        } else {
            // provideParam is called on the executor thread, not on the caller's thread.
            PayParam param = paramProvider.provideParam();
            if(param == null) {
                if (callback != null) {
                    callback.onResult(new PayResult(PayResult.PayResultStatus.FAILED, null, "IPayPre should return a param that not null !"));
                }
            } else if (callback != null) {
                PayResult result = payHandler.pay2(param);
                callback.onResult(result);
            }
        }
    }

}
