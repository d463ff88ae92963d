/*
 * Binds a membership card by card number, password and phone number through AsyncRequestHelper.
 * createRequest builds the bind call, createPollFilter makes a MemCardBindCallback that gets this
 * task with the async request result, and createCallback makes the BindMemCardResultCallback that
 * feeds the UI listener. The static notify helpers forward a card or an error to the task's
 * callback field.
 */
package unnamed;

import com.iflytek.im.msg.AsyncResultMsg;
import com.iflytek.memcard.MemCardBean;
import com.iflytek.req.factory.bean.AsyncReqResult;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * 绑定会员卡任务
 */
public final class BindMemCardTask extends AsyncRequestHelper<MemCardBean> {
    /**
     * Package-private so BindMemCardResultCallback can read it; it may be null, and that callback
     * checks for it.
     */
    UnbindMemCardView listener;
    private String cardNumber;
    private String cardPassword;
    private String phoneNumber;

    /**
     * Both helpers report to the task's result callback and do nothing when there is none.
     */
    static void notifySuccess(BindMemCardTask task, MemCardBean card, BaseResultJson resultJson) {
        if (task.callback != null)
            task.callback.onSuccess(card, resultJson);
    }

    static void notifyError(BindMemCardTask task, int code, String message) {
        if (task.callback != null) {
            // The same message fills both message and clientForTip, so the result callback's toast
            // and showError both show it.
            BaseResultJson result = new BaseResultJson();
            result.code = code;
            result.message = message;
            result.clientForTip = message;
            task.callback.onError(result);
        }
    }

    public BindMemCardTask(BaseFragmentActivity act, String cardNo, String cardPwd, String phoneNo, UnbindMemCardView l) {
        super(act, MemCardBean.class);
        cardNumber = cardNo;
        cardPassword = cardPwd;
        phoneNumber = phoneNo;
        listener = l;
    }

    @Override
    protected final ApiRequest<BaseResultJson> createRequest() {
        // The request is built from the three stored card fields and passed through
        // AppUtils.resolveCall.
        return AppUtils.resolveCall(new BindMemCardRequest(cardNumber, cardPassword, phoneNumber));
    }

    @Override
    protected final PollingListener<BaseResultJson, AsyncResultMsg> createPollFilter(AsyncReqResult reqResult) {
        // Each poll filter gets this task and the AsyncReqResult of the request.
        return new MemCardBindCallback(this, reqResult);
    }

    @Override
    protected final PollResultCallback<MemCardBean> createCallback() {
        return new BindMemCardResultCallback(this);
    }
}
