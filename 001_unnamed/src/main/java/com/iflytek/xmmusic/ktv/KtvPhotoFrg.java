/*
 * Shows the KTV's pictures in a view pager and reports the visible position. Each report is posted
 * as a KtvPhotoSelEventMsg on the application event bus for KtvIntroduceFrg to display. The
 * pictures are requested with the nearbyInfo read from the arguments, which must be read before
 * the base class initializes.
 */
package com.iflytek.xmmusic.ktv;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.extras.viewpager.PullToRefreshViewPager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.iflytek.common.pagedisplay.CommonPagerList;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.torbevo.kalaok.entitys.NearbyKtvInfo;

import java.util.List;

import unnamed.ApiRequest;
import unnamed.AppUtils;
import unnamed.NearbyPicsRequest;
import unnamed.ResultSource;
import unnamed.ResultSourceImpl;
import unnamed.ViewProvider;

public class KtvPhotoFrg extends CommonPagerList {

    private NearbyKtvInfo nearbyInfo;
    private PullToRefreshViewPager pager;
    private int photoCount;

    @Override
    public final void initContentView(final View contentContainer,
                                      final LayoutInflater inflater) {
        nearbyInfo = (NearbyKtvInfo) getArguments().getSerializable("nearByKtvInfo");
        super.initContentView(contentContainer, inflater);
    }

    @Override
    protected final ApiRequest<List<ViewProvider>> createDataSource() {
        // Uses nearbyInfo, which initContentView reads before the base class initializes.
        return AppUtils.resolveCall(new NearbyPicsRequest(nearbyInfo));
    }

    @Override
    public final void onContainerReady(final RelativeLayout contanerView) {
    }

    @Override
    protected final ResultSource<List<ViewProvider>> createDataProxy() {
        return new ResultSourceImpl<>();
    }

    @Override
    protected final void onViewPagerReady(final PullToRefreshViewPager viewPager) {
        super.onViewPagerReady(viewPager);
        // Kept so showItems can switch off pull-to-refresh once pictures arrive.
        pager = viewPager;
    }

    @Override
    protected final void showItems(final List<ViewProvider> items) {
        // Pulling is disabled once items arrive, so the pager does not reload.
        pager.setMode(PullToRefreshBase.Mode.DISABLED);
        photoCount = items.size();
        if (photoCount > 0) {
            // The first report is page 1 of photoCount. With no pictures nothing is posted, and
            // the position panel stays hidden.
            KtvApplication.getInstance().eventBus.post(new KtvPhotoSelEventMsg(1, photoCount));
        }
    }

    @Override
    protected final void onPageChanged(final int pageIndex, final int totalPage) {
        // Converts the zero-based index to one-based with the stored photo count. For example,
        // index 2 with 5 photos posts (3, 5).
        KtvApplication.getInstance().eventBus.post(new KtvPhotoSelEventMsg(pageIndex + 1, photoCount));
    }
}
