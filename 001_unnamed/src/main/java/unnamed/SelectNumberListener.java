/*
 * Count change handler for the stock buy dialog; both increase and decrease push the counter's
 * current value into updateTotal, so the shown price follows each step.
 */
package unnamed;

final class SelectNumberListener implements CountChangeListener {

    SelectNumberListener(StockBuyDialog stockBuyDialog) {
        dialog = stockBuyDialog;
    }

    @Override
    public final void onIncrease(ItemCountHolder numberView) {
        dialog.updateTotal(numberView.counter.current);
    }

    @Override
    public final void onDecrease(ItemCountHolder numberView) {
        dialog.updateTotal(numberView.counter.current);
    }

    private StockBuyDialog dialog;
}
