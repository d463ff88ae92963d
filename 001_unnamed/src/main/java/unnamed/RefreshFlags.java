/*
 * Shared static flags, false at start; the FaceUtils logout paths set both to true.
 */
package unnamed;

public final class RefreshFlags
{
	/**
	 * 刷新发现列表
	 */
	public static boolean refreshDiscoverList = false;

	/**
	 * 刷新歌房列表
	 */
	public static boolean refreshRoomList = false;
}
