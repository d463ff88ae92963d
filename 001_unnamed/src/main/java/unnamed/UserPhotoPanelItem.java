/*
 * One cell of the user photo grid. createView inflates the cell layout, createHolder captures its
 * ImageView in a PhotoViewHolder, and bindView loads the photo's bigPic URL into that view, with a
 * default image as placeholder.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torbevo.kalaok.entitys.PhotoInfo;

/**
 * 用户照片列表适配器
 *
 */
public final class UserPhotoPanelItem extends BaseListItem
{
	private PhotoInfo photo;
	
	public UserPhotoPanelItem(PhotoInfo photo)
	{
		this.photo = photo;
	}

	@Override
	public View createView(Context context, ViewGroup parent)
	{
		 LayoutInflater inflater = android.view.LayoutInflater.from(context);
		// The cell is inflated with a null root, so the layout_* attributes on the cell XML's root
		// are not applied by the inflater.
		View view = inflater.inflate(R.layout.list_user_photo, null);
		return view;
	}

	@Override
	public Object createHolder(View view)
	{
		PhotoViewHolder holder = new PhotoViewHolder(this);
		holder.imageView = (ImageView) view.findViewById(R.id.photo);
		return holder;
	}

	@Override
	public void bindView(View parent, Object objectHolder, int position, ViewGroup parentView)
	{
		// The holder must be the PhotoViewHolder that createHolder returned, or this cast fails.
		PhotoViewHolder holder = (PhotoViewHolder)objectHolder;
		ImageLoaderHelper.getInstance().displayImage(photo.bigPic, holder.imageView, R.drawable.ic_default_photo);
	}

}
