/*
 * Task body that sends the create-stock-order request synchronously and hands the response to a
 * StockOrderCallback bound to the owning payment.
 */
package unnamed;

import java.util.List;

final class OrderConfirmCallback implements ExecutorTaskCallback<Void> {

    OrderConfirmCallback(StockOrderPayment confirmation, List stockIDs,
            List paymentTypes) {
        owner = confirmation;
        stocks = stockIDs;
        this.paymentTypes = paymentTypes;
    }

    @Override
    public final void execute() {
        // executeSync keeps this task waiting until the reply arrives.
        AppUtils.resolveCall(new CreateStockOrderRequest(this.stocks, this.paymentTypes))
                .executeSync(new StockOrderCallback(this.owner));
    }

    private StockOrderPayment owner;
    private List stocks;
    private List paymentTypes;
}
