/*
 * Gives the invite-code request callback access to its InviteCodeActivity.
 */
package unnamed;

import com.iflytek.xmmusic.invitecode.InviteCodeActivity;

public final class InviteCodeHolder {
	public InviteCodeHolder(InviteCodeActivity activity) {
		this.activity = activity;
	}

	InviteCodeActivity activity;
}
