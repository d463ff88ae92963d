/*
 * Handles a click on an album in the album browser. It makes that album the shared current album,
 * reopens the photo selection screen for it, and then closes the album screen.
 */
package unnamed;

import com.iflytek.view.photo.AbsDisplayPhotoBrowserView;
import com.iflytek.xmmusic.ui.selectphoto.XMSelectAlbumActivity;
import com.iflytek.xmmusic.ui.selectphoto.XMSelectPhotoActivity;

import java.util.List;

/**
 * <p/>
 * 选择相册专辑 listener
 * 
 */
public final class AlbumSelectListener implements OnPhotoClickListener {
	private XMSelectAlbumActivity activity;

	public AlbumSelectListener(XMSelectAlbumActivity albumActivity) {
		this.activity = albumActivity;
	}

	@Override
	public void onPhotoClick(AbsDisplayPhotoBrowserView browserView, int position,
			List items, PayParam clickedItem) {
		BaseMediaItem photo = (BaseMediaItem) clickedItem;
		// Closes any photo selection screen already on the activity stack before a fresh one is
		// started below.
		ActivityStack.getInstance().finishActivity(
				XMSelectPhotoActivity.class.getName());
		// Precondition: the clicked item must be a PhotoAlbum, or this cast fails.
		SelectionManager.getInstance().currentAlbum = (PhotoAlbum) photo;
		XMSelectPhotoActivity.start(this.activity, photo.getName(),
				XMSelectAlbumActivity.getJumpListener(this.activity),
				photo.getName());
		this.activity.finish();
	}
}
