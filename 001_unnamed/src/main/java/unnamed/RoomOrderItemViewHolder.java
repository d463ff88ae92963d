package unnamed;

import android.widget.Button;
import android.widget.TextView;

/**
 * Caches a room order row's views. The fields are filled by RoomOrderListItem.createHolder, and the
 * constructor sets nothing.
 */
public final class RoomOrderItemViewHolder {

    // 标题
    TextView titleView;
    // 时间
    TextView timeView;
    // 订单编号
    TextView orderNoView;
    // KTV
    TextView ktvView;
    // 日期
    TextView dateView;
    // 价格
    TextView priceView;
    // 获取短信按钮
    Button resendButton;
    // 状态
    TextView statusView;
    // 点击事件
    Button actionButton;

    public RoomOrderItemViewHolder(RoomOrderListItem roomOrderItemV1) {

    }
}
