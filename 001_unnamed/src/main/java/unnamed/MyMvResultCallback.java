/*
 * Forwards the MV detail response to the my-MV playback activity: the result is cast to
 * WorksDetailData for onDetailLoaded, and errors go to onLoadError.
 */
package unnamed;

import com.iflytek.mycover.playback.MyMvPlaybackActivity;
import com.iflytek.mycover.playback.WorksDetailData;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class MyMvResultCallback implements ResponseCallback {

	private MyMvPlaybackActivity activity;
	
	public MyMvResultCallback(MyMvPlaybackActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(Object result, BaseResultJson responseJson) {
		WorksDetailData data=(WorksDetailData)result;
		activity.onDetailLoaded(data);
	}

	@Override
	public boolean isAlive() {
		// Returns the activity's finishing state.
		return activity.isFinishing();
	}

	@Override
	public void onError(BaseResultJson responseJson) {
		activity.onLoadError(responseJson);
	}

}
