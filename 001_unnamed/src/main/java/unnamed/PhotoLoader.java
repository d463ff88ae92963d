package unnamed;

import android.app.Activity;

import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.PhotoInfo;
import com.torbevo.kalaok.entitys.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the signed-in user's photos from the server. The given list is refilled with them, and the
 * callback hears start, finish and failure.
 */
public final class PhotoLoader implements ResponseCallback<UserInfo> {
	private Activity activity;
	private List<PhotoInfo> photos;
	private OnlinePhotoLoaderContract callback;

	public PhotoLoader(Activity activity, List<PhotoInfo> photos) {
		this.activity = activity;
		this.photos = photos;
	}

	/**
	 * Setting the callback starts the load.
	 */
	public final void setCallback(OnlinePhotoLoaderContract callback) {
		this.callback = callback;
		callback.onLoadStart();
		new UserDetailRequest(UserSession.currentUser.uid).ensureParams().executeAsync(this);
	}

	@Override
	public final void onSuccess(UserInfo user, BaseResultJson resultJson) {
		if (user == null) {
			callback.onLoadFailed();
			return;
		}
		photos.clear();
		List<OnlinePhotoItem> items = new ArrayList<OnlinePhotoItem>();
		if (user.photos != null) {
			for (PhotoInfo photo : user.photos) {
				photos.add(photo);
				items.add(new OnlinePhotoItem(activity, photo));
			}
		}
		callback.onLoadFinish(items, user);
	}

	@Override
	public final void onError(BaseResultJson resultJson) {
		callback.onLoadFailed();
	}

	@Override
	public final boolean isAlive() {
		return activity.isFinishing();
	}
}
