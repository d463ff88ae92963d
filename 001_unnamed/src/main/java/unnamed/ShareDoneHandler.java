/*
 * Weibo share completion callback that shows the share-done toast, loading the text through the
 * application instance so no activity is needed.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.KtvApplication;

/**
 * 分享完成回调
 */
final class ShareDoneHandler implements ShareDoneCallback {
    ShareDoneHandler(final SocialShareHelper shareInternal) {

    }

    @Override
    public final void onShareDone() {
        FaceUtils.showToast(KtvApplication.getInstance().getResources().getString(R.string.share_done_toast));
    }
}
