/*
 * Outcomes of the WeChat authorization flow, reported by WxAuthReceiver and WxAuthCallback.
 */
package unnamed;

public interface AuthStateListener {
    /**
     * 失败
     */
    void onFailed();

    /**
     * 取消获取授权
     */
    void onCancel();

    /**
     * 用户拒绝授权
     */
    void onDenied();

    void onNeedBind();
}
