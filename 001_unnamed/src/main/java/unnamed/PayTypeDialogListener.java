/*
 * Maps the pay type dialog's choices to payments. Primary is ALIPAY, secondary is WXPAY and
 * tertiary is HMCARD, and each sends a trade request for the flow's stored order. The quaternary
 * choice dismisses the dialog.
 */
package unnamed;

import com.iflytek.pay.PayType;

final class PayTypeDialogListener implements MenuActionSet {
    private BasePayFlow owner;         // 宿主

    PayTypeDialogListener(BasePayFlow flow) {
        owner = flow;
    }

    @Override
    public final void onSecondaryAction() {
        // Each choice creates a trade for the current order and handles the reply in
        // PayFlowTradeCallback.
        owner.createPayTrade(owner.order, PayType.WXPAY).executeAsync(
                new PayFlowTradeCallback(owner, PayType.WXPAY));
    }

    @Override
    public final void onTertiaryAction() {
        // The trade for the stored order uses HMCARD, and PayFlowTradeCallback handles the reply.
        owner.createPayTrade(owner.order, PayType.HMCARD).executeAsync(
                new PayFlowTradeCallback(owner, PayType.HMCARD));
    }

    @Override
    public final void onPrimaryAction() {
        // The trade for the stored order uses ALIPAY, and PayFlowTradeCallback handles the reply.
        owner.createPayTrade(owner.order, PayType.ALIPAY).executeAsync(
                new PayFlowTradeCallback(owner, PayType.ALIPAY));
    }

    @Override
    public final void onQuaternaryAction() {
        // No trade is created; the listener only learns that the dialog was dismissed.
        if (owner.listener != null) {
            owner.listener.onDismissed();
        }
    }

}
