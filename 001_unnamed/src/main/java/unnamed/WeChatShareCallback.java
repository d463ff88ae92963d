package unnamed;

/**
 * 微信聊天分享回调
 */
final class WeChatShareCallback implements ShareCallback2 {
    WeChatShareCallback(final ShareHelper2 shareInternal) {

    }

    @Override
    public void onShareResult(int code) {
    }
}
