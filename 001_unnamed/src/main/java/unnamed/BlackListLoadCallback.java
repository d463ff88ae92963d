/*
 * Receives one page of the blacklist from the server and appends it to the activity's user list.
 * Every reply clears the loading flag and hides the progress bar. Each returned row is wrapped in
 * an adapter that carries a remove listener from the activity. The footer is then updated from the
 * page, the reply code and the total count. Only a code-100 reply advances the page counter and
 * notifies the list adapter.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.BlackListActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.BlackListInfo;
import com.torbevo.kalaok.views.MoreBgView;

import java.util.List;

public final class BlackListLoadCallback implements HttpResultCallback {
    private BlackListActivity activity;

    public BlackListLoadCallback(BlackListActivity blackListActivity) {
        super();
        activity = blackListActivity;
    }

    @Override
    public final boolean isCancelled() {
        return activity.isFinishing();
    }

    @Override
    public final boolean isSuccess(final BaseResultJson resultJson) {
        return resultJson.code == 100;
    }

    @Override
    public final void onResult(BaseResultJson resultJson, boolean isSuccess, Object ext) {
        BlackListActivity.resetLoading(activity, false);
        activity.progressBar.setVisibility(View.GONE);
        List<BlackListInfo> list = resultJson.getListBody(BlackListInfo.class);
        // A missing or empty page hides the list only when no users were loaded before, so rows
        // from earlier pages stay visible.
        if (list == null || list.size() == 0) {
            if (BlackListActivity.getUsers(activity).size() == 0) {
                BlackListActivity.setListVisible(activity, false);
            }
        } else {
            BlackListActivity.setListVisible(activity, true);
            for (BlackListInfo item : list) {
                // Each row gets its own adapter and a remove listener created by the activity.
                BlackListAdapter adapter = new BlackListAdapter(
                        activity, item, BlackListActivity.createRemoveListener(activity));
                BlackListActivity.getUsers(activity).add(adapter);
            }
        }
        // The footer is updated on every reply, failed ones included, using the count after any
        // new rows were appended.
        MoreBgView.setState(activity.footerView,
                BlackListActivity.getListView(activity),
                BlackListActivity.getAdapter(activity),
                BlackListActivity.getPage(activity),
                resultJson.code,
                BlackListActivity.getUsers(activity).size());
        // Rows from a reply with another code stay appended, but the page does not advance and the
        // adapter is not notified here.
        if (isSuccess) {
            BlackListActivity.nextPage(activity);
            BlackListActivity.getAdapter(activity).notifyDataSetChanged();
        }
    }
}
