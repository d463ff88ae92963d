/*
 * Data source that keeps the last successful response in cachedResult. ResultCallbackAdapter sets
 * it and clear resets it to null.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

public final class ResultSourceImpl<T> implements ResultSource<T> {

    BaseResultJson cachedResult;
    
    @Override
    public void load(ListResultCallback<T> callback, ApiRequest<T> requestFactory) {
        if (requestFactory != null) {
            // The request is dispatched with a code-106 result from ErrorResultProvider and
            // reports back through a ResultCallbackAdapter that wraps the caller's callback. A
            // null request does nothing.
            ResultProvider provider = new ErrorResultProvider(this);
            requestFactory.callback = new ResultCallbackAdapter(this, callback);
            requestFactory.dispatch(provider.getResult());
        }
    }

    @Override
    public void loadMore(ListResultCallback<T> callback, ApiRequest<T> requestFactory) {
    }

    @Override
    public BaseResultJson getResult() {
        return cachedResult;
    }

    @Override
    public void clear() {
        cachedResult = null;
    }

}
