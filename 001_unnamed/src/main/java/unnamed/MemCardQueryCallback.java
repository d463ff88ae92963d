/*
 * Handles the fetch of a finished bind result. Success parses the response body into a MemCardBean
 * and passes it, with the response, to BindMemCardTask.notifySuccess. An error passes the code and
 * tip text to notifyError.
 */
package unnamed;

import com.iflytek.memcard.MemCardBean;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class MemCardQueryCallback
        implements ResponseCallback
{
    private BindMemCardTask owner;

    MemCardQueryCallback(BindMemCardTask bindTask)
    {
        this.owner = bindTask;
    }

    @Override
    public final void onSuccess(Object obj, BaseResultJson resultJson)
    {
        MemCardBean memCardBean = FastJson.parseObject(resultJson.body, MemCardBean.class);
        BindMemCardTask.notifySuccess(this.owner, memCardBean, resultJson);
    }

    @Override
    public final boolean isAlive()
    {
        return this.owner.activity.isFinishing();
    }

    @Override
    public final void onError(BaseResultJson resultJson)
    {
        BindMemCardTask.notifyError(this.owner, resultJson.code, resultJson.clientForTip);
    }
}
