/*
 * Backs a grid with the panel's selected list of face file names, one cell per entry. Each cell
 * gets its drawable from the panel's shared cache, loading it and filling the cache on first use,
 * and shows it as a bitmap.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

final class ImageGridAdapter extends BaseAdapter {
	/**
	 * Holds the image of the cell being bound and is reassigned on every getView call.
	 */
	private ImageView currentImage;
	private FaceGridPanel owner;

	ImageGridAdapter(FaceGridPanel owner) {
		this.owner = owner;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = owner.inflater.inflate(R.layout.grid_image_item, null);
			currentImage = (ImageView) convertView.findViewById(R.id.image);
			convertView.setTag(currentImage);
		} else {
			currentImage = (ImageView) convertView.getTag();
		}
		String image_item_file = (String) getItem(position);

		Drawable drawable = owner.drawables.get(image_item_file);
		// Only successful loads are cached, so a file that fails to load is tried again each time
		// its cell is bound.
		if (drawable == null) {
			drawable = DateUtils.loadFaceDrawable(owner.context, image_item_file);
			if (drawable != null) {
				owner.drawables.put(image_item_file, drawable);
			}
		}

		// With no usable bitmap, a recycled cell is cleared instead of keeping the image it showed before.
		if (drawable != null && DateUtils.drawableToBitmap(drawable) != null && !DateUtils.drawableToBitmap(drawable).isRecycled()) {
			currentImage.setImageBitmap(DateUtils.drawableToBitmap(drawable));
		} else {
			currentImage.setImageDrawable(null);
		}
		return convertView;
	}

	public final long getItemId(int position) {
		return position;
	}

	public final Object getItem(int position) {
		// Positions index the panel's selected list directly, and item ids equal positions.
		return owner.selected.get(position);
	}

	public final int getCount() {
		return owner.selected.size();
	}
}
