/*
 * Turns the broadcast that ends a WeChat share into a numeric result for the invoker's listener:
 * the success action gives 0, the cancel action gives -1, and every other action, including denied
 * and failed, gives -2. After reporting, it unregisters whatever receiver the invoker holds in
 * shareReceiver.
 */
package com.iflytek.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ShareToWechatInvoker$WXShareReceiver extends BroadcastReceiver {
    private ShareToWechatInvoker invoker;

    public ShareToWechatInvoker$WXShareReceiver(ShareToWechatInvoker invoker) {
        super();
        this.invoker = invoker;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if("wx_share_success".equals(action)) {
            if(this.invoker.listener != null) {
                this.invoker.listener.onShareResult(0);
            }
        } else if("wx_res_cancel".equals(action)) {
            if(this.invoker.listener != null) {
                this.invoker.listener.onShareResult(-1);
            }
        }else if("wx_res_denied".equals(action)){ //授权拒绝
        	if(this.invoker.listener != null) {
        		this.invoker.listener.onShareResult(-2);
        	}
        }else if("wx_res_failed".equals(action)){//授权失败
        	if(this.invoker.listener != null) {
        		this.invoker.listener.onShareResult(-2);
        	}
        } else {
            if(this.invoker.listener != null) {
                this.invoker.listener.onShareResult(-2);
            }
        }

        // Runs for every action. A null listener skips only the report, not this cleanup.
        if(this.invoker.shareReceiver != null) {
            context.unregisterReceiver(this.invoker.shareReceiver);
        }

    }
}
