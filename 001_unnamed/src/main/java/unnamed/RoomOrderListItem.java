/*
 * One row of the room order list. The constructor creates a CountdownTimer sized by the app's
 * order SMS cooldown setting, a RoomOrderItemRef that points back at this row, and a
 * SmsCountdownState that starts with resend allowed. createView inflates the row, createHolder
 * caches its views, and bindView fills them from the RoomOrderBean and the countdown state.
 * Countdown callbacks change that state and notify the adapter, which runs bindView again.
 * stopCountdown detaches and stops the timer when the row is deleted.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.iflytek.xmmusic.myorder.RoomOrderBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class RoomOrderListItem extends BaseListItem<Object> {

    // 订单对象
    public RoomOrderBean roomOrder;
    /**
     * Started by RoomOrderSmsSendCallback after an SMS is sent, which gives it a new listener each
     * time. stopCountdown clears that listener.
     */
    CountdownTimer smsCountdown;
    /**
     * Created once per row, so the resend button posts the same object on every click.
     */
    RoomOrderItemRef clickHolder;
    /**
     * Written by SmsCountdownCallback and read by bindView to enable the resend button and choose
     * its label.
     */
    SmsCountdownState countdownState;

    @Override
    public final Object createHolder(View v) {
        // findViewById returns null for an id that is missing from the row layout, and bindView
        // then fails on that view.
        RoomOrderItemViewHolder holder = new RoomOrderItemViewHolder(this);

        // 条目标题
        holder.titleView = (TextView) v.findViewById(R.id.item_title);
        holder.timeView = (TextView) v.findViewById(R.id.time_view);
        // 订单号
        holder.orderNoView = (TextView) v.findViewById(R.id.order_no_view);
        // KTV
        holder.ktvView = (TextView) v.findViewById(R.id.ktv_view);
        // 时间
        holder.dateView = (TextView) v.findViewById(R.id.date_view);
        // 预定金额
        holder.priceView = (TextView) v.findViewById(R.id.order_price_view);
        // 重新获取按钮
        holder.resendButton = (Button) v.findViewById(R.id.order_resend_button);
        //  状态
        holder.statusView = (TextView) v.findViewById(R.id.order_status_view);
        // 点击事件按钮
        holder.actionButton = (Button) v.findViewById(R.id.action_button);

        return holder;
    }

    /**
     * 绑定视图
     */
    @Override
    public final void bindView(View v, Object h, int p, ViewGroup vp) {

        // The holder must be the one createHolder built; any other type fails this cast.
        RoomOrderItemViewHolder holder = (RoomOrderItemViewHolder) h;

        // 套餐订单
        if (roomOrder.isPackageOrder()) {
            // A package order shows its package name. Any other order shows the room type name,
            // with the description in parentheses when it has length.
            holder.titleView.setText(roomOrder.getPackageName());
        } else if (KtvHelper.hasLength(roomOrder.getRoomTypeDescription())) {
            holder.titleView.setText(roomOrder.getTypeName() + " (" + roomOrder.getRoomTypeDescription() + ")");
        } else {
            holder.titleView.setText(roomOrder.getTypeName());
        }

        // 下单时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        // A new formatter is built on each bind. The creation time ends in hour:minute, e.g. hour
        // 14 and minute 5 give 14:05.
        String createDate = formatter.format(roomOrder.getCreateAt());
        holder.timeView.setText(createDate);

        // 订单编号和KTV
        holder.orderNoView.setText("订单编号：" + roomOrder.getOrderNo());
        holder.ktvView.setText("KTV：" + roomOrder.getKtvName());

        // dateView
        String date = FaceUtils.formatDate(new Date(roomOrder.getFromTime()), "MM-dd");
        // Hour and minute are read separately so they can be zero-padded below.
        int hour = FaceUtils.getCalendarField(roomOrder.getFromTime(), Calendar.HOUR_OF_DAY);
        int minu = FaceUtils.getCalendarField(roomOrder.getFromTime(), Calendar.MINUTE);
        long fromTime = roomOrder.getFromTime();
        long diff = roomOrder.getToTime() - fromTime;
        // Integer division drops partial hours: a 3.5-hour booking (12,600,000 ms) shows 3, and a
        // booking under one hour shows 0.
        int hours = (int) (diff / DateUtils.HOUR_IN_MILLIS);
        // Example: a start at 9:05 lasting 2 hours gives the MM-dd part, two spaces, then 09:05起
        // 唱2小时.
        String dateStr = date + "  " + String.format("%02d", hour) + ":" + String.format("%02d", minu) + "起" + " 唱" + hours + "小时";
        // The assembled text is passed as the argument of the format_date_play_time string
        // resource.
        holder.dateView.setText(String.format(context.getString(R.string.format_date_play_time), dateStr));

        // 预定金额
        holder.priceView.setText("预订金额：" + KtvHelper.formatFloat(roomOrder.getPrice()) + " 元");

        // 重新获取
        holder.resendButton.setOnClickListener(new ResendSmsClickListener(this));

        // 按钮点击事件
        holder.actionButton.setOnClickListener(new RoomOrderItemClickListener(this));

        // 过期订单
        if (roomOrder.getBase().timeStamp > roomOrder.getToTime()) {
            // 按钮隐藏
            holder.resendButton.setVisibility(View.GONE);
            // An order is past when the response timeStamp copied into the bean exceeds its end
            // time. Then the resend button and the status are hidden and the title uses #1a1a1a.
            // Otherwise both are shown and the title uses #ff4d4d.
            holder.statusView.setVisibility(View.GONE);
            holder.titleView.setTextColor(Color.parseColor("#1a1a1a"));
        } else {
            // 按钮显示
            holder.resendButton.setVisibility(View.VISIBLE);
            holder.statusView.setVisibility(View.VISIBLE);
            holder.titleView.setTextColor(Color.parseColor("#ff4d4d"));
        }

        // 更新按钮状态
        SmsCountdownState state = this.countdownState;
        // The button is enabled only while canResend is true. During a countdown its label is the
        // remaining seconds, e.g. 42.
        holder.resendButton.setEnabled(state.canResend);
        if (state.canResend) {
            holder.resendButton.setText("重新获取");
        } else {
            holder.resendButton.setText(String.valueOf(state.remainingSeconds));
        }
    }

    /**
     * 停止短信发送计时
     */
    public final void stopCountdown() {
        // 关闭短信倒计时监听器
        smsCountdown.listener = null;
        // The SmsCountdownCallback is detached before stopping, so this deleted row no longer
        // writes state or refreshes the adapter.
        smsCountdown.stop();
    }

    /**
     * 构造函数
     *
     * @param roomOrder the room order
     */
    public RoomOrderListItem(RoomOrderBean roomOrder) {
        this.roomOrder = roomOrder;

        // 短信倒计时
        smsCountdown = new CountdownTimer(UserSession.getAppSetting().getSmsSendCdForOrder());
        // Both arguments are this row; the ref keeps the second.
        clickHolder = new RoomOrderItemRef(this, this);
        // The state starts at zero seconds with resend allowed, so a new row shows an enabled
        // resend button.
        countdownState = new SmsCountdownState(this, 0, true);
    }

    /**
     * 创建View
     *
     * @return the room order item view
     */
    @Override
    public final View createView(Context cx, ViewGroup root) {
        // Inflating with a null parent means no parent layout params are applied to the row root.
        return LayoutInflater.from(cx).inflate(R.layout.room_order_list_item_layout, null);
    }
}
