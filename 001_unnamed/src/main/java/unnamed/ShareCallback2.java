package unnamed;

/**
 * Result of a WeChat share, kept by WeChatShareHelper while it waits for the result broadcast.
 */
interface ShareCallback2 {
}
