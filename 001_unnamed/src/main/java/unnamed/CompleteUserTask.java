/*
 * API task that sends birthday, sex, sign and username from the request's UserInfo. When the
 * response code is 100, it copies those four fields into UserSession.currentUser and saves that
 * user through PreferencesCache.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class CompleteUserTask extends ApiRequest {
    private CompleteProfileRequest request;

    CompleteUserTask(CompleteProfileRequest request, String completeUser) {
        super(completeUser);
        this.request = request;
    }

	@Override
	protected void fillParams(SignedRequest sign) {
		sign.putLong("birthday", request.user.birthday);
		sign.putInt("sex", request.user.sex);
		sign.putString("sign", request.user.sign);
		sign.putString("username", request.user.username);
	}

	@Override
	protected Object parseResult(BaseResultJson info, boolean isCache, Object cacheData) {
		
        return updateLocalUser(info);
	}
	private BaseResultJson updateLocalUser(BaseResultJson info) {
		// Only code 100 updates the local user. With any other code the session stays as it was,
		// but info is still returned to the caller.
		if (info.code == 100) {
            UserSession.currentUser.birthday = this.request.user.birthday;
            UserSession.currentUser.sex = this.request.user.sex;
            UserSession.currentUser.sign = this.request.user.sign;
            UserSession.currentUser.username = this.request.user.username;
            PreferencesCache.getInstance().saveObject(UserSession.currentUser);
        }
		return info;
	}
}
