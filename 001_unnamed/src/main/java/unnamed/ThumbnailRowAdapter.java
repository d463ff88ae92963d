/*
 * List row for one photo album: a title with the photo count and up to four thumbnail tiles.
 * createView inflates the row, and createHolder caches the title and the four images in a
 * ThumbnailRowHolder. bindView fills them from the album. The number of tiles filled follows the
 * album's photoCount, not the size of its photo list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public final class ThumbnailRowAdapter extends BaseListItem<Object>
{
	PhotoAlbum item;

	public ThumbnailRowAdapter(PhotoAlbum photoAlbum)
	{
		this.item = photoAlbum;
	}

	@Override
	public final Object createHolder(View rowView)
	{
		ThumbnailRowHolder rowHolder = new ThumbnailRowHolder(this);
		rowHolder.title = ((TextView) rowView.findViewById(R.id.albumTitle));
		rowHolder.image1 = ((ImageView) rowView.findViewById(R.id.img1));
		rowHolder.image2 = ((ImageView) rowView.findViewById(R.id.img2));
		rowHolder.image3 = ((ImageView) rowView.findViewById(R.id.img3));
		rowHolder.image4 = ((ImageView) rowView.findViewById(R.id.img4));
		return rowHolder;
	}

	@Override
	public final View createView(Context viewContext, ViewGroup parent)
	{
		return LayoutInflater.from(viewContext).inflate(R.layout.child_album_layout, null);
	}

	@Override
	public final void bindView(View rowView, Object viewHolder, int position, ViewGroup parent)
	{
		// The whole bind runs inside a try block. Any exception from the album's photos, such as
		// an index past the end of the list, is printed and leaves the row only partly filled.
		ThumbnailRowHolder rowHolder = (ThumbnailRowHolder) viewHolder;
		try
		{
			// The title reads as the name, two spaces, then the count in parentheses, for example
			// Camera  (12).
			rowHolder.title.setText(this.item.getName() + "  (" + this.item.photoCount + ")");
			int totalPhotos = this.item.photoCount;
			// Each tile is first reset to the placeholder and then cleared, so a reused row never
			// keeps thumbnails from another album. Tiles not filled below stay blank.
			ImageLoaderHelper.getInstance().displayImage(null, rowHolder.image1, R.drawable.photo_moren);
			ImageLoaderHelper.getInstance().displayImage(null, rowHolder.image2, R.drawable.photo_moren);
			ImageLoaderHelper.getInstance().displayImage(null, rowHolder.image3, R.drawable.photo_moren);
			ImageLoaderHelper.getInstance().displayImage(null, rowHolder.image4, R.drawable.photo_moren);
			rowHolder.image1.setImageBitmap(null);
			rowHolder.image2.setImageBitmap(null);
			rowHolder.image3.setImageBitmap(null);
			rowHolder.image4.setImageBitmap(null);
			if (this.item.getPhotos().get(0).getKind().startsWith("drawable://"))
			{
				if ((totalPhotos > 1) && (totalPhotos <= 2))
				{
					ImageLoaderHelper.getInstance().displayImage(this.item.getPhotos().get(1).getKind(), rowHolder.image1, R.drawable.photo_moren);
					return;
				}
				if ((totalPhotos > 2) && (totalPhotos <= 3))
				{
					ImageLoaderHelper.getInstance().displayImage(this.item.getPhotos().get(1).getKind(), rowHolder.image1, R.drawable.photo_moren);
					ImageLoaderHelper.getInstance().displayImage(this.item.getPhotos().get(2).getKind(), rowHolder.image2, R.drawable.photo_moren);
					return;
				}
				if ((totalPhotos > 3) && (totalPhotos <= 4))
				{
					ImageLoaderHelper.getInstance().displayImage(this.item.getPhotos().get(1).getKind(), rowHolder.image1, R.drawable.photo_moren);
					ImageLoaderHelper.getInstance().displayImage(this.item.getPhotos().get(2).getKind(), rowHolder.image2, R.drawable.photo_moren);
					ImageLoaderHelper.getInstance().displayImage(this.item.getPhotos().get(3).getKind(), rowHolder.image3, R.drawable.photo_moren);
					return;
				}
				ImageLoaderHelper.getInstance().displayImage(this.item.getPhotos().get(1).getKind(), rowHolder.image1, R.drawable.photo_moren);
				ImageLoaderHelper.getInstance().displayImage(this.item.getPhotos().get(2).getKind(), rowHolder.image2, R.drawable.photo_moren);
				ImageLoaderHelper.getInstance().displayImage(this.item.getPhotos().get(3).getKind(), rowHolder.image3, R.drawable.photo_moren);
				ImageLoaderHelper.getInstance().displayImage(this.item.getPhotos().get(4).getKind(), rowHolder.image4, R.drawable.photo_moren);
				return;
			}
			// Otherwise photos start at index 0. photoCount of 1 or less fills image1, 2 fills two
			// tiles, 3 fills three, and 4 or more fills all four from photos 0 to 3. An empty
			// photo list already fails at the get(0) test above, and the catch handles it.
			if (totalPhotos <= 1)
			{
				ImageLoaderHelper.getInstance().displayImage(this.item.getPhotos().get(0).getKind(), rowHolder.image1, R.drawable.photo_moren);
				return;
			}
			if ((totalPhotos > 1) && (totalPhotos <= 2))
			{
				ImageLoaderHelper.getInstance().displayImage(this.item.getPhotos().get(0).getKind(), rowHolder.image1, R.drawable.photo_moren);
				ImageLoaderHelper.getInstance().displayImage(this.item.getPhotos().get(1).getKind(), rowHolder.image2, R.drawable.photo_moren);
				return;
			}
			if ((totalPhotos > 2) && (totalPhotos <= 3))
			{
				ImageLoaderHelper.getInstance().displayImage(this.item.getPhotos().get(0).getKind(), rowHolder.image1, R.drawable.photo_moren);
				ImageLoaderHelper.getInstance().displayImage(this.item.getPhotos().get(1).getKind(), rowHolder.image2, R.drawable.photo_moren);
				ImageLoaderHelper.getInstance().displayImage(this.item.getPhotos().get(2).getKind(), rowHolder.image3, R.drawable.photo_moren);
				return;
			}
			ImageLoaderHelper.getInstance().displayImage(this.item.getPhotos().get(0).getKind(), rowHolder.image1, R.drawable.photo_moren);
			ImageLoaderHelper.getInstance().displayImage(this.item.getPhotos().get(1).getKind(), rowHolder.image2, R.drawable.photo_moren);
			ImageLoaderHelper.getInstance().displayImage(this.item.getPhotos().get(2).getKind(), rowHolder.image3, R.drawable.photo_moren);
			ImageLoaderHelper.getInstance().displayImage(this.item.getPhotos().get(3).getKind(), rowHolder.image4, R.drawable.photo_moren);
			return;
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}
}
