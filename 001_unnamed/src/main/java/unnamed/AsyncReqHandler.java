/*
 * Routes the outcome of one asynchronous request back to a MemCardLoader. A pushed message is
 * accepted when its request id equals the stored one, ignoring letter case. A polled result is
 * accepted when its code is 100. Every path, including onError, ends in the loader's static
 * handleSuccess or handleError.
 */
package unnamed;

import com.iflytek.im.msg.AsyncResultMsg;
import com.iflytek.req.factory.bean.AsyncReqResult;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class AsyncReqHandler implements PollingListener
{
    private MemCardLoader loader;
    private AsyncReqResult request;
    
    AsyncReqHandler(final MemCardLoader loader, final AsyncReqResult request) {
        this.loader = loader;
        this.request = request;
    }
    
    @Override
    public final boolean matchesEvent(final Object o) {
        // The cast is unchecked, so an event of any other type throws ClassCastException. Ids that
        // differ only in letter case still count as a match.
        return ((AsyncResultMsg)o).getReqID().equalsIgnoreCase(this.request.getReqID());
    }
    
    @Override
    public final boolean matchesResult(final Object o, final BaseResultJson baseResultJson) {
        // Accepts only a non-null result whose code is 100, so a null result is rejected here
        // instead of failing.
        return baseResultJson != null && baseResultJson.code == 100;
    }
    
    @Override
    public final void onEvent(final Object o) {
        final AsyncResultMsg asyncResultMsg = (AsyncResultMsg)o;
        // Code 100 counts as success and reports the stored request id, not the message's id. Any
        // other code passes the message text along as the error.
        if (asyncResultMsg.getCode() == 100) {
            MemCardLoader.handleSuccess(this.loader, this.request.getReqID());
            return;
        }
        MemCardLoader.handleError(this.loader, asyncResultMsg.getCode(), asyncResultMsg.getMessage());
    }
    
    @Override
    public final void onResult(final Object o, final BaseResultJson baseResultJson) {
        if (baseResultJson.code == 100) {
            MemCardLoader.handleSuccess(this.loader, this.request.getReqID());
            return;
        }
        MemCardLoader.handleError(this.loader, baseResultJson.code, baseResultJson.clientForTip);
    }
    
    @Override
    public final void onStart() {
    }
    
    @Override
    public final void onError(final BaseResultJson baseResultJson) {
        MemCardLoader.handleError(this.loader, baseResultJson.code, baseResultJson.clientForTip);
    }
}
