/*
 * Keeps the paging state and last result for a list fragment's requests. load asks for page 1 and
 * loadMore asks for pageIndex. A ListDataCallback receives each response together with this proxy
 * and the caller's handler.
 */
package com.iflytek.common.listdisplay;

import com.torbevo.kalaok.entitys.BaseResultJson;

import unnamed.ApiRequest;
import unnamed.ListDataCallback;
import unnamed.ListResultCallback;
import unnamed.ResultSource;

public class CommonListDataProxy<T> implements ResultSource<T> {

    /**
     * 一次列表请求的结果：失败、成功（没有更多）、成功且还有更多
     */
    public enum EReqStatus {
        REQFAILED, REQSUCCESS, HAVEMORE
    }

    public int pageIndex = 1;
    public BaseResultJson result;
    public boolean loadingMore;

    @Override
    public final void load(ListResultCallback<T> callback, ApiRequest<T> request) {
        loadingMore = false;
        // 首次加载固定请求第1页
        fetchPage(callback, request, 1);
    }

    @Override
    public final void loadMore(ListResultCallback<T> callback, ApiRequest<T> request) {
        loadingMore = true;
        fetchPage(callback, request, pageIndex);
    }

    private void fetchPage(final ListResultCallback<T> handler, ApiRequest<T> request, final int page) {
        // A null request sends nothing and never notifies the callback.
        if (request == null) {
            return;
        }
        // The page number is written into the request's params under the key page just before
        // sending.
        request.getParams().putInt("page", page);
        request.executeAsync(new ListDataCallback(this, handler));
    }

    @Override
    public final BaseResultJson getResult() {
        return result;
    }


    @Override
    public final void clear() {
        // After clear, getResult returns null until a new response is stored, which updateHint in
        // the fragment shows as the error hint.
        result = null;
    }
}
