/*
 * Base for payment tasks that need an Activity: it keeps the one passed at construction and
 * exposes it to subclasses.
 */
package com.iflytek.lib.pay.task;

import android.app.Activity;

import com.iflytek.lib.pay.IPayParams;
import com.iflytek.lib.pay.IPayTask;

public abstract class AbsPayTask<T extends IPayParams> implements IPayTask<T> {

    private Activity activity;

    public AbsPayTask(Activity activity) {
        super();
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

}
