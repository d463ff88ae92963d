/*
 * Action-button handler for a room order row; each click posts the RoomOrderListItem itself on the
 * application event bus.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.KtvApplication;

final class RoomOrderItemClickListener implements View.OnClickListener {
    // 订单对象
    private RoomOrderListItem item;

    RoomOrderItemClickListener(RoomOrderListItem orderObj) {
        this.item = orderObj;
    }

    @Override
    public final void onClick(View v) {
        // post订单
        KtvApplication.getInstance().eventBus.post(this.item);
    }
}
