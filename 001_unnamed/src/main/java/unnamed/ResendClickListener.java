/*
 * When the status marker of a failed message is tapped, shows a prompt dialog with
 * ResendConfirmListener as its first listener; that listener resends the text and deletes the old
 * row. The context must be an Activity because it is cast to check isFinishing, and no dialog is
 * shown once the activity is finishing.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.iflytek.chat.entitys.ChattingData;

final class ResendClickListener implements View.OnClickListener {

    private RightMessageViewHolder holder;
    private ChattingData data;
    private int position;

    ResendClickListener(RightMessageViewHolder holder, ChattingData data, int position) {
        this.holder = holder;
        this.data = data;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (!((Activity) holder.context).isFinishing()) {
            KtvHelper.showDialogFull(holder.context, holder.context.getString(R.string.warm_propmt),
                    holder.context.getString(R.string.resend_messgae_hint),
                    holder.context.getString(R.string.positive_button),
                    holder.context.getString(R.string.negative_button),
                    new ResendConfirmListener(holder, data, position),
                    null);
        }
    }
}
