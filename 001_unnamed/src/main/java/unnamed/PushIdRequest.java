/*
 * Sends an API request carrying pushId as an integer parameter. parseResult returns null, so
 * callers get no parsed result.
 */
package unnamed;

import com.iflytek.baidu.push.MyPushMessageReceiver;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class PushIdRequest extends ApiRequest {
	private int pushId;

	@Override
	protected final Object parseResult(BaseResultJson result,
			boolean fromCache, Object owner) {
		return null;
	}

	public PushIdRequest(MyPushMessageReceiver owner, String path, int pushId) {
		super(path);
		this.pushId = pushId;
	}

	@Override
	protected final void fillParams(SignedRequest parameter) {
		parameter.putInt("pushId", this.pushId);
	}
}
