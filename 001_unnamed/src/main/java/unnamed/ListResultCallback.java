/*
 * Callback that turns a list response into an EReqStatus through handleResult; isInvalid and
 * handleError are its other two hooks.
 */
package unnamed;

import com.iflytek.common.listdisplay.CommonListDataProxy.EReqStatus;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * 结果处理接口
 * 
 */
public interface ListResultCallback<T> {
    
    EReqStatus handleResult(T result, boolean isRefresh, BaseResultJson data);

    boolean isInvalid();

    void handleError(BaseResultJson data);
}
