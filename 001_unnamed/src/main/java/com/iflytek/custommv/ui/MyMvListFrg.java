/*
 * Shows the user's MV list in a pull-to-refresh list and keeps each row in step with status events
 * that arrive over the app event bus. setupListView keeps the inner ListView in listView2.
 * initContentView then wraps that list view, the list adapter and an empty listener in a
 * MyMvListController, so listView2 must already be set when that line runs. The data source
 * request is built around that controller. onResume reloads from the first page. The two
 * onEventMainThread handlers change item state, show toasts and redraw visible rows in place
 * without a reload.
 */
package com.iflytek.custommv.ui;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iflytek.common.listdisplay.ListViewFragment;
import com.iflytek.custommv.entity.MvCloudStatusMsg;
import com.iflytek.custommv.entity.MvKtvStatusMsg;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.views.HintView;

import java.util.List;

import unnamed.ApiRequest;
import unnamed.AppComponent;
import unnamed.ListItemAdapter;
import unnamed.DensityUtils;
import unnamed.FaceUtils;
import unnamed.MyMvListController;
import unnamed.MyMvListEmptyListener;
import unnamed.MyMvListAdapter;
import unnamed.MyMvViewHolder;
import unnamed.MyMvListRequest;

/**
 * MV列表
 */
public class MyMvListFrg extends ListViewFragment {
    /**
     * Created in initContentView and used by the request and both event handlers, so none of them
     * may run before it.
     */
    private MyMvListController adapter2;
    private ListView listView2;

    @Override
    protected final void setupListView(PullToRefreshAdapterViewBase listView) {
        listView2 = ((PullToRefreshListView) listView).getRefreshableView();
        // A no-argument ColorDrawable is transparent, so rows get no pressed highlight and the
        // divider below draws as empty space.
        listView2.setSelector(new ColorDrawable());
        listView2.setDividerHeight(DensityUtils.dpToPx(activity, 2.0F));
        listView2.setDivider(new ColorDrawable());
    }

    @Override
    protected final String getPageName() {
        return "我的MV列表";
    }

    @Override
    protected final boolean shouldAutoRefresh() {
        // Automatic refresh is off, and onResume reloads from the start each time the fragment
        // comes back instead.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshFromStart();
    }

    @Override
    public final void initContentView(View rootView, LayoutInflater inflater) {
        super.initContentView(rootView, inflater);
        adapter2 = new MyMvListController(this, listView2, getAdapter(), activity,
                new MyMvListEmptyListener(this));
        // Registration here is paired with the unregister call in onDestroy, so events stop
        // reaching the fragment once it is destroyed.
        AppComponent.getInstance().eventBus.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppComponent.getInstance().eventBus.unregister(this);
    }


    @Override
    protected final void onPageChanged(int page, ListItemAdapter adapter) {
    }

    @Override
    protected final ApiRequest<List<MyMvListAdapter>> createDataSource() {
        // The request gets the controller so that loading the data can reach the same list state
        // the event handlers change.
        return new MyMvListRequest(adapter2).ensureParams();
    }

    @Override
    protected final void onItemClick(AdapterView listView, int location, ListItemAdapter adapter) {
    }

    @Override
    protected final void fillAdapter(ListItemAdapter adapter, List data,
                               boolean fromStart, BaseResultJson rawResult) {
        // Only when the result code is 100 and the page is null or empty is pulling limited to the
        // start, so the list offers no pull from the end when there is nothing to load.
        if (rawResult.code == 100) {
            if (data == null || data.size() == 0) {
                setRefreshMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
        }
    }

    @Override
    protected final String getTipText(BaseResultJson baseResultJson) {
        // The empty-list tip is used only for code 100 with no rows in the adapter; any other
        // result keeps the tip from the base class.
        if (baseResultJson.code == 100 && getAdapter().getCount() == 0) {
            return activity.getString(R.string.no_data_mv_list);
        }
        return super.getTipText(baseResultJson);
    }

    /**
     * Called by the event bus on the main thread with a status change for one MV, found by its
     * mvid.
     */
    public void onEventMainThread(MvKtvStatusMsg msg) {
        int mvid = msg.getMvid();
        int stateCode = msg.getStateCode();
        // A 404 is stored on the item as 101 and also triggers requestPraise(mvid, true); any
        // other code is stored as it arrives, so 1003 is stored as 1003.
        if (stateCode == 404) {
            adapter2.updateItemState(101, mvid);
            adapter2.requestPraise(mvid, true);
        } else {
            adapter2.updateItemState(stateCode, mvid);
        }
        String name = msg.getName();
        // Codes not listed here change the item state but show no toast.
        switch (stateCode) {
            case 200:
                FaceUtils.showToast("《" + name + "》 制作成功");
                break;
            case 1003:
            case 1005:
            case 1007:
            case 2001:
            case 9999:
                FaceUtils.showToast("《" + name + "》MV制作失败");
                break;
            case 5001:
                FaceUtils.showToast("服务不可用，请稍后重试");
                break;
            case 404:
                FaceUtils.showToast("《" + name + "》片子走丢了，需要重新制作");
                break;
            case 300:
                FaceUtils.showToast("《" + name + "》 歌曲添加到已点歌单");
                break;
            case 301:
                FaceUtils.showToast("歌曲《" + name + "》 点歌失败");
                break;
        }

        // The mvid is removed from pendingNames only if it is present and the controller finds the
        // new code orderable; otherwise it stays pending.
        if (adapter2.pendingNames.contains(String.valueOf(mvid)) && adapter2.isOrderable(stateCode)) {
            adapter2.pendingNames.remove(String.valueOf(mvid));
        }
    }

    public void onEventMainThread(MvCloudStatusMsg msg) {
        int mvid = msg.getMvid();
        // A result of -1 means the MV is not in the adapter, and the event is ignored.
        int position = adapter2.findPositionByMvid(mvid);
        if (position != -1) {
            int state = msg.getStatus();
            // The model is updated first, so a row drawn later by the adapter also shows the new
            // cloud state.
            adapter2.adapter.getTypedItem(position).mvEntity.setCloudStateCode(state);
            // Header rows are subtracted so the first position can be compared with adapter
            // positions; with one header and the first visible row at 3, this gives 2.
            int firstPosition = adapter2.listView.getFirstVisiblePosition() - adapter2.listView.getHeaderViewsCount();
            int lastPosition = adapter2.listView.getLastVisiblePosition();
            if (position >= firstPosition && position <= lastPosition) {
                int visiblePosition = adapter2.toListPosition(position);
                // getChildAt only covers rows that are on screen, so the converted index is
                // checked against the child count before it is used.
                if (visiblePosition >= 0 && visiblePosition < adapter2.listView.getChildCount()) {
                    View itemView = adapter2.listView
                            .getChildAt(visiblePosition);
                    MyMvViewHolder holder = (MyMvViewHolder) itemView.getTag();
                    // Rows without a MyMvViewHolder tag are skipped.
                    if (holder != null) {
                        // On success the play icon and cloud layout are shown; on error a failure
                        // text replaces them; any other state shows the uploading text.
                        if (MyMvListController.isSuccessCode(state)) {
                            holder.playIcon.setVisibility(View.VISIBLE);
                            holder.cloudLayout.setVisibility(View.VISIBLE);
                            holder.statusText.setVisibility(View.GONE);
                        } else if (MyMvListController.isErrorCode(state)) {
                            holder.playIcon.setVisibility(View.GONE);
                            holder.cloudLayout.setVisibility(View.GONE);
                            holder.statusText.setText(R.string.uploading_fail);
                            holder.statusText.setVisibility(View.VISIBLE);
                        } else {
                            holder.playIcon.setVisibility(View.GONE);
                            holder.cloudLayout.setVisibility(View.GONE);
                            holder.statusText.setText(R.string.uploading);
                            holder.statusText.setVisibility(View.VISIBLE);
                        }
                        // Delete button visibility depends on both the cloud state and the item's
                        // own state code.
                        holder.setDeleteButtonVisibility(adapter2.getButtonVisibility(state, adapter2.adapter.getTypedItem(position).mvEntity.getStateCode()));
                    }
                }
            }
        }
    }

    @Override
    protected final HintView createHintView(View rootView, LayoutInflater inflater) {
        HintView hintView = super.createHintView(rootView, inflater);
        // The hint button says "click to make", and pressing it calls retry below.
        hintView.setRefreshBtnText("点击制作");
        return hintView;
    }

    @Override
    protected final void retry() {
        // Only a parent of type MvTabFrg is switched to its first template tab; with any other
        // parent the button does nothing.
        if (getParentFragment() instanceof MvTabFrg) {
            ((MvTabFrg) getParentFragment()).showTemplateTab(0);
        }
    }
}
