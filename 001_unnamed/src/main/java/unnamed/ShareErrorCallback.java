/*
 * Failure hook that QqShareListener calls when a QQ or Qzone share fails.
 */
package unnamed;

/**
 * QQ分享错误回调接口
 */
public interface ShareErrorCallback {

	void onShareFailed();

}
