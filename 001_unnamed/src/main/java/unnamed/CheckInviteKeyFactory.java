/*
 * Holds an invite key and builds the request that checks it against the checkInviteKey path,
 * yielding a UserInfo.
 */
package unnamed;

import com.torbevo.kalaok.entitys.UserInfo;

public final class CheckInviteKeyFactory implements RequestFactory<UserInfo> {
	public CheckInviteKeyFactory(String inviteKey) {
		this.inviteKey = inviteKey;
	}

	String inviteKey;

	@Override
	public ApiRequest<UserInfo> ensureParams() {
		return new CheckInviteKeyRequest(this, "checkInviteKey");
	}

}
