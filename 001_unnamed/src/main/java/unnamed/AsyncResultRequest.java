/*
 * Holds a request id and builds a task that sends it to the getAsyncResult API and returns the raw
 * result.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

public final class AsyncResultRequest implements RequestFactory<BaseResultJson> {
    String reqId;

    public AsyncResultRequest (String s) {
        reqId = s;
    }

    @Override
    public final ApiRequest<BaseResultJson> ensureParams() {
        return new AsyncResultTask(this, "getAsyncResult");
    }
}
