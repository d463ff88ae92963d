/*
 * Receives the outcome of a member-card payment poll for HmCardPayTask. Success logs the payment
 * and calls the task listener's onSuccess. An error forwards the code and tip text to the
 * listener's onError. Start and finish do nothing, and every listener call is skipped when the
 * listener is null.
 */
package unnamed;

import com.iflytek.memcard.pay.HmCardPayEntity;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class HmCardPayCallback
        implements PollResultCallback
{
    private HmCardPayTask owner;

    HmCardPayCallback(HmCardPayTask hmCardPayTask)
    {
        this.owner = hmCardPayTask;
    }

    @Override
    public final void onSuccess(Object obj, BaseResultJson response)
    {
        HmCardPayEntity entity = (HmCardPayEntity)obj;
        new StringBuilder("会员卡支付成功: ").append(entity.getCardId());
        Logger.logPaySuccess();
        if (this.owner.listener != null)
            this.owner.listener.onSuccess();
    }

    @Override
    public final void onStart()
    {

    }

    @Override
    public final void onFinish()
    {
    }

    @Override
    public final void onError(BaseResultJson resultJson)
    {
        if (this.owner.listener != null)
            this.owner.listener.onError(resultJson.code, resultJson.clientForTip);
    }
}
