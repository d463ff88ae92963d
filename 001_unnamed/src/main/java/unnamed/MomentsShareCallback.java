package unnamed;

/**
 * 朋友圈分享回调
 */
final class MomentsShareCallback implements WeChatShareResultCallback {
    MomentsShareCallback(final ShareHelper2 shareInternal) {

    }

    @Override
    public void onShareResult(int code) {
    }
}
