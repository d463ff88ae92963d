/*
 * Adapts KtvPhotoActivity's photo list to a grid. Count, items and views all read the activity's
 * list through getPhotoList, so changes to that list show once the adapter is notified. Each new
 * cell inflates activity_photo_grid_item and keeps its ImageView in the view tag. The photo's pic
 * URL goes to ImageLoaderHelper with default_photo as placeholder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.iflytek.xmmusic.activitys.KtvPhotoActivity;
import com.torbevo.kalaok.entitys.PhotoInfo;

/*
 * 相册图片
 */

public final class PhotoGridAdapter extends BaseAdapter {

	public PhotoGridAdapter(KtvPhotoActivity activity) {
		this.activity = activity;
	}

	/**
	 * Shared across calls; it only holds the ImageView of the cell being bound in the current
	 * getView.
	 */
	private ImageView	imageView	= null;

	/**
	 * 获取视图 (每个图片)
	 */
	@Override
	public final View getView(int index, View convertView,
			ViewGroup viewgroup) {
		if (null == convertView) {
			LayoutInflater inflater = activity.getLayoutInflater();
			convertView = inflater.inflate(R.layout.activity_photo_grid_item,
					null);

			imageView = (ImageView) convertView.findViewById(R.id.image);
			// Storing the ImageView as the tag lets a recycled convertView skip findViewById.
			convertView.setTag(imageView);
		} else {
			imageView = (ImageView) convertView.getTag();
		}

		/* 图片下载 */
		ImageLoaderHelper.getInstance().displayImage(
				KtvPhotoActivity.getPhotoList(activity).get(index).pic,
				imageView,
				R.drawable.default_photo);
		return convertView;
	}

	/**
	 * 获取总的相册图片数
	 */
	@Override
	public final int getCount() {
		return KtvPhotoActivity.getPhotoList(activity).size();
	}

	@Override
	public final Object getItem(int pos) {
		return KtvPhotoActivity.getPhotoList(activity).get(pos);
	}

	@Override
	public final long getItemId(int index) {
		// The position doubles as the id, so an id follows the position, not the photo, when the
		// list changes.
		return index;
	}

	private KtvPhotoActivity activity;

}
