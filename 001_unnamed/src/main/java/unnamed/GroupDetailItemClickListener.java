/*
 * Maps a tapped menu row of the group detail screen to an action: row 0 opens the group editor for
 * the current group with 0, rows 1 and 2 go to onMenuAction with the same number, and any other
 * position does nothing.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.EditGroupActivity;
import com.iflytek.xmmusic.activitys.GroupDetailActivity;

public final class GroupDetailItemClickListener implements IndexedClickListener {
    private GroupDetailActivity activity;
    public GroupDetailItemClickListener(GroupDetailActivity groupDetailActivity) {
        this.activity = groupDetailActivity;
    }

    @Override
    public final void onClick(View view, int itemPosition) {
        if (itemPosition == 0) {
            EditGroupActivity.start(this.activity, GroupDetailActivity.getGroupInfo(this.activity), 0);
        } else if (1 == itemPosition) {
            GroupDetailActivity.onMenuAction(this.activity, 1);
        } else if (2 == itemPosition) {
            GroupDetailActivity.onMenuAction(this.activity, 2);
        }
    }
}
