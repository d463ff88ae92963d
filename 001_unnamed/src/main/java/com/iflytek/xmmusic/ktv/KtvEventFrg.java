/*
 * Lists the KTV's events under a tappable header image inside a pull-to-refresh list. It reads the
 * selected KTV and the KTV list from its arguments. It builds the header before the base class
 * sets up the list, and it requests events by the KTV's code. When nested in KtvIntroduceFrg, it
 * also starts the KTV detail request for that parent. Static accessors expose its fields to code
 * outside the class.
 */
package com.iflytek.xmmusic.ktv;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iflytek.common.listdisplay.ListViewFragment;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.KtvDetailInfo;
import com.torbevo.kalaok.entitys.NearbyKtvInfo;
import com.torbevo.kalaok.views.HintView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiRequest;
import unnamed.AppUtils;
import unnamed.ListItemAdapter;
import unnamed.DensityUtils;
import unnamed.KtvActivitiesRequest;
import unnamed.KtvIntroduceDetailCallback;
import unnamed.KtvDetailRequest;
import unnamed.PackageOrderClickListener;

public class KtvEventFrg extends ListViewFragment {
    /**
     * Public and never assigned in this class. It stays null until outside code sets it, and while
     * it is null each isPullEnabled call below starts a detail request.
     */
    public KtvDetailInfo detailInfo;
    private NearbyKtvInfo nearbyInfo;
    public ImageView headerImage;
    private View headerView;
    private ArrayList<NearbyKtvInfo> ktvList;

    @Override
    protected final boolean isPullEnabled() {
        // The check has a side effect. Inside KtvIntroduceFrg with no detail yet, it fires an
        // async detail request keyed by the parent's nearbyInfo.id, and the callback holds the
        // parent fragment. The method itself always returns true.
        final Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof KtvIntroduceFrg
                && detailInfo == null) {
            final KtvIntroduceFrg ktvIntroduceFrg = (KtvIntroduceFrg) parentFragment;
            AppUtils
                    .resolveCall(
                            new KtvDetailRequest(ktvIntroduceFrg.nearbyInfo.id))
                    .executeAsync(
                            new KtvIntroduceDetailCallback(ktvIntroduceFrg));
        }
        return true;
    }

    @Override
    protected final void fillAdapter(final ListItemAdapter listAdapter,
                                     final List list, final boolean isSuccess,
                                     final BaseResultJson baseJson) {
        // Every load puts refresh back to pull-from-start only, so only pulling down from the top
        // triggers a reload.
        setRefreshMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    protected final void onItemClick(final AdapterView parent,
                                     final int position, final ListItemAdapter listAdapter) {

    }

    @Override
    protected final void onPageChanged(final int pageIndex,
                                       final ListItemAdapter listAdapter) {

    }

    @Override
    public final void initContentView(final View contentContainer,
                                      final LayoutInflater inflater) {
        // Both keys match those written by KtvIntroduceActivity.start and
        // PackgeOrderIntroduceActivity.startFromList. KtvIntroduceFrg passes its own arguments
        // through to this fragment.
        nearbyInfo = (NearbyKtvInfo) getArguments().getSerializable("nearByKtvInfo");
        ktvList = getArguments().getParcelableArrayList("ktvlist");
        // headerView is built before super.initContentView, because setupListView adds it to
        // the list.
        headerView = inflater.inflate(R.layout.ktv_event_header, null);
        headerImage = (ImageView) headerView.findViewById(R.id.ivPackageOrderImage);
        headerImage.setOnClickListener(new PackageOrderClickListener(this));
        super.initContentView(contentContainer, inflater);
    }

    @Override
    protected final void setupListView(final PullToRefreshAdapterViewBase pullView) {
        final PullToRefreshListView listView = (PullToRefreshListView) pullView;
        final ListView lv = listView.getRefreshableView();
        // Gaps of 6dp between rows, converted to pixels for the current screen.
        lv.setDividerHeight(DensityUtils.dpToPx(activity, 6.0F));
        lv.setVerticalScrollBarEnabled(false);
        lv.setHorizontalScrollBarEnabled(false);
        // A ColorDrawable with no color is transparent, so pressed rows show no highlight.
        lv.setSelector(new ColorDrawable());
        // The header has no data object and is marked selectable, so it can take clicks like the
        // image listener set above.
        lv.addHeaderView(headerView, null, true);
    }

    @Override
    protected final ApiRequest<List<KtvEventItem>> createDataSource() {
        // Needs nearbyInfo, which initContentView reads from the arguments before calling the base
        // class.
        return AppUtils.resolveCall(new KtvActivitiesRequest(activity, nearbyInfo.ktvCode));
    }

    @Override
    public final HintView createHintView(final View container,
                                            final LayoutInflater layoutInflater) {
        final HintView hintView = super.createHintView(container, layoutInflater);
        // The color is resolved through the application's resources rather than the fragment's, so
        // it does not need the fragment to be attached.
        hintView.setBack(KtvApplication.getInstance().getResources().getColor(R.color.kk_ktv_bottom_bar_bg));
        return hintView;
    }

    public static KtvDetailInfo getDetailInfo(KtvEventFrg ktvEventFrg) {
        return ktvEventFrg.detailInfo;
    }

    public static BaseFragmentActivity getHostActivity(KtvEventFrg ktvEventFrg) {
        return ktvEventFrg.activity;
    }

    public static ArrayList getKtvList(KtvEventFrg ktvEventFrg) {
        return ktvEventFrg.ktvList;
    }

    public static NearbyKtvInfo getNearbyInfo(KtvEventFrg ktvEventFrg) {
        return ktvEventFrg.nearbyInfo;
    }
}
