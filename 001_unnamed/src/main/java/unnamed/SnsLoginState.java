package unnamed;

/**
 * Third-party sign-in state kept for the login screen: logouts still to be done and the last QQ
 * and Weibo uids.
 */
public final class SnsLoginState {
	public static boolean qqLogoutPending = false;

	public static boolean weiboLogoutPending = false;

	public static String qqUid = null;

	public static String sinaUid = null;

	private SnsLoginState() {
	}
}
