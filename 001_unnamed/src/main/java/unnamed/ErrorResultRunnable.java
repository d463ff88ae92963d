/*
 * BasePayFlow.onPayFailed posts this to the UI thread. It wraps the code and message with
 * buildResult and passes the result to the listener's onError, and does nothing when no listener
 * is set.
 */
package unnamed;

final class ErrorResultRunnable implements Runnable {
    private BasePayFlow owner;         // 宿主
    private int code;                  // 错误码
    private String message;            // 错误信息

    ErrorResultRunnable(BasePayFlow owner, int code, String message) {
        this.owner = owner;
        this.code = code;
        this.message = message;
    }

    @Override
    public final void run() {
        if (owner.listener != null) {
            owner.listener.onError(BasePayFlow.buildResult(code, message));
        }
    }

}
