package unnamed;

import com.torbevo.kalaok.entitys.UserInfo;

import java.util.List;

/**
 * Hears the stages of loading the signed-in user's online photos.
 */
public interface OnlinePhotoLoaderContract {
	void onLoadStart();

	void onLoadFinish(List<OnlinePhotoItem> items, UserInfo user);

	void onLoadFailed();
}
