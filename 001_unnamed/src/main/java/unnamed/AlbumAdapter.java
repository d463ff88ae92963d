/*
 * Builds and fills list rows for a single album. createView inflates the row layout, and
 * createHolder caches the title view and four thumbnail views in an AlbumViewHolder. bindView then
 * writes the title with the photo count and loads up to four cover thumbnails from the album's
 * label images. The album is fixed at construction and bindView ignores the position, so every row
 * this adapter binds shows the same album.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.browser.photobrowser.IPhotoInfoListener;
import com.iflytek.browser.photobrowser.album.Album;

public final class AlbumAdapter extends BaseListItem<Object>
{
    /**
     * The one album drawn by every row; set only by the constructor.
     */
    private Album album;

    /**
     * Expects a view whose layout contains albumTitle and img1 to img4, such as the one createView
     * inflates; a missing id leaves that holder field null.
     */
    @Override
    public final Object createHolder(View view)
    {
        AlbumViewHolder albumviewholder = new AlbumViewHolder(this);
        albumviewholder.titleView = (TextView)view.findViewById(R.id.albumTitle);
        albumviewholder.imageView1 = (ImageView)view.findViewById(R.id.img1);
        albumviewholder.imageView2 = (ImageView)view.findViewById(R.id.img2);
        albumviewholder.imageView3 = (ImageView)view.findViewById(R.id.img3);
        albumviewholder.imageView4 = (ImageView)view.findViewById(R.id.img4);
        return albumviewholder;
    }

    @Override
    public final void bindView(View view, Object obj, int i, ViewGroup viewgroup)
    {
    	// The holder object must be an AlbumViewHolder; any other type throws ClassCastException
    	// here, before the try block.
    	AlbumViewHolder albumviewholder = (AlbumViewHolder)obj;
        try
        {
        	// Produces a title such as "Camera  (12)": the album title, two spaces, then the count
        	// in parentheses.
        	albumviewholder.titleView.setText((new StringBuilder()).append(album.getAlbumTitle()).append("  (").append(album.getAlbumCount()).append(")").toString());
            int j = album.getAlbumCount();
            // Each slot gets its placeholder and then has its bitmap cleared. This happens before
            // any loading, so slots not refilled below do not keep images from a previously bound
            // album (for example, slots 2 to 4 for a one-photo album).
            ImageLoaderHelper.getInstance().displayImage(null, albumviewholder.imageView1, R.drawable.photo_moren);
            ImageLoaderHelper.getInstance().displayImage(null, albumviewholder.imageView2, R.drawable.photo_moren);
            ImageLoaderHelper.getInstance().displayImage(null, albumviewholder.imageView3, R.drawable.photo_moren);
            ImageLoaderHelper.getInstance().displayImage(null, albumviewholder.imageView4, R.drawable.photo_moren);
            albumviewholder.imageView1.setImageBitmap(null);
            albumviewholder.imageView2.setImageBitmap(null);
            albumviewholder.imageView3.setImageBitmap(null);
            albumviewholder.imageView4.setImageBitmap(null);
            // The count decides how many slots are filled, capped at four. Count 1 (or less) fills
            // slot 1, 2 fills slots 1 and 2, and 3 fills slots 1 to 3. The checks run in order, so
            // each range is handled exactly once.
            if (j <= 1)
            {
                ImageLoaderHelper.getInstance().displayImage(album.getLabelImgList().get(0).getPhotoUri(), albumviewholder.imageView1, R.drawable.photo_moren);
                return;
            }
            if (j > 1 && j <= 2)
            {
                ImageLoaderHelper.getInstance().displayImage(album.getLabelImgList().get(0).getPhotoUri(), albumviewholder.imageView1, R.drawable.photo_moren);
                ImageLoaderHelper.getInstance().displayImage(album.getLabelImgList().get(1).getPhotoUri(), albumviewholder.imageView2, R.drawable.photo_moren);
                return;
            }
            if (j > 2 && j <= 3)
            {
                ImageLoaderHelper.getInstance().displayImage(album.getLabelImgList().get(0).getPhotoUri(), albumviewholder.imageView1, R.drawable.photo_moren);
                ImageLoaderHelper.getInstance().displayImage(album.getLabelImgList().get(1).getPhotoUri(), albumviewholder.imageView2, R.drawable.photo_moren);
                ImageLoaderHelper.getInstance().displayImage(album.getLabelImgList().get(2).getPhotoUri(), albumviewholder.imageView3, R.drawable.photo_moren);
                return;
            } else
            {
                // Any count of 4 or more fills all four slots from the first four label images;
                // later images are not shown.
                ImageLoaderHelper.getInstance().displayImage(album.getLabelImgList().get(0).getPhotoUri(), albumviewholder.imageView1, R.drawable.photo_moren);
                ImageLoaderHelper.getInstance().displayImage(album.getLabelImgList().get(1).getPhotoUri(), albumviewholder.imageView2, R.drawable.photo_moren);
                ImageLoaderHelper.getInstance().displayImage(album.getLabelImgList().get(2).getPhotoUri(), albumviewholder.imageView3, R.drawable.photo_moren);
                ImageLoaderHelper.getInstance().displayImage(album.getLabelImgList().get(3).getPhotoUri(), albumviewholder.imageView4, R.drawable.photo_moren);
                return;
            }
        }
        catch (Exception exception)
        {
            // Any failure is only printed, and the row keeps whatever was set before the
            // exception, such as the title and the cleared slots.
            exception.printStackTrace();
        }
    }

    public AlbumAdapter(Album album)
    {
        this.album = album;
    }

    @Override
    public final View createView(Context context, ViewGroup viewgroup)
    {
    	// Passing a null parent makes inflate return the row without attaching it to the list; the
    	// list adds the returned view itself.
    	viewgroup = null;
        return LayoutInflater.from(context).inflate(R.layout.child_album_layout, viewgroup);
    }
}
