/*
 * Drives loading on the album list screen. onLoadStart shows a wait dialog, created on first use.
 * onLoadFinish stores the albums on the activity, dismisses the dialog, and fills the adapter with
 * one entry per album plus a combined entry placed first.
 */
package unnamed;

import com.iflytek.browser.photobrowser.IPhotoInfoListener;
import com.iflytek.browser.photobrowser.album.Album;
import com.iflytek.browser.photobrowser.album.AlbumBrowserActivity;

import java.util.ArrayList;
import java.util.List;

public final class LoadCallback implements PhotoLoaderCallback {
	private AlbumBrowserActivity activity;

	public LoadCallback(AlbumBrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLoadStart() {
		if (AlbumBrowserActivity.getLoadingDialog(this.activity) == null) {
			AlbumBrowserActivity.setLoadingDialog(this.activity,
					new LoadingDialog(this.activity));
		}
		AlbumBrowserActivity.getLoadingDialog(this.activity).setMessage(
				this.activity.getString(R.string.plz_wait_dialog_tips));
		AlbumBrowserActivity.getLoadingDialog(this.activity).show();
	}

	@Override
	public final void onLoadFinish(List albums) {
		AlbumBrowserActivity.setAlbums(this.activity, albums);
		// onLoadStart must have run before this, since the dialog is only created there.
		AlbumBrowserActivity.getLoadingDialog(this.activity).dismiss();
		if (albums != null) {
			List<AlbumAdapter> adapterList = new ArrayList<AlbumAdapter>();
			List<IPhotoInfoListener> photos = new ArrayList<IPhotoInfoListener>();
			for (int i = 0; i < albums.size(); i++) {
				adapterList.add(new AlbumAdapter((Album) albums.get(i)));
				photos.addAll(((Album) albums.get(i)).getLabelImgList());
			}
			// Extra "recent photos" album holding every photo, shown first
			Album album = new Album();
			// The count is the size of all album photo lists added together; for example, albums
			// of 3 and 4 photos give 7.
			album.setAlbumCount(photos.size());
			album.setAlbumTitle("\u6700\u8fd1\u7167\u7247");

			album.setLabelImgList(photos);
			adapterList.add(0, new AlbumAdapter(album));

			// Inserting at index 0 in both the activity's album list and the adapter list keeps
			// their positions aligned, with the combined album first.
			AlbumBrowserActivity.getAlbums(this.activity).add(0, album);

			AlbumBrowserActivity.getAdapter(this.activity).setData(adapterList);
		}
	}
}
