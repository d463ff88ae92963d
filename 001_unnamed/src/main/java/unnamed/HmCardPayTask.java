/*
 * Runs a member-card payment as an asynchronous request. The base helper asks this class for three
 * things: the request to send, a poll filter that matches the asynchronous result, and a callback
 * that reports the parsed HmCardPayEntity. Outcomes reach the optional StatusListener, either
 * through HmCardPayCallback or through the static notify helpers.
 */
package unnamed;

import com.iflytek.im.msg.AsyncResultMsg;
import com.iflytek.memcard.pay.HmCardPayEntity;
import com.iflytek.req.factory.bean.AsyncReqResult;
import com.iflytek.req.factory.bean.BaseAddPayTradeRes;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class HmCardPayTask extends AsyncRequestHelper<HmCardPayEntity>
{
    private BaseAddPayTradeRes payTradeRes;
    private String extraInfo;
    /**
     * Package-private so HmCardPayCallback can read it. It may be null, so every notify path
     * checks it before calling.
     */
    StatusListener listener;

    static void notifySuccess(HmCardPayTask task, int code, String message)
    {
        if (task.listener != null)
            task.listener.onSuccess();
    }

    static void notifyError(HmCardPayTask task, int code, String message)
    {
        if (task.listener != null)
            task.listener.onError(code, message);
    }

    public HmCardPayTask(BaseFragmentActivity baseFragmentActivity, BaseAddPayTradeRes payTradeRes, String s, StatusListener onStatusChangeListener)
    {
        super(baseFragmentActivity, HmCardPayEntity.class);
        this.payTradeRes = payTradeRes;
        // extraInfo holds the value passed as s, so HmCardPayRequest receives it.
        this.extraInfo = s;
        this.listener = onStatusChangeListener;
    }

    @Override
    protected final PollResultCallback<HmCardPayEntity> createCallback()
    {
        return new HmCardPayCallback(this);
    }

    @Override
    protected final ApiRequest<BaseResultJson> createRequest()
    {
        // The request is built from the stored trade result and extra string, then passed through
        // AppUtils.resolveCall before it is returned for sending.
        return AppUtils.resolveCall(new HmCardPayRequest(this.payTradeRes, this.extraInfo));
    }

    @Override
    protected final PollingListener<BaseResultJson, AsyncResultMsg> createPollFilter(AsyncReqResult asyncReqResult)
    {
        return new AsyncResultListener(this, asyncReqResult);
    }

}
