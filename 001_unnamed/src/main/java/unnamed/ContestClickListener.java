/*
 * Opens the contest detail screen for a contest message, passing its contest number and the
 * current room's ktvCode. When UserSession reports no room, the click does nothing.
 */
package unnamed;

import android.view.View;

import com.iflytek.chat.entitys.ChattingContestEntity;
import com.iflytek.ui.action.KtvContestDetailActivity;

final class ContestClickListener implements View.OnClickListener {

    private ContestViewHolder holder;
    private ChattingContestEntity entity;

    ContestClickListener(ContestViewHolder holder, ChattingContestEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public final void onClick(View v) {
        if (UserSession.hasRoom()) {
            KtvContestDetailActivity.start(holder.context, entity.getContestNo(), UserSession.currentRoom.ktvCode);
        }
    }
}
