/*
 * Opens the photo browser for the tapped album row. It passes the host intent's "type" extra, that
 * album's label images and the activity's multi-select settings. Row 0 is started with a null
 * title; every other row passes its album's title.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.iflytek.browser.photobrowser.BrowserPhotoActivity;
import com.iflytek.browser.photobrowser.album.Album;
import com.iflytek.browser.photobrowser.album.AlbumBrowserActivity;
import com.iflytek.utils.EditUserPhotoUtils.PhotoUploadType;

public final class AlbumItemClickListener implements AdapterView.OnItemClickListener
{
    private AlbumBrowserActivity activity;

    public AlbumItemClickListener(AlbumBrowserActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View itemView, int position, long itemId)
    {
        // The position indexes the albums list directly, so the list must line up one-to-one with
        // the rows shown.
        if (position == 0)
        {
			// getSerializableExtra returns null when "type" is absent, and that null passes
			// through the cast unchanged. A present extra must be a PhotoUploadType.
			BrowserPhotoActivity.start(activity, 
					(PhotoUploadType)activity.getIntent().getSerializableExtra("type"), 
					AlbumBrowserActivity.getAlbums(activity).get(position).getLabelImgList(), 
					null, false, AlbumBrowserActivity.getMultiSelectObj(activity));
        } else
        {
			BrowserPhotoActivity.start(activity, 
					(PhotoUploadType)activity.getIntent().getSerializableExtra("type"), 
					AlbumBrowserActivity.getAlbums(activity).get(position).getLabelImgList(), 
					AlbumBrowserActivity.getAlbums(activity).get(position).getAlbumTitle(), 
					false, AlbumBrowserActivity.getMultiSelectObj(activity));
        }
    }
}
