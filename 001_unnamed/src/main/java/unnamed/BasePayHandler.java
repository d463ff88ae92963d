/*
 * Base for payment handlers: it keeps the Activity a handler needs and declares pay2, which turns
 * one payment parameter into a PayResult.
 */
package unnamed;

import android.app.Activity;

import com.iflytek.lib.pay.PayResult;

public abstract class BasePayHandler<T extends PayParam> {
    public Activity activity;

    public BasePayHandler(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return this.activity;
    }

    public abstract PayResult<T> pay2(T payParam);
}
