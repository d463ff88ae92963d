/*
 * Click handler whose only action is to have the group detail activity fetch the group info again;
 * it keeps no state beyond the activity reference.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.GroupDetailActivity;

public final class GroupDetailBackClickListener implements View.OnClickListener {
    private GroupDetailActivity activity;
    public GroupDetailBackClickListener(GroupDetailActivity groupDetailActivity) {
        this.activity = groupDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        GroupDetailActivity.fetchGroupInfo(this.activity);
    }
}
