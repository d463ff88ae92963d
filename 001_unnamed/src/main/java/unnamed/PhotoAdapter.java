/*
 * Grid adapter for photo selection. Each cell shows a photo loaded from its URI; in edit mode it
 * also shows a checkbox and gets a click listener that toggles the photo in the shared
 * SelectedPhotos. The photos list is package-visible: PhotoItemCheckListener reads it, and
 * OnlinePhotoLoadCallback replaces it and then calls notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.iflytek.browser.photobrowser.IPhotoInfoListener;
import com.iflytek.ui.control.SquareLayout;

import java.util.ArrayList;
import java.util.List;

public final class PhotoAdapter extends BaseAdapter {
	public boolean editMode = false;
	private Context context;
	/**
	 * The first constructor sets this to an empty list; the second constructor then replaces it
	 * with the caller's list.
	 */
	List<? extends IPhotoInfoListener> photos;
	/**
	 * Reassigned on every getView call to the holder of the cell being bound, so it carries no
	 * state between calls.
	 */
	private ViewHolder holder;

	@Override
	public final Object getItem(int position) {
		return this.getPhoto(position);
	}

	public PhotoAdapter(Context context) {
		this.context = context;
		BitmapFactory.decodeResource(this.context.getResources(),
				R.drawable.local_photo_equal_select);
		this.photos = new ArrayList<IPhotoInfoListener>();
	}

	public PhotoAdapter(Context context, List<IPhotoInfoListener> photos) {
		this(context);
		this.photos = photos;
	}

	@Override
	public final int getCount() {
		return this.photos.size();
	}

	public final IPhotoInfoListener getPhoto(int index) {
		return this.photos.get(index);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		String photoUri = this.photos.get(position).getPhotoUri();
		View view;
		// A new cell is inflated and its views are cached in the view's tag; a recycled cell
		// reuses the cached holder.
		if (convertView == null) {
			this.holder = new ViewHolder(this);
			view = LayoutInflater.from(this.context)
					.inflate(R.layout.local_photo_item_layout, null);
			this.holder.layout = ((SquareLayout) view
					.findViewById(R.id.photo_item_container));
			this.holder.image = ((ImageView) view
					.findViewById(R.id.choice_item_imageview));
			this.holder.checkBox = ((CheckBox) view
					.findViewById(R.id.photo_item_check));
			view.setTag(this.holder);
		} else {
			view = convertView;
			this.holder = ((ViewHolder) view.getTag());
		}
		if (this.editMode) {
			this.holder.checkBox.setVisibility(View.VISIBLE);
		} else {
			this.holder.checkBox.setVisibility(View.GONE);
		}

		if (this.editMode) {
			this.holder.layout
					.setOnClickListener(new PhotoItemCheckListener(this, position));
		}
		// The box is checked when a photo with the same URI is in SelectedPhotos, which keeps
		// recycled cells in step with the selection.
		this.holder.checkBox.setChecked(!(SelectedPhotos.getInstance()
				.indexOf(this.photos.get(position)) == -1));

		ImageLoaderHelper.getInstance().reloadImage(photoUri,
				this.holder.image, R.drawable.icon_default);
		return view;
	}
}
