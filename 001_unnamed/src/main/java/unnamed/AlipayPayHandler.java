/*
 * Runs one Alipay payment and turns the SDK's result status into a PayResult. PayTask.pay returns
 * only after the payment flow ends, so pay2 runs off the main thread; PayExecutor calls it on a
 * pool thread.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.iflytek.lib.pay.PayResult;
import com.iflytek.lib.pay.result.AliResult;

/**
 * 支付宝支付
 */
public final class AlipayPayHandler extends BasePayHandler<AlipayOrderParam> {
    public AlipayPayHandler(Activity activity) {
        super(activity);
    }

    @Override
    public final PayResult<AlipayOrderParam> pay2(AlipayOrderParam param) {
        // The raw result string is parsed by AliResult only to read its resultStatus.
        String result = new PayTask(getActivity()).pay(param.orderInfo);
        String resultStatus = new AliResult(result).getResultStatus();

        PayResult<AlipayOrderParam> payResult;
        // Status 9000 maps to SUCCESS, 8000 to HANDLING and 6001 to CANCEl. Any other value,
        // including null, gives FAILED, and every result carries the original param.
        if (TextUtils.equals(resultStatus, "9000")) {
            payResult = new PayResult<AlipayOrderParam>(PayResult.PayResultStatus.SUCCESS, param);
        } else if (TextUtils.equals(resultStatus, "8000")) {
            payResult = new PayResult<AlipayOrderParam>(PayResult.PayResultStatus.HANDLING, param);
        } else if (TextUtils.equals(resultStatus, "6001")) {
            payResult = new PayResult<AlipayOrderParam>(PayResult.PayResultStatus.CANCEl, param);
        } else {
            payResult = new PayResult<AlipayOrderParam>(PayResult.PayResultStatus.FAILED, param);
        }
        return payResult;
    }
}
