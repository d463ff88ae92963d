/*
 * API request that sends the owning item's song id as sid and returns the response wrapper
 * unchanged as its result.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class DeleteHistoryRequest extends ApiRequest {
	
	private DeleteHistoryItem owner;

	DeleteHistoryRequest(DeleteHistoryItem owner, String apiName) {
		super(apiName);
		this.owner = owner;
	}

	@Override
	protected Object parseResult(BaseResultJson body, boolean isCache, Object param) {
		return body;
	}

	@Override
	protected void fillParams(SignedRequest sign) {
		sign.putString("sid", owner.info.sid);
	}

}
