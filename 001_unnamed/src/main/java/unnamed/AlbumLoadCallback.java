/*
 * Ties the album list loading to the album selection screen: a refresh shows the init-data
 * progress indicator, and a finished load hides it without using the loaded albums.
 */
package unnamed;

import com.iflytek.xmmusic.ui.selectphoto.XMSelectAlbumActivity;

import java.util.List;

/**
 *相册列表数据加载回调
 */
public final class AlbumLoadCallback implements ListResultListener {

	private XMSelectAlbumActivity activity;

	public AlbumLoadCallback(XMSelectAlbumActivity xmSelectAlbumActivity) {
		this.activity = xmSelectAlbumActivity;
	}

	@Override
	public void onDataLoaded(List<PhotoAlbum> albums) {
		activity.dismissProgress();
	}

	@Override
	public void onRefresh() {
		activity.showProgressById(R.string.progress_init_data);
	}

}
