/*
 * Reacts to photo album loading on the photo selection screen. A refresh shows progress. A
 * finished load shows an empty hint when the first album has no photos, restores the shared
 * selection and hides progress.
 */
package unnamed;

import com.iflytek.xmmusic.ui.selectphoto.XMSelectPhotoActivity;

import java.util.List;

/**
 * 获取到数据之后回调 ListResultListener
 */
public final class PhotoLoadCallback implements ListResultListener {

	private XMSelectPhotoActivity activity;

	public PhotoLoadCallback(XMSelectPhotoActivity selectPhotoActivity) {
		this.activity = selectPhotoActivity;
	}

	@Override
	public void onDataLoaded(List<PhotoAlbum> albums) {
		if (albums != null) {
			if (albums.get(0).getPhotos() == null
					|| albums.get(0).getPhotos().size() == 0) {
				XMSelectPhotoActivity.showEmptyHint(activity);
			}
			SelectionManager.getInstance().restoreSelection(albums);
		}
		activity.dismissProgress();
	}

	@Override
	public void onRefresh() {
		activity.showProgressById(R.string.progress_init_data);
	}

}
