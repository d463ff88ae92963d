/*
 * Handles one page of member search results. isSuccess turns the reply into MemberItems held in
 * members, and onResult, which reads members only when isSuccess returned true, updates the
 * activity's list, footer, paging and empty state. isCancelled reports the activity's isFinish
 * flag.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.SearchMemberActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.KtvPersosnInfo;

import java.util.ArrayList;
import java.util.List;

public final class SearchMemberCallback implements HttpResultCallback {
    private SearchMemberActivity activity;
    private List<MemberItem> members;

    public SearchMemberCallback(SearchMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isSuccess(BaseResultJson json) {
        boolean success = false;
        if (json != null) {
            List<KtvPersosnInfo> personList = json.getListBody(KtvPersosnInfo.class);
            // A missing or empty list counts as failure, and members then keeps whatever an
            // earlier call left.
            if (personList != null && personList.size() != 0) {
                members = new ArrayList();
                for (KtvPersosnInfo info : personList) {
                    MemberItem item = new MemberItem(activity.context, 1);
                    item.person = info;
                    // With personCount 0, every person is listed; with 1, only persons not already
                    // in the session are kept; with any other count, no one is added, yet the page
                    // still counts as success.
                    if (UserSession.personCount == 0) {
                        members.add(item);
                        continue;
                    }

                    if (1 == UserSession.personCount && !UserSession.containsPerson(item.person.uid)) {
                        members.add(item);
                    }
                }
                success = true;
            }
        }

        return success;
    }

    @Override
    public final void onResult(BaseResultJson result, boolean success, Object data) {
        // The loading flag, dialog and more bar are reset first, so every outcome leaves the
        // screen idle.
        activity.isLoading = false;
        activity.loadingDialog.dismiss();
        activity.moreBar.setVisibility(View.GONE);
        if (success) {
            activity.hasMore = true;
            // Page 1 replaces the results and rebuilds the footer: it is removed, then added back
            // only when more than five members came back, so 6 results show the more view and 5 do
            // not. Later pages just append.
            if (activity.pageIndex == 1) {
                activity.searchResults.clear();
                activity.searchResults.addAll(members);
                activity.resultList.removeFooterView(activity.moreView);
                if (members.size() > 5) {
                    activity.resultList.addFooterView(activity.moreView, null, true);
                }
                activity.resultList.setAdapter(activity.resultAdapter);
                activity.resultAdapter.notifyDataSetChanged();
            } else {
                activity.searchResults.addAll(members);
                activity.resultAdapter.notifyDataSetChanged();
            }
            // Advanced only after a successful page, so the next request asks for the following
            // page.
            activity.pageIndex++;
        } else if (SearchMemberActivity.isSearching(activity)) {
            activity.hasMore = false;
            FaceUtils.showToastResource(R.string.member_search_no_result);
            activity.emptyText.setVisibility(View.VISIBLE);

            activity.searchResults.clear();
            activity.resultList.removeFooterView(activity.moreView);
            activity.resultList.setAdapter(activity.resultAdapter);
            activity.resultAdapter.notifyDataSetChanged();
        } else if (result.code == 106) {
            FaceUtils.showToastResource(R.string.member_search_no_result);
        }
    }

    @Override
    public final boolean isCancelled() {
        return activity.isFinish;
    }
}
