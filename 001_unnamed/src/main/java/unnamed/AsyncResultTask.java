/*
 * Sends the owning request's id as the reqID parameter and hands the server's base result back
 * unchanged.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class AsyncResultTask extends ApiRequest<BaseResultJson> {
    private AsyncResultRequest owner;

    AsyncResultTask(AsyncResultRequest request, String api) {
        super(api);
        this.owner = request;
    }

    @Override
    protected void fillParams(SignedRequest sign) {
        sign.putString("reqID", owner.reqId);
    }
    
    @Override
    protected BaseResultJson parseResult(BaseResultJson baseResult, boolean isFromCache,
            BaseResultJson earlierResult) {
        // No parsing is done here, so callers read the base result's fields themselves.
        return baseResult;
    }
    
}
