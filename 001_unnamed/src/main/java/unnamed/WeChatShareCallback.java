/*
 * Result callback for WeChat chat shares; the result code is ignored.
 */
package unnamed;

/**
 * 微信聊天分享回调
 */
final class WeChatShareCallback implements WeChatShareResultCallback {
    WeChatShareCallback(final SocialShareHelper shareInternal) {

    }

    @Override
    public void onShareResult(int code) {
    }
}
