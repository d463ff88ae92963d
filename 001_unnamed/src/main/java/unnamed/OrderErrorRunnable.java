/*
 * UI-thread step for a failed order: shows the message as a toast and notifies the flow listener.
 */
package unnamed;

final class OrderErrorRunnable implements Runnable {

    private StockOrderPayment orderConfirmation;
    private String message;

    OrderErrorRunnable(StockOrderPayment payment,
            String errorMessage) {
        orderConfirmation = payment;
        message = errorMessage;
    }

    @Override
    public final void run() {
        // Without a listener nothing happens, not even the toast.
        if (orderConfirmation.listener != null) {
            FaceUtils.showToast(message);
            orderConfirmation.listener.onFailed();
        }
    }
}
