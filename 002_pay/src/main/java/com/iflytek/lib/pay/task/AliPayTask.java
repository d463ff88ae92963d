/*
 * Runs an Alipay payment through the Alipay SDK PayTask and turns the returned result status into
 * a PayResult status. The params that were passed in are kept in the result.
 */
package com.iflytek.lib.pay.task;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.iflytek.lib.pay.PayResult;
import com.iflytek.lib.pay.result.AliResult;
import com.iflytek.lib.pay.task.params.AliPayParams;

public class AliPayTask extends AbsPayTask<AliPayParams> {

    /**
     * Status strings compared against AliResult.getResultStatus() to choose the PayResult status.
     */
    private static final String SUCCESS = "9000";
    private static final String HANDLING = "8000";
    private static final String CANCEL = "6001";

    public AliPayTask(Activity activity) {
        super(activity);
    }

    @Override
    public PayResult<AliPayParams> pay(AliPayParams params) {
        PayTask alipay = new PayTask(getActivity());
        // PayTask.pay blocks until the payment finishes, so this method belongs on a worker thread
        // such as the one PayProxy uses.
        String result = alipay.pay(params.getPayInfo());

        AliResult resultObj = new AliResult(result);
        String resultStatus = resultObj.getResultStatus();

        PayResult<AliPayParams> payResult = null;

        // For example, "9000" gives SUCCESS, "8000" gives HANDLING and "6001" gives CANCEl. Any
        // other string, including a null status, falls through to FAILED, because
        // TextUtils.equals(null, "9000") is false.
        if (TextUtils.equals(resultStatus, SUCCESS)) {
            payResult = new PayResult<AliPayParams>(PayResult.PayResultStatus.SUCCESS,params);
        } else if (TextUtils.equals(resultStatus, HANDLING)) {
            payResult = new PayResult<AliPayParams>(PayResult.PayResultStatus.HANDLING,params);
        } else if (TextUtils.equals(resultStatus, CANCEL)) {
            payResult = new PayResult<AliPayParams>(PayResult.PayResultStatus.CANCEl,params);
        }else{
            payResult = new PayResult<AliPayParams>(PayResult.PayResultStatus.FAILED,params);
        }

        return payResult;
    }
}
