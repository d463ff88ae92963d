/*
 * Auth state listener for a WeChatLogin task. Only the need-bind state acts: it asks
 * WeixinLoginDialog to fetch the Weixin user info through that task. Failure, denial and cancel do
 * nothing.
 */
package unnamed;

final class TaskCallbackAdapter implements AuthStateListener {
    private WeixinLoginDialog owner;
    private WeChatLogin task;

    TaskCallbackAdapter(WeixinLoginDialog owner, WeChatLogin task) {
        this.owner = owner;
        this.task = task;
    }
	@Override
	public void onNeedBind() {
		WeixinLoginDialog.requestWeixinUserInfo(owner, task);
	}

	@Override
	public void onFailed() {
	}

	@Override
	public void onDenied() {
	}

	@Override
	public void onCancel() {
	}

}
