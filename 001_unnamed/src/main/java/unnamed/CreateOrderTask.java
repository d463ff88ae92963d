/*
 * Creates a room order through AsyncRequestHelper. It supplies the order request built from the
 * parameters, a ResultMatcher that links asynchronous events to the returned request id, and a
 * callback for the final outcome. Results reach the order listener on the host activity's UI
 * thread.
 */
package unnamed;

import com.iflytek.im.msg.AsyncResultMsg;
import com.iflytek.req.factory.bean.AsyncReqResult;
import com.iflytek.req.factory.bean.CommonAsyncEmptyRes;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.xmmusic.roomorder.CreateRoomOrderParams;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class CreateOrderTask extends AsyncRequestHelper<CommonAsyncEmptyRes> {

    /**
     * Also read by OrderQueryCallback to check the activity state.
     */
    BaseFragmentActivity hostActivity;
    private CreateRoomOrderParams params;
    CreateOrderListener orderListener;

    public CreateOrderTask(BaseFragmentActivity activity, CreateRoomOrderParams params, CreateOrderListener listener) {
        super(activity, CommonAsyncEmptyRes.class);
        hostActivity = activity;
        this.params = params;
        orderListener = listener;
    }

    @Override
    protected final PollResultCallback<CommonAsyncEmptyRes> createCallback() {
        return new CreateOrderCallback(this);
    }

    @Override
    protected final ApiRequest<BaseResultJson> createRequest() {
        CreateRoomOrderRequest request = new CreateRoomOrderRequest(params);
        return AppUtils.resolveCall(request);
    }

    @Override
    protected final PollingListener<BaseResultJson, AsyncResultMsg> createPollFilter(AsyncReqResult asyncReqResult) {
        return new ResultMatcher(this, asyncReqResult);
    }

    /**
     * Four codes count as success; for example, 132 gives true, while any code outside the four,
     * such as 200, gives false.
     */
    protected static boolean isSuccessCode(int code) {
        boolean result;
        if (code == 100 || code == 150 || code == 132 || code == 161) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    void runOnUi(Runnable runnable) {
        hostActivity.runOnUiThread(runnable);
    }

}
