/*
 * Payment task bound to WXPayParams, built on the base class that holds the Activity.
 */
package com.iflytek.lib.pay.task;

import android.app.Activity;

import com.iflytek.lib.pay.PayResult;
import com.iflytek.lib.pay.task.params.WXPayParams;

public class WXPayTask extends AbsPayTask<WXPayParams> {

    public WXPayTask(Activity activity) {
        super(activity);
    }

    @Override
    public PayResult<WXPayParams> pay(WXPayParams params) {
        return null;
    }

}
