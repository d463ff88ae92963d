/*
 * Builds the invite-key request as an InviteKeyTask bound to the getRoomInvitekey API name.
 */
package unnamed;

import com.iflytek.req.factory.bean.InviteKeyBean;

//邀请好友的消息
public final class InviteKeyRequestFactory implements RequestFactory<InviteKeyBean> {
	@Override
	public final ApiRequest<InviteKeyBean> ensureParams() {
		return new InviteKeyTask(this, "getRoomInvitekey");
	}
}
