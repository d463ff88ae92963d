package unnamed;

import android.view.View;

import com.iflytek.chat.entitys.ChattingData;

final class ResendConfirmListener implements IndexedClickListener {

    private RightMessageViewHolder holder;
    private ChattingData data;
    private int position;

    ResendConfirmListener(RightMessageViewHolder holder, ChattingData data, int position) {
        this.holder = holder;
        this.data = data;
        this.position = position;
    }

    @Override
    public final void onClick(View view, int button) {
        // Sends the text again as a new message, then deletes the failed one at its row position.
        holder.listener.sendMessage(data.message);
        holder.listener.deleteMessage(position);
    }

}
