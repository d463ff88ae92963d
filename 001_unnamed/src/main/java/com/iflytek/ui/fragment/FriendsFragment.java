/*
 * Pages through one type of contact, set by the "type" argument, using "kFriend" requests that
 * carry the current location and the page number, and lets the host AddGroupMemberFragmentActivity
 * select up to 100 members. Scrolling, the footer and the retry view all lead to loadData, and
 * isLoading stops a second request while one is pending. Static helpers expose the page counter,
 * the loading flag and loadData to other classes. On resume, needRefresh restarts from page 1;
 * otherwise an empty list loads its first page.
 */
package com.iflytek.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.iflytek.ui.AddGroupMemberFragmentActivity;
import com.torbevo.kalaok.entitys.KtvPersosnInfo;
import com.torbevo.kalaok.utils.Const;
import com.torbevo.kalaok.views.MoreBgView;

import unnamed.FaceUtils;
import unnamed.FriendsRefreshListener;
import unnamed.FriendsRequestCallback;
import unnamed.AppServerClient;
import unnamed.LocationManager;
import unnamed.MemberItem;
import unnamed.Refreshable;
import unnamed.ScrollListener;
import unnamed.SignedRequest;
import unnamed.UserSession;

public class FriendsFragment extends BaseListFragment implements View.OnClickListener {

    /**
     * Starts at 1; nextPage advances it, and only a refresh in onResume resets it to 1.
     */
    private int page = 1; // 页码
    /**
     * Set to true when a request is sent; cleared through setLoading or when state is restored.
     */
    private boolean isLoading = false;
    /**
     * In this file it is set only from restored state; when true, onResume clears the list and
     * reloads from page 1.
     */
    private boolean needRefresh = false; // 是否需要刷新
    private Refreshable scrollListener = new FriendsRefreshListener(this);

    public static int getTypeIndex(FriendsFragment fragment) {
        return fragment.getTypeIndex();
    }

    public static void setLoading(FriendsFragment fragment, boolean loading) {
        fragment.isLoading = loading;
    }

    public static int getPage(FriendsFragment fragment) {
        return fragment.page;
    }

    public static void nextPage(FriendsFragment fragment) {
        fragment.page++;
    }

    public static void loadMore(FriendsFragment fragment) {
        fragment.loadData(false);
    }

    /**
     * 联系人类型对应的序号：BOTH为0，FROM为1，其余为2
     */
    private int getTypeIndex() {
        // For example, "TO", "GROUP" or a missing argument all map to 2.
        String type = getArguments().getString("type");
        return "BOTH".equals(type) ? 0 : "FROM".equals(type) ? 1 : 2;
    }

    /**
     * 当fragment 被添加到 activity 的时候被执行
     *
     * @param activity
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        @SuppressWarnings("unused")
        String cacheDir = Const.cachePicDir;
    }

    @Override
    protected final void setupList() {
        // The scroll listener wraps FriendsRefreshListener; the footer and retry taps both go to
        // onClick.
        ScrollListener listener = new ScrollListener(scrollListener);

        listView.setOnScrollListener(listener);
        footerView.setOnClickListener(this);
        hintView.setRetryListener(this);
    }

    /**
     * 请求当前页的联系人数据
     *
     * @param isRefresh 是否为刷新
     */
    private void loadData(boolean isRefresh) {

        // The footer and progress bar are updated even when the request below is skipped because
        // one is already pending.
        MoreBgView.updateFooter(footerView, listView, adapter, page, items.size());
        hintView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        if (!isLoading) {
            isLoading = true;
            SignedRequest req = new SignedRequest("kFriend");

            // Requires the location manager to already hold a current location.
            req.putDouble("longitude", LocationManager.getInstance().currentLocation.getLongitude());
            req.putDouble("latitude", LocationManager.getInstance().currentLocation.getLatitude());
            req.putString("type", getArguments().getString("type")); // BOTH，FROM,TO,GROUP 联系人类型
            req.putInt("page", page); // 页码
            AppServerClient.send(req, new FriendsRequestCallback(this, isRefresh));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MemberItem item = (MemberItem) items.get(position);
        AddGroupMemberFragmentActivity activity = (AddGroupMemberFragmentActivity) this.activity;

        // People already in the session cannot be toggled. Deselecting decrements the count, and
        // selecting increments it below 100, so 99 can become 100 but a further add shows a toast
        // and leaves everything unchanged.
        if (!UserSession.containsPerson(item.person.uid)) {
            if (item.isSelected()) {
                KtvPersosnInfo person = item.person;

                activity.totalMembers--;
                activity.selectedMembers.remove(person);
            } else {
                if (activity.totalMembers < 100) {
                    KtvPersosnInfo person = item.person;

                    activity.totalMembers++;
                    activity.selectedMembers.add(person);
                } else {
                    FaceUtils.showToast(getString(R.string.maxmember_u));
                    return;
                }
            }
            activity.updateConfirmText();

            // The item's flag is flipped only after the activity's count and set are updated.
            item.setSelected(!item.isSelected());
        }
    }

    public void onResume() {
        super.onResume();

        // A refresh clears the items and invalidates the adapter before loading page 1; without a
        // refresh, only an empty list triggers a load.
        if (needRefresh) {
            page = 1;
            items.clear();
            adapter.notifyDataSetInvalidated();
            loadData(true);
            needRefresh = false;
        } else if (items.size() == 0) {
            loadData(false);
        }
    }

    public void onClick(View view) {
        if (view == footerView || view == hintView.retryView) {
            loadData(false);
        }
    }

    @Override
    protected final String getPageName() {
        return "好友/关注/粉丝共同列表";
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);

        // Keys "page" and "isOnfresh" must match those read in onViewStateRestored; "isLoad" is
        // saved but not restored.
        state.putInt("page", page);
        state.putBoolean("isLoad", isLoading);
        state.putBoolean("isOnfresh", needRefresh);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            page = savedInstanceState.getInt("page");
            // A request in flight belongs to the previous instance, so this one starts idle.
            isLoading = false;
            needRefresh = savedInstanceState.getBoolean("isOnfresh");
        }
    }

}
