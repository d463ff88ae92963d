/*
 * Shows one KTV event: the event page is loaded from the bean's URL into a web view fragment, and
 * the right-hand title button shares the event. The bean comes from the intent under the key
 * "ktvActivityBeankey". startDetail writes it and initViews reads it back into activityBean. The
 * title, the share data and the statistics id all read that field later. Sharing first loads the
 * event picture as a bitmap through KtvEventImageListener; showShareDialog then builds the share
 * dialog from that bitmap and the bean's fields.
 */
package com.iflytek.xmmusic.ktv;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.iflytek.req.factory.bean.KtvActivityBean;
import com.iflytek.ui.base.CommonWebViewFrg;
import com.iflytek.xmmusic.activitys.AbsTitleRightActivity;
import com.torbevo.kalaok.widget.ShareStatistics;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import unnamed.ImageLoaderHelper;
import unnamed.KtvEventImageListener;
import unnamed.KtvHelper;
import unnamed.ShareDialog;
import unnamed.SocialShareHelper;

public class KtvEventDetailActivity extends AbsTitleRightActivity {

    private KtvActivityBean activityBean;

    /**
     * The bean goes into the intent as an extra. initViews reads it back with getSerializableExtra
     * under the same key, so both sides must keep the key in step.
     */
    public static void startDetail(Context context, final KtvActivityBean bean) {
        final Intent intent = new Intent(context, KtvEventDetailActivity.class);
        intent.putExtra("ktvActivityBeankey", bean);
        context.startActivity(intent);
    }

    @Override
    protected final boolean isRightVisible() {
        return true;
    }

    @Override
    protected final int getRightLayoutId() {
        return R.layout.ui_reserve_login_failed;
    }

    @Override
    protected final void initViews(final View container) {
        // Every later use of activityBean depends on this read. A missing extra leaves the field
        // null, and the next line then fails.
        activityBean = (KtvActivityBean) getIntent().getSerializableExtra("ktvActivityBeankey");
        // Loading is started with the library's no-op SimpleImageLoadingListener, so nothing here
        // reacts when the picture arrives.
        ImageLoaderHelper.getInstance().loadImage(activityBean.getPic(), R.drawable.icon_vip_loading, new SimpleImageLoadingListener());
        CommonWebViewFrg.show(getSupportFragmentManager(), R.id.fragmentTag, activityBean.getUrl());
    }

    @Override
    protected final void initRightViews(final View container) {
    }

    @Override
    protected final void onRightClick() {
        // Loading is asynchronous. What happens with the loaded picture is left to
        // KtvEventImageListener, which is handed this activity so it can call back into it.
        ImageLoaderHelper.getInstance().loadImage(activityBean.getPic(), R.drawable.icon_kdxf_small, new KtvEventImageListener(this));
    }

    private SocialShareHelper shareHelper = null;

    /**
     * One SocialShareHelper is created on first use and reused, with its share data reset on every
     * call. Any exception is printed and swallowed, and then no dialog appears.
     */
    public final void showShareDialog(final Bitmap bm) {
        try {
            if (shareHelper == null) {
                shareHelper = new SocialShareHelper(this);
            }
            // setShareData runs on every call, even when the helper is reused. That way a reused
            // helper never shares a previous bitmap.
            shareHelper.setShareData(bm, activityBean.getPic(), activityBean.getName(),
                    activityBean.getShareDesc(), activityBean.getUrl());
            final ShareDialog shareDialog = new ShareDialog(this, shareHelper);
            final ShareStatistics statistics = new ShareStatistics(ShareStatistics.EShareType.KTVActivity);
            // The statistics are tagged as a KTV-activity share and carry the bean id as text, for
            // example id 42 becomes "42".
            statistics.contentId = String.valueOf(activityBean.getId());
            shareDialog.shareStatistics = statistics;
            shareDialog.show();
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected final int getContentLayoutId() {
        return -1;
    }

    @Override
    protected final String getTitleText() {
        // Falls back to the fixed event-details title when the event name has no length.
        return KtvHelper.hasLength(activityBean.getName()) ? activityBean.getName() : "活动详情";
    }

    @Override
    protected final String getPageName() {
        return "KTV活动详情";
    }

}
