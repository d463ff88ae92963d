/*
 * Resend-SMS button handler for a room order row; each click posts the row's RoomOrderItemRef on
 * the application event bus.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.KtvApplication;

final class ResendSmsClickListener implements View.OnClickListener {
    // 订单对象
    private RoomOrderListItem item;

    ResendSmsClickListener(RoomOrderListItem orderObj) {
        this.item = orderObj;
    }

    @Override
    public final void onClick(View v) {
        // post重新获取短信的请求对象
        KtvApplication.getInstance().eventBus.post(this.item.clickHolder);
    }
}
