/*
 * Holds a chosen user name and builds the request that posts it to the completeUser path,
 * returning the raw result.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

public final class CompleteUserFactory implements RequestFactory<BaseResultJson> {
	public CompleteUserFactory(String username) {
		this.username = username;
	}

	String username;

	@Override
	public ApiRequest<BaseResultJson> ensureParams() {
		return new CompleteUserRequest(this, "completeUser");
	}

}
