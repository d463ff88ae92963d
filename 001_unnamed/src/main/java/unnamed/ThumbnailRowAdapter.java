package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One album row: the title shows the name and photo count, and up to four thumbnail slots are
 * filled from the album's photos.
 */
public final class ThumbnailRowAdapter extends BaseListItem<Object>
{
	PhotoAlbum item;

	public ThumbnailRowAdapter(PhotoAlbum paramPhotoAlbum)
	{
		this.item = paramPhotoAlbum;
	}

	@Override
	public final Object createHolder(View paramView)
	{
		// The holder caches the title and the four image views, so bindView does not look them up
		// again for a reused row.
		ThumbnailRowHolder localThumbnailRowHolder = new ThumbnailRowHolder(this);
		localThumbnailRowHolder.title = ((TextView) paramView.findViewById(R.id.albumTitle));
		localThumbnailRowHolder.image1 = ((ImageView) paramView.findViewById(R.id.img1));
		localThumbnailRowHolder.image2 = ((ImageView) paramView.findViewById(R.id.img2));
		localThumbnailRowHolder.image3 = ((ImageView) paramView.findViewById(R.id.img3));
		localThumbnailRowHolder.image4 = ((ImageView) paramView.findViewById(R.id.img4));
		return localThumbnailRowHolder;
	}

	@Override
	public final View createView(Context paramContext, ViewGroup paramViewGroup)
	{
		return LayoutInflater.from(paramContext).inflate(R.layout.child_album_layout, null);
	}

	@Override
	public final void bindView(View paramView, Object paramObject, int paramInt, ViewGroup paramViewGroup)
	{
		ThumbnailRowHolder localThumbnailRowHolder = (ThumbnailRowHolder) paramObject;
		try
		{
			localThumbnailRowHolder.title.setText(this.item.getName() + "  (" + this.item.photoCount + ")");
			int i = this.item.photoCount;
			// Every slot is reset before any is filled, so a reused row keeps no thumbnail from
			// the album it showed before.
			ImageLoaderHelper.getInstance().displayImage(null, localThumbnailRowHolder.image1, R.drawable.photo_moren);
			ImageLoaderHelper.getInstance().displayImage(null, localThumbnailRowHolder.image2, R.drawable.photo_moren);
			ImageLoaderHelper.getInstance().displayImage(null, localThumbnailRowHolder.image3, R.drawable.photo_moren);
			ImageLoaderHelper.getInstance().displayImage(null, localThumbnailRowHolder.image4, R.drawable.photo_moren);
			localThumbnailRowHolder.image1.setImageBitmap(null);
			localThumbnailRowHolder.image2.setImageBitmap(null);
			localThumbnailRowHolder.image3.setImageBitmap(null);
			localThumbnailRowHolder.image4.setImageBitmap(null);
			if (this.item.getPhotos().get(0).getKind().startsWith("drawable://"))
			{
				// photoCount picks how many slots are filled. With a count of 3, photos 1 and 2 go
				// to image1 and image2. With 5 or more, photos 1 to 4 fill all four slots.
				if ((i > 1) && (i <= 2))
				{
					ImageLoaderHelper.getInstance().displayImage(this.item.getPhotos().get(1).getKind(), localThumbnailRowHolder.image1, R.drawable.photo_moren);
					return;
				}
				if ((i > 2) && (i <= 3))
				{
					ImageLoaderHelper.getInstance().displayImage(this.item.getPhotos().get(1).getKind(), localThumbnailRowHolder.image1, R.drawable.photo_moren);
					ImageLoaderHelper.getInstance().displayImage(this.item.getPhotos().get(2).getKind(), localThumbnailRowHolder.image2, R.drawable.photo_moren);
					return;
				}
				if ((i > 3) && (i <= 4))
				{
					ImageLoaderHelper.getInstance().displayImage(this.item.getPhotos().get(1).getKind(), localThumbnailRowHolder.image1, R.drawable.photo_moren);
					ImageLoaderHelper.getInstance().displayImage(this.item.getPhotos().get(2).getKind(), localThumbnailRowHolder.image2, R.drawable.photo_moren);
					ImageLoaderHelper.getInstance().displayImage(this.item.getPhotos().get(3).getKind(), localThumbnailRowHolder.image3, R.drawable.photo_moren);
					return;
				}
				ImageLoaderHelper.getInstance().displayImage(this.item.getPhotos().get(1).getKind(), localThumbnailRowHolder.image1, R.drawable.photo_moren);
				ImageLoaderHelper.getInstance().displayImage(this.item.getPhotos().get(2).getKind(), localThumbnailRowHolder.image2, R.drawable.photo_moren);
				ImageLoaderHelper.getInstance().displayImage(this.item.getPhotos().get(3).getKind(), localThumbnailRowHolder.image3, R.drawable.photo_moren);
				ImageLoaderHelper.getInstance().displayImage(this.item.getPhotos().get(4).getKind(), localThumbnailRowHolder.image4, R.drawable.photo_moren);
				return;
			}
			// Without the skipped entry the thumbnails start at index 0. A count of 0 or 1 fills
			// one slot, and a count of 4 or more fills all four.
			if (i <= 1)
			{
				ImageLoaderHelper.getInstance().displayImage(this.item.getPhotos().get(0).getKind(), localThumbnailRowHolder.image1, R.drawable.photo_moren);
				return;
			}
			if ((i > 1) && (i <= 2))
			{
				ImageLoaderHelper.getInstance().displayImage(this.item.getPhotos().get(0).getKind(), localThumbnailRowHolder.image1, R.drawable.photo_moren);
				ImageLoaderHelper.getInstance().displayImage(this.item.getPhotos().get(1).getKind(), localThumbnailRowHolder.image2, R.drawable.photo_moren);
				return;
			}
			if ((i > 2) && (i <= 3))
			{
				ImageLoaderHelper.getInstance().displayImage(this.item.getPhotos().get(0).getKind(), localThumbnailRowHolder.image1, R.drawable.photo_moren);
				ImageLoaderHelper.getInstance().displayImage(this.item.getPhotos().get(1).getKind(), localThumbnailRowHolder.image2, R.drawable.photo_moren);
				ImageLoaderHelper.getInstance().displayImage(this.item.getPhotos().get(2).getKind(), localThumbnailRowHolder.image3, R.drawable.photo_moren);
				return;
			}
			ImageLoaderHelper.getInstance().displayImage(this.item.getPhotos().get(0).getKind(), localThumbnailRowHolder.image1, R.drawable.photo_moren);
			ImageLoaderHelper.getInstance().displayImage(this.item.getPhotos().get(1).getKind(), localThumbnailRowHolder.image2, R.drawable.photo_moren);
			ImageLoaderHelper.getInstance().displayImage(this.item.getPhotos().get(2).getKind(), localThumbnailRowHolder.image3, R.drawable.photo_moren);
			ImageLoaderHelper.getInstance().displayImage(this.item.getPhotos().get(3).getKind(), localThumbnailRowHolder.image4, R.drawable.photo_moren);
			return;
		}
		catch (Exception localException)
		{
			// Any failure, such as photoCount exceeding the list size, is only logged. Slots
			// filled before the failure keep their images.
			localException.printStackTrace();
		}
	}
}
