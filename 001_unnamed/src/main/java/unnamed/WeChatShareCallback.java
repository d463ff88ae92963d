package unnamed;

/**
 * 微信聊天分享回调
 */
final class WeChatShareCallback implements WeChatShareResultCallback {
    WeChatShareCallback(final ShareHelper2 shareInternal) {

    }

    @Override
    public void onShareResult(int code) {
    }
}
