/*
 * Follows a member-card bind that the server completes asynchronously, tracked by the request id
 * in AsyncReqResult. Only pushed messages carrying that id are accepted. A pushed code of 100
 * triggers a fetch of the stored result through MemCardQueryCallback, and any other code is
 * reported as an error. A polled result with code 100 is parsed into a MemCardBean and reported as
 * success. Every failure reaches BindMemCardTask.notifyError.
 */
package unnamed;

import com.iflytek.im.msg.AsyncResultMsg;
import com.iflytek.memcard.MemCardBean;
import com.iflytek.req.factory.bean.AsyncReqResult;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class MemCardBindCallback
        implements PollingListener
{
    private BindMemCardTask owner;
    private AsyncReqResult request;

    MemCardBindCallback(BindMemCardTask bindTask, AsyncReqResult asyncReqResult)
    {
        this.owner = bindTask;
        this.request = asyncReqResult;
    }

    @Override
    public final boolean matchesEvent(Object obj)
    {
        // Compares ids case-insensitively, so messages belonging to other pending requests are
        // ignored.
        return ((AsyncResultMsg)obj).getReqID().equalsIgnoreCase(this.request.getReqID());
    }

    @Override
    public final boolean matchesResult(Object obj, BaseResultJson resultJson)
    {
        // A null resultJson never matches, and neither does any code other than 100.
        return (resultJson != null) && (resultJson.code == 100);
    }

    @Override
    public final void onEvent(Object obj)
    {
        AsyncResultMsg msg = (AsyncResultMsg)obj;
        // Code 100 is the only pushed code that leads to fetching the result; for example, a
        // pushed code of 500 goes straight to notifyError with the message text.
        if (msg.getCode() == 100)
        {
            BindMemCardTask bindTask = this.owner;
            String string = this.request.getReqID();
            AsyncResultRequest fetch_request = new AsyncResultRequest(string);
            AppUtils.resolveCall(fetch_request).executeAsync(new MemCardQueryCallback(bindTask));
            return;
        }
        BindMemCardTask.notifyError(this.owner, msg.getCode(), msg.getMessage());
    }

    @Override
    public final void onResult(Object obj, BaseResultJson resultJson)
    {
        BaseResultJson result = (BaseResultJson)obj;
        if (result.code == 100)
        {
            // The card data is parsed from resultJson's body, while the code check above reads
            // obj.
            MemCardBean cardInfo = FastJson.parseObject(resultJson.body, MemCardBean.class);
            BindMemCardTask.notifySuccess(this.owner, cardInfo, resultJson);
            return;
        }
        BindMemCardTask.notifyError(this.owner, result.code, result.clientForTip);
    }


    @Override
    public final void onStart()
    {
    }

    @Override
    public final void onError(BaseResultJson resultJson)
    {
        BindMemCardTask.notifyError(this.owner, resultJson.code, resultJson.clientForTip);
    }
}
