/*
 * Single hook for reporting that a share action has finished.
 */
package unnamed;

/**
 * 分享动作完成后的回调。
 */
public interface ShareDoneCallback {

	void onShareDone();

}
