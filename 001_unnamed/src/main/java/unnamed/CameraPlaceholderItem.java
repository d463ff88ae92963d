/*
 * Entry put first in the recent-photos album as the camera slot; both accessors return the same
 * drawable URI.
 */
package unnamed;

/**
 * 作为拍照placeholder
 * @see RecentPhotoList
 */
final class CameraPlaceholderItem extends BaseItem {

	@Override
	public String getKind() {
		return "drawable://2130839031";
	}

	@Override
	public String getSubtitle() {
		return "drawable://2130839031";
	}

	CameraPlaceholderItem(RecentPhotoList recentPhotoList) {
	}

}
