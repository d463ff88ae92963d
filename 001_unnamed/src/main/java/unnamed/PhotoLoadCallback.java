package unnamed;

import com.iflytek.xmmusic.ui.selectphoto.XMSelectPhotoActivity;

import java.util.List;

/**
 * 获取到数据之后回调 ListResultListener
 */
public final class PhotoLoadCallback implements ListResultListener {

	private XMSelectPhotoActivity activity;

	public PhotoLoadCallback(XMSelectPhotoActivity paramXMSelectPhotoActivity) {
		this.activity = paramXMSelectPhotoActivity;
	}

	@Override
	public void onDataLoaded(List<PhotoAlbum> arg0) {
		if (arg0 != null) {
			// Only the first album is checked, because RecentPhotoList puts the combined album
			// there.
			if (arg0.get(0).getPhotos() == null
					|| arg0.get(0).getPhotos().size() == 0) {
				XMSelectPhotoActivity.showEmptyHint(activity);
			}
			SelectionManager.getInstance().restoreSelection(arg0);
		}
		// Progress is hidden even when the list is null.
		activity.dismissProgress();
	}

	@Override
	public void onRefresh() {
		activity.showProgressById(R.string.progress_init_data);
	}

}
