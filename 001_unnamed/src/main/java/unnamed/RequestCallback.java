/*
 * Adapts an HTTP result to a ResultListener. Each result is forwarded regardless of the success
 * flag; success means code 100, and the request counts as cancelled once the activity is
 * finishing.
 */
package unnamed;

import android.app.Activity;

import com.torbevo.kalaok.entitys.BaseResultJson;

public final class RequestCallback implements HttpResultCallback {
    private ResultListener callback;
    private Activity activity;

    public RequestCallback(ResultListener resultListener, Activity activity) {
        this.callback = resultListener;
        this.activity = activity;
    }

    public final void onResult(BaseResultJson json, boolean succeeded, Object userData) {
        // A null listener is allowed; the result is then dropped.
        if (this.callback != null) {
            callback.onResult(json);
        }
    }

    public final boolean isSuccess(BaseResultJson result) {
        return result.code == 100;
    }

    public final boolean isCancelled() {
        return this.activity.isFinishing();
    }
}
