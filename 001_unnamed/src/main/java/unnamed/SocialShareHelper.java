/*
 * Holds one set of share data and sends it to four channels: WeChat chat, WeChat moments, QQ and
 * Sina Weibo. setShareData supplies the common fields. Each channel uses its own text field when
 * it has length and otherwise falls back to shareContent. After handing the share off, each
 * channel posts the ShareStatistics, tagged with that channel, on the application event bus. The
 * WeChat and QQ paths first check that their package is installed and show a toast otherwise; the
 * Weibo path has no such check. Every call creates a new per-channel helper and stores it in a
 * field.
 */
package unnamed;

import android.app.Activity;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import com.iflytek.share.ShareToSinaWeiboInvoker;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.torbevo.kalaok.widget.ShareStatistics;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.tencent.tauth.Tencent;

public final class SocialShareHelper {

    /**
     * 当前上下文
     */
    public Activity activity;
    /**
     * 新浪微博微博分享接口
     */
    private ShareToSinaWeiboInvoker sinaInvoker;

    /**
     * 微信分享
     */
    private WeChatShareHelper weChatShareHelper;
    /**
     * QQ分享
     */
    public QqShareHolder qqShareHolder;

    /**
     * 图片bitmap,可能为空
     */
    private Bitmap shareImage;
    /**
     * 图片地址
     */
    private String imageUrl;
    /**
     * 分享标题
     */
    private String shareTitle;
    /**
     * 分享文本内容
     */
    public String shareContent;
    /**
     * 分享目标页面
     */
    private String targetUrl;

    /**
     * 全部渠道分享文本内容
     */
    public String allChannelText;
    /**
     * 微信分享文本
     */
    public String weChatText;
    /**
     * 朋友圈分享文本
     */
    public String momentsText;
    /**
     * qq分享文本
     */
    public String qqText;
    /**
     * 微博分享文本
     */
    public String weiboText;

    public SocialShareHelper(final Activity ktvApplication) {
        this.activity = ktvApplication;
    }

    /**
     * 设置分享数据
     */
    public final void setShareData(
            final Bitmap shareImage, final String imgUrl,
            final String shareTitle, final String shareContent, final String shareTargetUrl) {
        // A null or recycled bitmap is ignored and the earlier image is kept, so a second call
        // with null still shares the first bitmap.
        if (shareImage != null && !shareImage.isRecycled()) {
            this.shareImage = shareImage;
        }
        this.imageUrl = imgUrl;
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        this.targetUrl = shareTargetUrl;
        // weiboText is rebuilt on every call by joining content and URL with no separator ("Hi"
        // and "u" give "Hiu"). A custom Weibo text therefore has to be set after this call.
        this.weiboText = this.shareContent + this.targetUrl;
    }


    /* =============================================================================================
    微信聊天分享
    ============================================================================================= */

    /**
     * 分享到微信聊天面板
     */
    public final void shareToWeChat(final ShareStatistics shareStatistics) {
        final WeChatShareCallback callback = new WeChatShareCallback(this);

        if (DateUtils.isAppInstalled("com.tencent.mm")) {
            this.weChatShareHelper = new WeChatShareHelper(this.activity);

            String text = shareContent;
            if (KtvHelper.hasLength(weChatText)) {
                text = weChatText;
            }
            // Chat puts the title in the title slot and the chosen text in the description slot,
            // with 1 as the fifth argument; moments uses 2.
            this.weChatShareHelper.shareWebpage(shareTitle, text, targetUrl, shareImage, 1, callback);

            if (shareStatistics != null) {
                shareStatistics.channel = ShareStatistics.EShareChannel.WX;
                KtvApplication.getInstance().eventBus.post(shareStatistics);
            }
        } else {
            FaceUtils.showToastResource(R.string.wechat_not_installed_tip);
        }
    }

    /* =============================================================================================
    微信版本分享到朋友圈
    ============================================================================================= */

    /**
     * 分享到微信朋友圈页面
     */
    public final void shareToMoments(final ShareStatistics shareStatistics) {

        final MomentsShareCallback callback = new MomentsShareCallback(this);

        if (DateUtils.isAppInstalled("com.tencent.mm")) {
            this.weChatShareHelper = new WeChatShareHelper(this.activity);

            String text = shareContent;
            if (KtvHelper.hasLength(momentsText)) {
                text = momentsText;
            }
            // For moments the chosen text goes into the title slot and the description is an empty
            // string.
            this.weChatShareHelper.shareWebpage(text, "", targetUrl, shareImage, 2, callback);

            if (shareStatistics != null) {
                shareStatistics.channel = ShareStatistics.EShareChannel.FCircle;
                KtvApplication.getInstance().eventBus.post(shareStatistics);
            }
        } else {
            FaceUtils.showToastResource(R.string.wechat_not_installed_tip);
        }
    }

    /* =============================================================================================
    QQ分享
    ============================================================================================= */

    /**
     * 分享到QQ
     */
    public final void shareToQQ(final ShareStatistics shareStatistics) {

        final ShareErrorCallback failureHandler = new ShareFailureHandler(this);

        if (DateUtils.isAppInstalled("com.tencent.mobileqq")) {
            this.qqShareHolder = new QqShareHolder(this.activity);

            String text = shareContent;
            if (KtvHelper.hasLength(qqText)) {
                text = qqText;
            }
            final QqShareHolder shareHolder = this.qqShareHolder;
            final String title = this.shareTitle;
            final String imgUrl = this.imageUrl;
            final String summary = text;
            final String targetUrl = this.targetUrl;

            // Without a title nothing is shared and only a log line is written, but the statistics
            // below are still posted.
            if (title == null) {
                Log.e("", "shareToQQ ERROR : no title");
            } else {
                Bundle params = new Bundle();
                params.putString("title", title);
                params.putString("imageUrl", imgUrl);
                params.putString("targetUrl", targetUrl);
                params.putString("summary", summary);
                params.putString("site", null);
                params.putString("appName", null);

                // A Tencent instance is created from the application context on each call, and the
                // share is started only if creation returns non-null.
                shareHolder.tencent = Tencent.createInstance(ShareConfig.QQ_APP_ID, shareHolder.context.getApplicationContext());

                if (shareHolder.tencent != null) {
                    shareHolder.tencent.shareToQQ((Activity) shareHolder.context, params, new QqShareListener(shareHolder, "share_to_qq"));
                }

                // The failure listener is attached after shareToQQ has been called.
                shareHolder.listener = failureHandler;
            }

            if (shareStatistics != null) {
                shareStatistics.channel = ShareStatistics.EShareChannel.QQ;
                KtvApplication.getInstance().eventBus.post(shareStatistics);
            }
        } else {
            FaceUtils.showToastResource(R.string.qq_not_installed_tip);
        }
    }

    /* =============================================================================================
    新浪微博分享
    ============================================================================================= */

    /**
     * 分享到微博页面
     */
    public final void shareToWeibo(final ShareStatistics shareStatistics) {

        final ShareDoneCallback callback = new ShareDoneHandler(this);

        this.shareToSinaWeibo(callback, shareStatistics);
    }

    /**
     * 分享到新浪微博
     */
    public final void shareToSinaWeibo(final ShareDoneCallback callback, final ShareStatistics shareStatistics) {
        this.sinaInvoker = new ShareToSinaWeiboInvoker(this.activity, callback);

        String weiboText = shareContent;
        // After setShareData, weiboText holds the joined content and URL, so the fallback to
        // shareContent only applies when weiboText was emptied afterwards.
        if (KtvHelper.hasLength(this.weiboText)) {
            weiboText = this.weiboText;
        }

        final ShareToSinaWeiboInvoker sina = this.sinaInvoker;
        String weiboContent = weiboText;
        final Bitmap weiboImage = this.shareImage;

        WeiboMultiMessage weibomessage = new WeiboMultiMessage();

        TextObject textObject = new TextObject();
        textObject.text = weiboContent;
        weibomessage.textObject = textObject;

        ImageObject imageObject = new ImageObject();
        // The image may be null when no usable bitmap was set, and it is passed on as is.
        imageObject.setImageObject(weiboImage);
        weibomessage.imageObject = imageObject;

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // The current time in milliseconds serves as the transaction id.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weibomessage;

        AuthInfo authInfo = new AuthInfo(sina.activity, ShareConfig.SINA_APP_KEY, ShareConfig.SINA_REDIRECT_URL, ShareConfig.SINA_SCOPE);
        Oauth2AccessToken token = KtvHelper.loadWeiboToken(sina.activity);
        // An empty token is passed when none is cached.
        String weiboToken = token != null ? token.getToken() : "";

        KtvHelper.getWeiboApi().sendRequest(sina.activity, request,
                authInfo, weiboToken, new WeiboAuthCallback(sina));

        // Each call registers a new receiver for the four sina_res actions on the invoker's
        // activity and replaces the stored resReceiver reference.
        sina.resReceiver = new ShareToSinaWeiboInvoker.SinaResReceiver(sina);
        IntentFilter filter = new IntentFilter();
        filter.addAction("sina_res_ok");
        filter.addAction("sina_res_cancel");
        filter.addAction("sina_res_fail");
        filter.addAction("sina_res_unknow");
        sina.activity.registerReceiver(sina.resReceiver, filter);

        if (shareStatistics != null) {
            shareStatistics.channel = ShareStatistics.EShareChannel.SINA_WEIBO;
            KtvApplication.getInstance().eventBus.post(shareStatistics);
        }
    }

}
