/*
 * Links a row's CountdownTimer to its SmsCountdownState: start turns resend off, each tick stores
 * the seconds left, and finish turns resend back on.
 */
package unnamed;

final class SmsCountdownCallback implements CountdownListener {
    // 订单对象
    private RoomOrderListItem item;
    // 适配器
    private ListItemAdapter<RoomOrderListItem> adapter;

    SmsCountdownCallback(RoomOrderListItem orderObj, ListItemAdapter<RoomOrderListItem> listAdapter) {
        this.item = orderObj;
        this.adapter = listAdapter;
    }

    @Override
    public final void onTick(int seconds) {
        this.item.countdownState.remainingSeconds = seconds;
        // Every event refreshes the whole adapter so that bindView redraws the resend button.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onFinish() {
        this.item.countdownState.canResend = true;
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onStart() {
        this.item.countdownState.canResend = false;
        this.adapter.notifyDataSetChanged();
    }
}
