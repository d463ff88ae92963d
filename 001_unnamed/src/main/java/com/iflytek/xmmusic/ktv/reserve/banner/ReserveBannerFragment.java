/*
 * Shows the room pictures passed in the fragment arguments as pages of a pull-to-refresh pager,
 * with a page-number label in the bottom-right corner, and logs each slide. onContainerReady reads
 * the "roomlist" and "ktvcode" arguments and builds the label, so it must run before
 * createDataSource and onPageChanged, which use those fields. createDataSource turns the picture
 * list into pager items, showItems then turns pulling off, and onPageChanged updates the label and
 * writes two client log entries per page change.
 */
package com.iflytek.xmmusic.ktv.reserve.banner;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.extras.viewpager.PullToRefreshViewPager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.iflytek.clientlog.ClientLog;
import com.iflytek.common.pagedisplay.CommonPagerList;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.xmmusic.R;
import com.torbevo.kalaok.entitys.RoomPicEntity;
import com.torbevo.kalaok.views.HintView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiRequest;
import unnamed.AppUtils;
import unnamed.KtvHelper;
import unnamed.ReserveBannerClickListener;
import unnamed.ResultSource;
import unnamed.ResultSourceImpl;
import unnamed.RoomPicsRequest;
import unnamed.ViewProvider;

/**
 * 主要功能：包厢图片列表滑动
 */
public class ReserveBannerFragment extends CommonPagerList {

    private ArrayList<RoomPicEntity> roomPicList;
    /**
     * Last page index seen; it starts at 0 and onPageChanged reads it for the log path before
     * overwriting it, so that path carries the previous page.
     */
    private int currentPage;
    private String ktvCode;
    private TextView pageHintView;

    // 供其他包中的类取得宿主 Activity
    public static BaseFragmentActivity getHostActivity(ReserveBannerFragment fragment) {
        return fragment.activity;
    }

    @Override
    public final void onContainerReady(RelativeLayout containerLayout) {

        roomPicList = (ArrayList<RoomPicEntity>) getArguments().getSerializable("roomlist");
        ktvCode = getArguments().getString("ktvcode");

        pageHintView = new TextView(activity);
        // Text size goes through the scaled dp helper, so the label follows the screen density.
        pageHintView.setTextSize(KtvHelper.dpToPxScaled(activity, 6));
        // Wrap-content label pinned to the parent's bottom-right corner with a 5dp margin on every
        // side.
        RelativeLayout.LayoutParams textLp =  new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        textLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        textLp.setMargins(KtvHelper.dpToPx(activity, 5), KtvHelper.dpToPx(activity, 5), KtvHelper.dpToPx(activity, 5), KtvHelper.dpToPx(activity, 5));
        KtvHelper.applyItalic(pageHintView);
        containerLayout.addView(pageHintView, textLp);
    }


    @Override
    protected final ApiRequest<List<ViewProvider>> createDataSource() {
        // Pager items are built from the picture list read in onContainerReady, so that method
        // must have run first.
        return AppUtils.resolveCall(new RoomPicsRequest(roomPicList));
    }

    @Override
    protected final ResultSource<List<ViewProvider>> createDataProxy() {
        return new ResultSourceImpl<>();
    }

    @Override
    protected final void showItems(final List<ViewProvider> items) {
        // Pull-to-refresh is turned off once items are shown, so the banner cannot be dragged to
        // reload.
        setMode(PullToRefreshBase.Mode.DISABLED);
    }

    @Override
    protected final void onPageChanged(int newIndex, int total) {
        // The path uses currentPage before it is updated below: moving from page 2 to page 3 logs
        // "(2)".
        String parentString = "/ktvid_" + ktvCode + "/预定(" + currentPage + ")";
        String biName = "bt_slideRoomPic";
        String reqId = "req_slideRoomPic";
        ClientLog.Build builder = ClientLog.logWithBuilder(parentString, "slide", "滑动包厢图片", biName, reqId);
        currentPage = newIndex;
        // The label is 1-based: newIndex 0 with total 5 passes 1 and 5 to the format string.
        pageHintView.setText(Html.fromHtml(String.format(getString(R.string.roompic_navhint), newIndex+1, total)));
        String feedbakStr = "滑动包厢图片，位置为"+ newIndex;
        // Passing the builder from above ties this feedback entry to the slide entry started
        // before the label update.
        ClientLog.logWithBeginTime("/ktvid_" + ktvCode + "/预定", "feedback", feedbakStr, "page_reserve", "resp_slideRoomPic", builder);
    }

    @Override
    protected final void showHint(HintView hintView) {
        super.showHint(hintView);
        // The background is set after super.showHint so it replaces whatever the base class
        // applied.
        hintView.setBackgroundRes(R.drawable.rm_reserve_bg);
    }

    @Override
    protected final View.OnClickListener createRetryListener() {
        return new ReserveBannerClickListener(this);
    }


    @Override
    protected final void onViewPagerReady(PullToRefreshViewPager refreshViewPager) {
        super.onViewPagerReady(refreshViewPager);
        // The same background goes on the pull-to-refresh wrapper and on the inner ViewPager, and
        // the header and footer loading views get a light gray.
        refreshViewPager.setBackgroundResource(R.drawable.rm_reserve_bg);
        ViewPager vp = refreshViewPager.getRefreshableView();
        vp.setBackgroundResource(R.drawable.rm_reserve_bg);
        refreshViewPager.getHeaderLoadingView().setBackgroundColor(Color.parseColor("#F5F5F5"));
        refreshViewPager.getFooterLoadingView().setBackgroundColor(Color.parseColor("#F5F5F5"));
    }


}
