package unnamed;

/**
 * Result of a WeChat share, kept by WeChatShareHelper while it waits for the result broadcast.
 */
public interface WeChatShareResultCallback {
    /** 0 = success, -1 = cancelled, -2 = denied or failed. */
    void onShareResult(int code);
}
