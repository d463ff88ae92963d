package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

/**
 * Grid cell for one photo, made of an image and a checkbox.
 */
public class PhotoItemAdapter extends BaseListItem<Object>
{
	BaseItem data;

	public PhotoItemAdapter(BaseItem paramBaseItem)
	{
		this.data = paramBaseItem;
	}

	@Override
	public final Object createHolder(View paramView)
	{
		PhotoItemHolder localPhotoItemHolder = new PhotoItemHolder(this);
		paramView.findViewById(R.id.grag_grid_item_view);
		localPhotoItemHolder.image = ((ImageView) paramView.findViewById(R.id.local_photo_item_image));
		localPhotoItemHolder.checkBox = ((CheckBox) paramView.findViewById(R.id.select_photo));
		return localPhotoItemHolder;
	}

	@Override
	public final View createView(Context paramContext, ViewGroup paramViewGroup)
	{
		return LayoutInflater.from(paramContext).inflate(R.layout.local_photo_grid_item, null);
	}

	@Override
	public void bindView(View paramView, Object paramObject, int paramInt, ViewGroup paramViewGroup)
	{
		bindHolder(paramView, (PhotoItemHolder) paramObject, paramInt, paramViewGroup);
	}

	/**
	 * bindHolder is public and not final, so subclasses can change the binding. bindView only
	 * casts the holder and delegates.
	 */
	public void bindHolder(View paramView, PhotoItemHolder paramPhotoItemHolder, int paramInt, ViewGroup paramViewGroup)
	{
		// The checkbox is hidden here. Its checked state is still synced with
		// the item, so a reused cell never keeps another photo's tick.
		paramPhotoItemHolder.checkBox.setVisibility(View.GONE);
		// The item's kind is used as the image URI, with a placeholder shown while it loads.
		ImageLoaderHelper.getInstance().displayImage(this.data.getKind(), paramPhotoItemHolder.image, R.drawable.photo_moren);
		paramPhotoItemHolder.checkBox.setChecked(this.data.isSelected());
	}
}
