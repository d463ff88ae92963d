package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.iflytek.xmmusic.activitys.UserPhotoActivity;
import com.torbevo.kalaok.entitys.PhotoInfo;

/**
 * One page of the photo viewer: a full-size picture of one photo.
 */
public final class PhotoItem {
	private UserPhotoActivity activity;
	public PhotoInfo photoInfo;
	/** The page view made by the last createView call. */
	public View view;

	public PhotoItem(UserPhotoActivity activity) {
		this.activity = activity;
	}

	/**
	 * Makes the page view; the big picture is shown when the photo has one, else the normal one.
	 */
	public final View createView(View container, int position) {
		ImageView imageView = new ImageView(activity);
		imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		String uri = KtvHelper.isNullOrEmpty(photoInfo.bigPic) ? photoInfo.pic : photoInfo.bigPic;
		ImageLoaderHelper.getInstance().displayImage(uri, imageView);
		view = imageView;
		return view;
	}
}
