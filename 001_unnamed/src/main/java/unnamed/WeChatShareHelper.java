/*
 * Shares a web page to WeChat. shareWebpage checks that the app is installed and that its support
 * level is high enough for the chosen scene. It then builds a webpage message with a title, a
 * description and a 150x150 thumbnail, and sends it to the chat session or, for scene 2, the
 * timeline. Finally it registers a WeChatShareReceiver for four result broadcasts; that receiver
 * reads this helper's callback and receiver fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信分享帮助类
 */
public final class WeChatShareHelper {
	/**
	 * Set on each shareWebpage call and read by the receiver.
	 */
	WeChatShareResultCallback callback;

	/**
	 * Registered after each send; the receiver unregisters it when a broadcast arrives.
	 */
	WeChatShareReceiver receiver;

	private Context context;

	public WeChatShareHelper(final Context context) {
		this.context = context;
	}

	// 根据屏幕高度确定标题的最大长度
	private int getMaxTitleLength() {
		// Heights map as: up to 320 gives 50, up to 480 gives 70, below 1184 gives 80, and 1184 or
		// more gives 140; for example, 800 gives 80. The context must be an Activity or the cast
		// fails.
		int maxLength = 70;

		int screenHeight = ((Activity) this.context).getWindowManager().getDefaultDisplay().getHeight();
		if (screenHeight <= 320) {
			maxLength = 50;
		} else if (screenHeight > 320 && screenHeight <= 480) {
			maxLength = 70;
		} else if (screenHeight > 480 && screenHeight < 1184) {
			maxLength = 80;
		} else if (screenHeight >= 1184) {
			maxLength = 140;
		}

		return maxLength;
	}


	public final void shareWebpage(String title, String description, String url, Bitmap bmp, int scene, WeChatShareResultCallback callback) {
		this.callback = callback;

		IWXAPI api = WXAPIFactory.createWXAPI(this.context, ShareConfig.WX_APP_ID,
				true);
		api.registerApp(ShareConfig.WX_APP_ID);

		// A missing app or a support level below the scene's minimum sets api to null, which skips
		// the share; scene 2 needs the higher minimum.
		if (!api.isWXAppInstalled()) {
			api = null;
		} else if (scene == 2) {
			if (api.getWXAppSupportAPI() < 0x21020001) {
				api = null;
			}
		} else if (api.getWXAppSupportAPI() < 0x21010001) {
			api = null;
		}

		// A null or blank url also skips the whole share.
		if (api != null && url != null && url.trim().length() != 0) {
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = url;

			WXMediaMessage msg = new WXMediaMessage(webpage);
			// Below the higher support level, a blank title becomes empty and a long one is cut to
			// the screen limit plus "...". For example, a 100-character title on an 800-pixel
			// screen becomes 80 characters and three dots.
			if (api.getWXAppSupportAPI() < 0x21020001) {
				if (title == null || "".equals(title.trim())) {
					title = "";
				} else {
					int maxLength = this.getMaxTitleLength();
					if (title.length() > maxLength) {
						title = title.substring(0, maxLength) + "...";
					}
				}
				msg.title = title;
			} else {
				msg.title = title == null ? "" : title;
			}

			msg.description = description == null ? "" : description;
			if (bmp != null) {
				msg.thumbData = KtvHelper.bitmapToBytes(Bitmap.createScaledBitmap(
						bmp, 150, 150, true));
			}

			SendMessageToWX.Req req = new SendMessageToWX.Req();
			// The transaction tag joins a prefix and the current time so each request is distinct.
			req.transaction = "webpage" + System.currentTimeMillis();
			req.message = msg;
			req.scene = scene == 2 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
			api.sendReq(req);

			this.receiver = new WeChatShareReceiver(this);
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("wx_share_success");
			intentFilter.addAction("wx_res_cancel");
			intentFilter.addAction("wx_res_denied");
			intentFilter.addAction("wx_res_failed");
			// Registration happens only after sendReq, so nothing is registered when the share is
			// skipped.
			this.context.registerReceiver(receiver, intentFilter);
		}
	}

}
