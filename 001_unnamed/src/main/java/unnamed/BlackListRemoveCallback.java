/*
 * Handles the server reply to removing one user from the blacklist. It dismisses the loading view
 * that BlackListRemoveListener showed. On success it removes entries equal to the given item from
 * the activity's user list, then hides the list if it is now empty or otherwise refreshes the
 * adapter.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.BlackListActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class BlackListRemoveCallback implements HttpResultCallback {
    private BlackListActivity activity;
    private ListItem item;

    BlackListRemoveCallback(BlackListActivity blackListActivity,
                            ListItem item2) {
        super();
        activity = blackListActivity;
        item = item2;
    }

    @Override
    public final boolean isSuccess(final BaseResultJson resultJson) {
        return resultJson.code == 100;
    }

    @Override
    public final void onResult(BaseResultJson resultJson, boolean isSuccess, Object ext) {
        // The loading view is hidden on any reply. The matching row is removed only when the
        // reply reports success.
        BlackListActivity.getPageHelper(activity).dismiss();
        if (!isSuccess) {
            return;
        }
        // The list is fetched through the activity on each pass, so its size is read again after
        // every removal.
        for (int i = 0; i < BlackListActivity.getUsers(activity).size(); ++i) {
            if (BlackListActivity.getUsers(activity).get(i).equals(this.item)) {
                BlackListActivity.getUsers(activity).remove(i);
                // When the last row goes, the whole list is hidden and the adapter is not
                // notified.
                if (BlackListActivity.getUsers(activity).size() == 0) {
                    BlackListActivity.setListVisible(activity, false);
                } else {
                    BlackListActivity.getAdapter(activity).notifyDataSetChanged();
                }
            }
        }

    }

    @Override
    public final boolean isCancelled() {
        // Cancellation follows the activity's isFinishing state.
        return activity.isFinishing();
    }


}
