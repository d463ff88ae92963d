package com.iflytek.share;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.ShareDoneCallback;

/**
 * Holds the activity, the done callback and the result receiver of one Sina Weibo share.
 * SinaWeiboCallbackActivity broadcasts the result; SinaResReceiver hears it once.
 */
public final class ShareToSinaWeiboInvoker {
    public Activity activity;
    public Context context;
    public SinaResReceiver resReceiver;
    private ShareDoneCallback callback;

    public ShareToSinaWeiboInvoker(Activity activity, ShareDoneCallback callback) {
        this.activity = activity;
        this.context = activity;
        this.callback = callback;
    }

    /**
     * Receives the share result. Only "sina_res_ok" reports the share as done; the receiver is
     * unregistered after any result.
     */
    public static final class SinaResReceiver extends BroadcastReceiver {
        private ShareToSinaWeiboInvoker invoker;

        public SinaResReceiver(ShareToSinaWeiboInvoker invoker) {
            super();
            this.invoker = invoker;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            if ("sina_res_ok".equals(intent.getAction()) && this.invoker.callback != null) {
                this.invoker.callback.onShareDone();
            }
            if (this.invoker.resReceiver != null) {
                this.invoker.activity.unregisterReceiver(this.invoker.resReceiver);
                this.invoker.resReceiver = null;
            }
        }
    }
}
