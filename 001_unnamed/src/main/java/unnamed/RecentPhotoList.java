/*
 * Album loader that reads photos through MediaStoreLoader. Once albums arrive, it prepends a 最近照片
 * album holding every photo, with a camera placeholder first.
 */
package unnamed;

import java.util.List;

public final class RecentPhotoList extends BaseAlbumLoader {

	public RecentPhotoList() {
	}

	protected void onAlbumsLoaded(final List<PhotoAlbum> albums) {
		// 添加最近照片列表
		PhotoAlbum recentPhoto = new PhotoAlbum();
		recentPhoto.setName("最近照片");
		for (int i = 0; i < albums.size(); i++) {
			recentPhoto.getPhotos().addAll(albums.get(i).getPhotos());
		}

		// 添加拍照占位
		recentPhoto.getPhotos().add(0, new CameraPlaceholderItem(this));

		// Levels are numbered after the insert, so the placeholder gets 0 and the first real photo
		// gets 1.
		for (int i = 0; i < recentPhoto.getPhotos().size(); i++) {
			recentPhoto.getPhotos().get(i).setLevel(i);
		}

		recentPhoto.photoCount = recentPhoto.getPhotos().size();

		albums.add(0, recentPhoto);
	}

	@Override
	protected BaseAction createLoader() {
		return new MediaStoreLoader();
	}
}
