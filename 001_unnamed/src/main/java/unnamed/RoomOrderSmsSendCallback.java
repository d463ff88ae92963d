/*
 * Handles the reply to a room order SMS send. Success shows a toast, hides progress and starts the
 * row's countdown. An error hides progress and asks the user to retry.
 */
package unnamed;

import com.iflytek.xmmusic.myorder.RoomOrderFragment;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class RoomOrderSmsSendCallback implements ResponseCallback {
    // 显示界面
    private RoomOrderFragment fragment;
    private RoomOrderItemRef holder;

    /**
     * Instantiates a new list order sms send callback.
     *
     * @param fragment the fragment
     * @param holder   the base item observer holder
     */
    public RoomOrderSmsSendCallback(RoomOrderFragment fragment, RoomOrderItemRef holder) {
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public final void onSuccess(Object result, BaseResultJson baseResultJson2) {
        FaceUtils.showToast("短信发送成功，请注意查收");
        this.fragment.activity.dismissProgress();

        // 准备开始计时
        RoomOrderListItem item = this.holder.item;
        // The adapter is fetched now, so the callback refreshes the adapter the fragment holds at
        // this moment.
        ListItemAdapter<RoomOrderListItem> adapter = this.fragment.getAdapter();
        // A fresh SmsCountdownCallback replaces any earlier one before start(), so the timer
        // reports to this row and adapter from its first event.
        item.smsCountdown.listener = new SmsCountdownCallback(item, adapter);
        item.smsCountdown.start();
    }

    @Override
    public final boolean isAlive() {
        return this.fragment.activity.isFinishing();
    }

    @Override
    public final void onError(BaseResultJson baseResultJson) {
        this.fragment.activity.dismissProgress();
        FaceUtils.showToast("短信发送失败，请重试");
    }
}
