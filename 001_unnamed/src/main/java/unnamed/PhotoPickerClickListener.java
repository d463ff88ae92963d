package unnamed;

import com.iflytek.utils.EditUserPhotoUtils;
import com.iflytek.view.photo.AbsDisplayPhotoBrowserView;
import com.iflytek.xmmusic.ui.selectphoto.XMSelectPhotoActivity;

import java.util.List;

/**
 * 点击照片之后的回调
 */
public final class PhotoPickerClickListener implements OnPhotoClickListener {
	private XMSelectPhotoActivity activity;

	public PhotoPickerClickListener(XMSelectPhotoActivity photoActivity) {
		this.activity = photoActivity;
	}

	@Override
	public void onPhotoClick(AbsDisplayPhotoBrowserView browserView, int position,
			List items, PayParam clickedItem) {
		// The cast needs every clicked item to be a BaseItem; any other PayParam throws
		// ClassCastException here.
		BaseItem photo = (BaseItem) clickedItem;

		if (photo.getSubtitle().startsWith("drawable://")) {
			EditUserPhotoUtils.takePhoto(activity);
		} else {
			// Without a jump listener, taps on ordinary photos do nothing.
			if (XMSelectPhotoActivity.getJumpListener(activity) != null) {
				XMSelectPhotoActivity.getJumpListener(activity).onClickPhoto(
						activity, photo.getSubtitle());
			}
		}
	}


}
