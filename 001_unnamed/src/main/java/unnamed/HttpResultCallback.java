/*
 * Callback for AppServerClient requests: a cancel check, a success test on the parsed
 * BaseResultJson, and delivery of the result.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

public interface HttpResultCallback {

    boolean isCancelled();

    boolean isSuccess(BaseResultJson result);

    void onResult(BaseResultJson result, boolean isSuccess, Object userData);

}
