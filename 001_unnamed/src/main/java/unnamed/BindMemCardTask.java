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
     * Package-visible so BindMemCardResultCallback can report to it; may be null.
     */
    UnbindMemCardView listener;
    private String cardNumber;
    private String cardPassword;
    private String phoneNumber;

    public BindMemCardTask(BaseFragmentActivity act, String cardNo, String cardPwd, String phoneNo, UnbindMemCardView l) {
        super(act, MemCardBean.class);
        cardNumber = cardNo;
        cardPassword = cardPwd;
        phoneNumber = phoneNo;
        listener = l;
    }

    @Override
    protected final ApiRequest<BaseResultJson> createRequest() {
        // Card number, password and phone number go out in one bind request.
        return KtvHelper.createApiRequest(new BindMemCardRequest(cardNumber, cardPassword, phoneNumber));
    }

    @Override
    protected final PollingListener<BaseResultJson, AsyncResultMsg> createPollFilter(AsyncReqResult reqResult) {
        // Poll results for this request are filtered by MemCardBindCallback, given the async
        // request result.
        return new MemCardBindCallback(this, reqResult);
    }

    @Override
    protected final PollResultCallback<MemCardBean> createCallback() {
        // Final results go to BindMemCardResultCallback, which forwards them to the listener.
        return new BindMemCardResultCallback(this);
    }
}
