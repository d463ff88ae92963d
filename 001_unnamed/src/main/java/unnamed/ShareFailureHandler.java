/*
 * Failure callback for QQ shares; it shows a hard-coded message rather than a string resource.
 */
package unnamed;

/**
 * 分享到QQ失败处理
 */
final class ShareFailureHandler implements ShareErrorCallback {
    ShareFailureHandler(final SocialShareHelper shareInternal) {

    }

    @Override
    public final void onShareFailed() {
        FaceUtils.showToast("分享失败");
    }
}
