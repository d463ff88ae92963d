/*
 * Runs after a Sina Weibo share completes. It shows the share-success string as a toast and clears
 * the Weibo preferences, using the controller's activity as the Context.
 */
package unnamed;

import android.content.Context;

import com.iflytek.xmmusic.activitys.KtvApplication;

final class ShareCallback implements ShareDoneCallback {

    private MyMvListController owner;

    ShareCallback(final MyMvListController owner) {
        this.owner = owner;
    }

    @Override
    public void onShareDone() {

        FaceUtils.showToast(KtvApplication.getInstance().getResources()
                .getString(R.string.share_success));
        KtvHelper.clearWeiboPrefs((Context) owner.activity);
    }
}
