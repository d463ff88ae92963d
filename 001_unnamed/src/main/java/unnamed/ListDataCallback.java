/*
 * Adapts a ResponseCallback to a CommonListDataProxy and a ListResultCallback. Every response is
 * first stored in proxy.result and then handed to the listener. On success, the status the
 * listener returns decides the proxy's pageIndex.
 */
package unnamed;

import com.iflytek.common.listdisplay.CommonListDataProxy;
import com.iflytek.common.listdisplay.CommonListDataProxy.EReqStatus;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * 获取分页数据回调
 * 
 */
public final class ListDataCallback implements ResponseCallback {

    private CommonListDataProxy proxy;
    private ListResultCallback listener;

    public ListDataCallback(CommonListDataProxy proxy, ListResultCallback listener) {
        this.proxy = proxy;
        this.listener = listener;
    }

    /**
     * With loadingMore set and more data, page advances by one; otherwise a successful load sets
     * page to 2; a failed result leaves page unchanged.
     */
    @Override
    public void onSuccess(Object retObj, BaseResultJson resultJson) {
        proxy.result = resultJson;
        // proxy.loadingMore is passed as the listener's second argument, which ListResultHandler
        // uses to append rather than replace.
        EReqStatus reqStatus = listener.handleResult(retObj, proxy.loadingMore,
                resultJson);
        if (proxy.loadingMore && reqStatus == EReqStatus.HAVEMORE) {
            proxy.pageIndex++;
        } else if (!proxy.loadingMore) {
            if (reqStatus == EReqStatus.REQSUCCESS || reqStatus == EReqStatus.HAVEMORE) {
                // Example: a first load returning HAVEMORE sets pageIndex to 2, and a following
                // load-more that also returns HAVEMORE makes it 3.
                proxy.pageIndex = 2;
            }
        }
    }

    @Override
    public boolean isAlive() {
        // Returns the listener's isInvalid value unchanged.
        return listener.isInvalid();
    }

    @Override
    public void onError(BaseResultJson resultJson) {
        proxy.result = resultJson;
        listener.handleError(resultJson);
    }

}
