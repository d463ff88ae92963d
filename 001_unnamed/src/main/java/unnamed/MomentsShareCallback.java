package unnamed;

/**
 * 朋友圈分享回调
 */
final class MomentsShareCallback implements ShareCallback2 {
    MomentsShareCallback(final ShareHelper2 shareInternal) {

    }

    @Override
    public void onShareResult(int code) {
    }
}
