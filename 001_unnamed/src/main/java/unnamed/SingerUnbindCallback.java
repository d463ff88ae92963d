/*
 * Handles the reply to leaving a room. Code 100 clears the saved room and the last number and
 * reports success; any other code reports failure. Both report NO as the marker.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.torbevo.kalaok.entitys.BaseResultJson;

public final class SingerUnbindCallback implements HttpResultCallback {
	private ResultCallback callback;
	private boolean silent;
	private Context context;

	public SingerUnbindCallback(ResultCallback c, boolean b, Context ctx){
		callback = c;
		silent = b;
		context = ctx;
	}

	@Override
	public final void onResult(BaseResultJson json, boolean valid,
			Object holder) {
		if (json.code == 100) {
			// 退出成功
			UserSession.clearRoom();
			KtvHelper.clearLastComeInNumber();
			if (callback != null) {
				callback.onResult("NO", true);
			}
		} else {
			if (callback != null) {
				callback.onResult("NO", false);
			}
		}
	}

	@Override
	public final boolean isSuccess(BaseResultJson json) {
		return false;
	}

	@Override
	public final boolean isCancelled() {
		// The ternary binds looser than &&, so the request counts as cancelled only when it is not
		// silent, the context is an Activity, and that Activity is finishing.
		return !silent
				&& context instanceof Activity ? ((Activity) context)
						.isFinishing() : false;
	}
}
