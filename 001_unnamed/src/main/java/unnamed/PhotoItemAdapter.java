/*
 * List item that shows one photo, the BaseItem given at construction, in a grid cell. createView
 * inflates the cell, and createHolder caches its image and checkbox in a PhotoItemHolder. bindView
 * casts the holder back and fills the cell through bindHolder.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

public class PhotoItemAdapter extends BaseListItem<Object>
{
	/**
	 * The wrapped photo; SingleSelectHandler reads this field directly to build its selection.
	 */
	BaseItem data;

	public PhotoItemAdapter(BaseItem baseItem)
	{
		this.data = baseItem;
	}

	@Override
	public final Object createHolder(View convertView)
	{
		PhotoItemHolder photoHolder = new PhotoItemHolder(this);
		convertView.findViewById(R.id.grag_grid_item_view);
		photoHolder.image = ((ImageView) convertView.findViewById(R.id.local_photo_item_image));
		photoHolder.checkBox = ((CheckBox) convertView.findViewById(R.id.select_photo));
		return photoHolder;
	}

	@Override
	public final View createView(Context viewContext, ViewGroup parent)
	{
		return LayoutInflater.from(viewContext).inflate(R.layout.local_photo_grid_item, null);
	}

	@Override
	public void bindView(View convertView, Object photoHolder, int position, ViewGroup parent)
	{
		bindHolder(convertView, (PhotoItemHolder) photoHolder, position, parent);
	}

	public void bindHolder(View convertView, PhotoItemHolder photoHolder, int position, ViewGroup parent)
	{
		// The checkbox is hidden here. Its checked state is still synced with
		// the item, so a reused cell never keeps another photo's tick.
		photoHolder.checkBox.setVisibility(View.GONE);
		// The image is loaded from the item's getKind value, with photo_moren shown as the
		// placeholder.
		ImageLoaderHelper.getInstance().displayImage(this.data.getKind(), photoHolder.image, R.drawable.photo_moren);
		photoHolder.checkBox.setChecked(this.data.isSelected());
	}
}
