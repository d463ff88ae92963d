/*
 * Bridges a ResponseCallback to a ListResultCallback for ResultSourceImpl. Success stores the
 * response as the source's cachedResult before handing it on. Liveness comes from isInvalid, and
 * errors go straight to handleError without caching.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * 对请求回调的包装
 * 
 */
final class ResultCallbackAdapter implements ResponseCallback {
    
    private ResultSourceImpl<?> source;
    @SuppressWarnings("rawtypes")
    private ListResultCallback handler;

    @SuppressWarnings("rawtypes")
    ResultCallbackAdapter(ResultSourceImpl<?> source, ListResultCallback handler) {
        this.source = source;
        this.handler = handler;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object retObj, BaseResultJson resultJson) {
        source.cachedResult = resultJson;
        // The flag is always false, so ListResultHandler replaces the adapter data instead of
        // appending.
        handler.handleResult(retObj, false, resultJson);
    }

    @Override
    public boolean isAlive() {
        return handler.isInvalid();
    }

    @Override
    public void onError(BaseResultJson resultJson) {
        handler.handleError(resultJson);
    }

}
