/*
 * Runs on the UI thread when an order arrives with a code that is neither 150 nor a retry code. It
 * turns the order's payment type tags into PayType values and shows PayMethodDialog with a
 * PayTypeDialogListener.
 */
package unnamed;

import com.iflytek.pay.PayType;

import java.util.ArrayList;
import java.util.List;

final class ShowPayTypesRunnable implements Runnable {
    private PayFlowCallback owner;  // 宿主

    ShowPayTypesRunnable(PayFlowCallback callback) {
        owner = callback;
    }

    @Override
    public final void run() {
        BasePayFlow flow = owner.owner;
        // A null or empty list shows no dialog, and the listener then gets no further callback
        // from this path.
        if (flow.order.getPaymentTypes() != null && flow.order.getPaymentTypes().size() > 0) {
            List<PayType> payTypes = new ArrayList<PayType>();
            for (String type : flow.order.getPaymentTypes()) {
                // Tags are matched against each type's tag ignoring case. Unknown tags are
                // skipped, and a repeated tag is added again.
                if (type.equalsIgnoreCase(PayType.HMCARD.getTag())) {
                    payTypes.add(PayType.HMCARD);
                } else if (type.equalsIgnoreCase(PayType.ALIPAY.getTag())) {
                    // 支付宝支付
                    payTypes.add(PayType.ALIPAY);
                } else if (type.equalsIgnoreCase(PayType.WXPAY.getTag())) {
                    // 微信支付
                    payTypes.add(PayType.WXPAY);
                }
            }
            // The dialog can get an empty list when no tag matched.
            PayMethodDialog dialog = new PayMethodDialog(flow.activity,
                    new PayTypeDialogListener(flow), payTypes);
            dialog.show();
        }
    }

}
