package unnamed;

import android.view.View;

import com.iflytek.chat.entitys.ChattingData;

final class ResendConfirmListener implements IndexedClickListener {

    private RightMessageViewHolder holder;
    private ChattingData data;

    ResendConfirmListener(RightMessageViewHolder holder, ChattingData data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void onClick(View view, int position) {
        // Sends the text again as a new message, then deletes by the position the dialog passes
        // back.
        holder.listener.sendMessage(data.message);
        holder.listener.deleteMessage(position);
    }

}
