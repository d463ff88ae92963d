/*
 * Request that sends only the user name to the completeUser path.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class CompleteUserRequest extends ApiRequest<BaseResultJson> {
	CompleteUserRequest(CompleteUserFactory pFactory, String pPath) {
		super(pPath);
		factory = pFactory;
	}

	private CompleteUserFactory factory;

	@Override
	protected void fillParams(SignedRequest pRequest) {
		pRequest.putString("username", factory.username);
	};

	@Override
	protected BaseResultJson parseResult(BaseResultJson pResult, boolean pIsPrepared, BaseResultJson pModule) {
		// No body parsing is done; the caller receives the same BaseResultJson the server
		// returned.
		return pResult;
	}
}
