/*
 * Connects photo list events to the photo selection screen's browser. A refresh reloads albums
 * through a new RecentPhotoList, and a list change installs the given action listener on the
 * browser.
 */
package unnamed;

import com.iflytek.xmmusic.ui.selectphoto.XMSelectPhotoActivity;

/**
 * 刷新图片列表回调
 * 
 */
public final class PhotoPickerListCallback implements PhotoListListener {
	private XMSelectPhotoActivity activity;

	public PhotoPickerListCallback(XMSelectPhotoActivity selectPhotoActivity) {
		this.activity = selectPhotoActivity;
	}

	@Override
	public void onRefreshRequested() {
		XMSelectPhotoActivity.getPhotoBrowser(activity).loadAlbums(new RecentPhotoList());// 重新加载图片列表
	}

	@Override
	public void onPhotoListChanged(ActionListener listener) {
		XMSelectPhotoActivity.getPhotoBrowser(activity).setActionListener(listener);
	}

}
