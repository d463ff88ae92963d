package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.iflytek.browser.photobrowser.IPhotoInfoListener;

/**
 * One cell of the MV photo preview grid: the thumbnail of a picked photo. Tapping a cell crops the
 * photo into its target file.
 */
public final class PhotoListItem extends BaseListItem<ImageView> {

	/**
	 * A picked photo and the file its crop is written to.
	 */
	public static final class Photo {
		public IPhotoInfoListener image;
		public String target;
	}

	public Photo photo;

	public PhotoListItem(Context context, Photo photo) {
		super(context);
		this.photo = photo;
	}

	@Override
	public final View createView(Context context, ViewGroup viewGroup) {
		ImageView imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// Cells are square: two columns share the grid width.
		int size = KtvHelper.percentOfScreenWidth(0.5);
		imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
		return imageView;
	}

	@Override
	public final ImageView createHolder(View convertView) {
		return (ImageView) convertView;
	}

	@Override
	public final void bindView(View convertView, ImageView holder, int position, ViewGroup viewGroup) {
		ImageLoaderHelper.getInstance().displayImage("file://" + photo.image.getPhotoUri(), holder);
	}
}
