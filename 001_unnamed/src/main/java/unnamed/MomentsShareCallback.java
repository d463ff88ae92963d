/*
 * Result callback for moments shares; it ignores the result code and does nothing.
 */
package unnamed;

/**
 * 朋友圈分享回调
 */
final class MomentsShareCallback implements WeChatShareResultCallback {
    MomentsShareCallback(final SocialShareHelper shareInternal) {

    }

    @Override
    public void onShareResult(int code) {
    }
}
