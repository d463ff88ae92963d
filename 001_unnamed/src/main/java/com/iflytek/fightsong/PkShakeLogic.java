/*
 * Share logic for the shake screen, holding the arena number, the fetched share address, a share
 * helper and statistics for the PKShakeShare type. share first checks the latest pk status and
 * stops with a toast when the pk failed or was cancelled. Otherwise it maps the share type to a
 * uri type and calls shareWithCallback, which notifies the listener and then requests share
 * content asynchronously.
 */
package com.iflytek.fightsong;

import com.iflytek.fightsong.msg.EPkMsgStatus;
import com.iflytek.fightsong.msg.PkStatusChangeMsg;
import com.iflytek.req.factory.bean.ShakeShareAddrEntity;
import com.torbevo.kalaok.widget.ShareStatistics;
import com.torbevo.kalaok.widget.ShareStatistics.EShareType;

import unnamed.FaceUtils;
import unnamed.PkShareContentRequest;
import unnamed.ShakeShareRequestCallback;
import unnamed.ShakeShareSendListener;
import unnamed.SocialShareHelper;
import unnamed.ShareResultListener;

public final class PkShakeLogic {
    public PkShakeActivity activity;
    public String arenaNo;
    public ShakeShareAddrEntity shareAddr;
    public SocialShareHelper shareHelper;
    public ShareStatistics statistics;

    public PkShakeLogic(PkShakeActivity activity) {
        this.activity = activity;
        this.shareHelper = new SocialShareHelper(activity);
        this.statistics = new ShareStatistics(EShareType.PKShakeShare);
    }

    //标示pk状态
    PkStatusChangeMsg statusMsg;

    public final void share(EShakeShareType type) {
        if (statusMsg != null) {
            String status = statusMsg.getStatus();
            boolean linkInvalid;
            // The link counts as invalid only for prepare failed, start failed and cancel; every
            // other status, including an unknown one, goes on to share.
            if (!EPkMsgStatus.STATUS_PREPARE_FAILED.getStatus().equals(status)
                    && !EPkMsgStatus.STATUS_START_FAILED.getStatus().equals(status)
                    && !EPkMsgStatus.STATUS_CANCEL.getStatus().equals(status)) {
                linkInvalid = false;
            } else
                linkInvalid = true;
            if (linkInvalid) {
                FaceUtils.showToast(activity.getString(R.string.pk_invalid_link));
                return;
            }
        }
        String uriType;
        // WX maps to "weixin", and every other type maps to "weixinfriend".
        if (type == EShakeShareType.WX) {
            uriType = "weixin";
        } else
            uriType = "weixinfriend";

        shareWithCallback(new ShakeShareSendListener(this, type), uriType);
    }

    void shareWithCallback(ShareResultListener callBack, String uriType) {
        // onStart runs before the request is sent, and the same listener goes to
        // ShakeShareRequestCallback to receive the result.
        callBack.onStart();
        new PkShareContentRequest(arenaNo, uriType).ensureParams()
                .executeAsync(new ShakeShareRequestCallback(this, callBack));
    }

    public enum EShakeShareType {
        WX, FCircle
    }
}
