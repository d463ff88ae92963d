/*
 * Click handler that starts leaving the current group: it shows a progress dialog, then sends a
 * signed groupOpt request with opt exit and the group's id, and hands the reply to a member
 * callback built with operation type 1.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.GroupDetailActivity;

public final class ExitGroupClickListener implements IndexedClickListener {
    private GroupDetailActivity activity;
    public ExitGroupClickListener(GroupDetailActivity groupDetailActivity) {
        this.activity = groupDetailActivity;
    }

    @Override
    public final void onClick(View view, int itemPosition) {
        // A new dialog is stored on the activity first, so later code can reach the same dialog
        // through the activity's accessor to dismiss it.
        GroupDetailActivity.setLoadingDialog(this.activity, new LoadingDialogHelper(this.activity.context));
        GroupDetailActivity.getLoadingDialog(this.activity).setMessage(this.activity.getString(R.string.leaving_group_progress));
        GroupDetailActivity.getLoadingDialog(this.activity).show();
        SignedRequest signedRequest = new SignedRequest("groupOpt");
        signedRequest.putLong("groupId", GroupDetailActivity.getGroupInfo(this.activity).groupId);
        signedRequest.putString("opt", "exit");
        AppServerClient.send(signedRequest, GroupDetailActivity.createMemberCallback(this.activity, 1));
    }
}
