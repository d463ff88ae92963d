package unnamed;

import android.view.View;

import com.iflytek.ui.AddGroupMemberFragmentActivity;
import com.iflytek.ui.fragment.FriendsFragment;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.KtvPersosnInfo;
import com.torbevo.kalaok.views.MoreBgView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one page of contacts on the add-member screen. People already picked on that screen come
 * in checked. A refresh replaces the list, otherwise the page is appended.
 */
public final class FriendsRequestCallback implements HttpResultCallback {
    private FriendsFragment fragment;
    private boolean isRefresh;
    private List<MemberItem> members;

    public FriendsRequestCallback(FriendsFragment fragment, boolean isRefresh) {
        this.fragment = fragment;
        this.isRefresh = isRefresh;
    }

    /**
     * Runs on the request thread; the rows are built here and added on the UI thread.
     */
    @Override
    public final boolean isSuccess(BaseResultJson json) {
        if (json.code != 100) {
            return false;
        }
        members = new ArrayList<MemberItem>();
        List<KtvPersosnInfo> persons = json.getListBody(KtvPersosnInfo.class);
        if (persons != null) {
            AddGroupMemberFragmentActivity host = (AddGroupMemberFragmentActivity) fragment.activity;
            int type = FriendsFragment.getTypeIndex(fragment);
            for (KtvPersosnInfo person : persons) {
                MemberItem item = new MemberItem(host, type);
                item.person = person;
                item.setSelected(isPicked(host, person.uid));
                members.add(item);
            }
        }
        return true;
    }

    private static boolean isPicked(AddGroupMemberFragmentActivity host, int uid) {
        for (KtvPersosnInfo picked : host.selectedMembers) {
            if (picked.uid == uid) {
                return true;
            }
        }
        return UserSession.containsPerson(uid);
    }

    @Override
    public final void onResult(BaseResultJson result, boolean success, Object data) {
        FriendsFragment.setLoading(fragment, false);
        fragment.progressBar.setVisibility(View.GONE);
        if (success) {
            if (isRefresh) {
                fragment.items.clear();
            }
            fragment.items.addAll(members);
        }
        // Footer and hint follow the code and the total count, also for failed or empty pages.
        MoreBgView.setState(fragment.footerView, fragment.listView, fragment.adapter,
                FriendsFragment.getPage(fragment), result.code, fragment.items.size());
        fragment.hintView.showState(FriendsFragment.class, 1, FriendsFragment.getPage(fragment),
                result.code, fragment.items.size());
        // A failed page is asked for again next time.
        if (success) {
            FriendsFragment.nextPage(fragment);
        }
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public final boolean isCancelled() {
        return fragment.detached;
    }
}
