package unnamed;

/**
 * App ids and keys of the WeChat, QQ and Weibo SDKs, set once by the application at start.
 */
public final class ShareConfig {
	/** WeChat app id; weixinAppId, WX_APP_ID and WEIXIN_APP_ID all hold it. */
	public static String appId;
	public static String appSecret;
	public static String weixinAppId;
	public static String WX_APP_ID;
	public static String WEIXIN_APP_ID;

	public static String QQ_APP_ID;

	/** Weibo app key; SINA_APP_KEY holds the same value. */
	public static String WEIBO_APP_KEY;
	public static String SINA_APP_KEY;
	public static String SINA_REDIRECT_URL;
	public static String SINA_SCOPE;

	private ShareConfig() {
	}

	public static void initWeChat(String wechatAppId, String wechatAppSecret) {
		appId = wechatAppId;
		appSecret = wechatAppSecret;
		weixinAppId = wechatAppId;
		WX_APP_ID = wechatAppId;
		WEIXIN_APP_ID = wechatAppId;
	}

	public static void initQq(String qqAppId) {
		QQ_APP_ID = qqAppId;
	}

	public static void initWeibo(String appKey, String appSecret, String redirectUrl, String scope) {
		WEIBO_APP_KEY = appKey;
		SINA_APP_KEY = appKey;
		SINA_REDIRECT_URL = redirectUrl;
		SINA_SCOPE = scope;
	}
}
