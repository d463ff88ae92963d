/*
 * Wraps one PhotoInfo as a grid cell. createView builds a center-cropped ImageView whose height is
 * KtvHelper.percentOfScreenWidth(0.3), createHolder reuses that view as its holder, and bindView
 * loads photo.pic into it through ImageLoaderHelper.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.torbevo.kalaok.entitys.PhotoInfo;

/**
 * One photo of the signed-in user as loaded by PhotoLoader; as a grid cell it shows the photo's
 * thumbnail.
 */
public final class OnlinePhotoItem extends BaseListItem<ImageView> {
	public PhotoInfo photo;

	public OnlinePhotoItem(Context context, PhotoInfo photo) {
		super(context);
		this.photo = photo;
	}

	@Override
	public final View createView(Context context, ViewGroup viewGroup) {
		ImageView imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				KtvHelper.percentOfScreenWidth(0.3)));
		return imageView;
	}

	@Override
	public final ImageView createHolder(View convertView) {
		// The cast works because createView returns the ImageView itself as the cell view, so the
		// view and its holder are one object.
		return (ImageView) convertView;
	}

	@Override
	public final void bindView(View convertView, ImageView holder, int position, ViewGroup viewGroup) {
		// The image comes from this item's stored photo; position is not used.
		ImageLoaderHelper.getInstance().displayImage(photo.pic, holder);
	}
}
