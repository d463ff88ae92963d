/*
 * Links an order creation request to its asynchronous outcome for the polling helper. It accepts
 * only events whose request id equals the one returned when the order was submitted, fetches the
 * result for that id when such an event arrives, and sorts direct results into success or failure
 * by their code. Every outcome reaches the order task's listener on the UI thread.
 */
package unnamed;

import com.iflytek.im.msg.AsyncResultMsg;
import com.iflytek.req.factory.bean.AsyncReqResult;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class ResultMatcher implements PollingListener {

    private CreateOrderTask task;
    private AsyncReqResult result;

    ResultMatcher(CreateOrderTask task, AsyncReqResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final boolean matchesEvent(Object event) {

        AsyncResultMsg asyncResultMsg = (AsyncResultMsg) event;
        boolean matches;

        if (asyncResultMsg.getReqID().equalsIgnoreCase(result.getReqID())) {
            matches = true;
        } else {
            matches = false;
        }
        return matches;
    }

    @Override
    public final boolean matchesResult(Object result, BaseResultJson resultJson) {
        boolean matches = false;
        // A missing response never matches.
        if (resultJson == null) {
            matches = false;
        } else {
            matches = CreateOrderTask.isSuccessCode(resultJson.code);
        }
        return matches;
    }

    @Override
    public final void onEvent(Object asyncResultMsg) {
        OrderQueryCallback callback = new OrderQueryCallback(task);
        String reqId = result.getReqID();
        AsyncResultRequest request = new AsyncResultRequest(reqId);
        // The fetched result is handled by OrderQueryCallback, which applies the same success
        // codes.
        AppUtils.resolveCall(request).executeAsync(callback);
    }

    @Override
    public final void onResult(Object result, BaseResultJson resultJson) {
        // resultJson must not be null here, unlike in matchesResult.
        if (CreateOrderTask.isSuccessCode(resultJson.code))
            task.runOnUi(new CreateOrderSuccessTask(task, resultJson));
        else
            task.runOnUi(new CreateOrderFailureTask(task, resultJson));
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onError(BaseResultJson resultJson) {
        task.runOnUi(new CreateOrderFailureTask(task, resultJson));
    }
}
