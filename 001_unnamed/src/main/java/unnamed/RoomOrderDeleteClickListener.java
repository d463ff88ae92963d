/*
 * Delete action for a room order row: shows a loading dialog, then sends delKtvRoomOrder with the
 * row's order number through the fragment's order loader.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.myorder.RoomOrderFragment;

public final class RoomOrderDeleteClickListener implements IndexedClickListener {
    // 所属界面
    final RoomOrderFragment fragment;
    // 订单对象
    final RoomOrderListItem item;

    /**
     * 构造函数
     *
     * @param fragment the fragment
     * @param item     the base item
     */
    public RoomOrderDeleteClickListener(RoomOrderFragment fragment, RoomOrderListItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    // 点击订单删除回调
    @Override
    public final void onClick(View view, int position) {
        fragment.activity.showProgressById(R.string.loading);
        // The row is identified by the stored item, not by position. RoomOrderDeleteCallback
        // reaches the fragment and the item through this listener's fields.
        RoomOrderFragment.getOrderLoader(fragment).requestSmsSend("delKtvRoomOrder",
                new RoomOrderDeleteCallback(this), item.roomOrder.getOrderNo(),
                fragment.activity);
    }
}
