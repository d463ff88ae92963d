/*
 * Request that sends an invite key with this device's id and turns the reply body into a UserInfo.
 */
package unnamed;

import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.UserInfo;

final class CheckInviteKeyRequest extends ApiRequest<UserInfo> {
	CheckInviteKeyRequest(CheckInviteKeyFactory pFactory, String pPath) {
		super(pPath);
		factory = pFactory;
	}

	private CheckInviteKeyFactory factory;

	@Override
	protected void fillParams(SignedRequest pRequest) {
		pRequest.putString("inviteKey", factory.inviteKey);
		// The device id is sent along with the key on every check.
		pRequest.putString("uniqueID", KtvHelper.buildDeviceId());
	};

	@Override
	protected boolean shouldShowError() {
		// Returning false keeps the request from showing errors itself; InviteCodeCheckCallback
		// shows them in a dialog instead.
		return false;
	}

	@Override
	protected UserInfo parseResult(BaseResultJson pResult, boolean pIsPrepared, UserInfo pModule) {
		UserInfo info = FastJson.parseObject(pResult.body, UserInfo.class);
		return info;
	}
}
