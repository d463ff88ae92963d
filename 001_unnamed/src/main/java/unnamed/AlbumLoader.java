/*
 * Queries the external image store for every image, newest modification first, and groups the rows
 * into albums by bucket id, each album holding photo records. The loading flag also acts as a stop
 * switch: the row loop ends as soon as it is false, so it must be true before loadAlbums runs or
 * an empty list comes back. Results reach the UI through handler, which forwards them to callback.
 */
package unnamed;

import android.database.Cursor;
import android.os.Handler;
import android.provider.MediaStore;

import com.iflytek.browser.photobrowser.OfflinePhoto;
import com.iflytek.browser.photobrowser.album.Album;
import com.iflytek.xmmusic.activitys.KtvApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AlbumLoader {
    /** 是否正在加载中 */
    public boolean loading;
    public PhotoLoaderCallback callback;
    /** 用于处理异步返回的数据 */
    public Handler handler = new AlbumLoaderHandler(this);

    /** 查询媒体库中的图片并按相册分组 */
    List<Album> loadAlbums() {

        final String[] projection = new String[] { MediaStore.Images.Media._ID,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.SIZE };

        final String order = MediaStore.Images.Media.DATE_MODIFIED + " desc";

        // A null selection matches every image row.
        final String selection = null;

        Cursor cursor = KtvApplication.getInstance().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                null,
                order
                );

        // albumMap finds an existing album by bucket id, while albumList keeps albums in
        // first-seen order; because rows come newest first, the album holding the most recently
        // modified image is first.
        Map<String, Album> albumMap = new HashMap<String, Album>();
        List<Album> albumList = new ArrayList<Album>();

        if (cursor != null) {
            try {
                cursor.getCount();
                while (loading && cursor.moveToNext()) {
                    String albumId = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
                    Album entity;
                    if (albumMap.get(albumId) == null) {
                        entity = new Album();
                        albumMap.put(albumId, entity);
                        albumList.add(entity);
                    } else {
                        entity = albumMap.get(albumId);
                    }

                    // Set again on every row of the bucket, so the name from the bucket's last row
                    // read is the one kept.
                    entity.setAlbumTitle(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)));

                    OfflinePhoto photo = new OfflinePhoto();
                    photo.setPhotoId(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID)));
                    photo.setPhotoName(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)));
                    photo.setPhotoSize((int) cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE)));
                    photo.setPhotoUri(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));

                    entity.getLabelImgList().add(photo);
                    // Keeps the count equal to the photo list length after each add; the third
                    // photo of a bucket gives a count of 3.
                    entity.setAlbumCount(entity.getLabelImgList().size());
                }
            } finally {
                // The finally block closes the cursor even when a column read throws.
                cursor.close();
            }
        }
        // Empty when the query returns a null cursor, no rows, or loading is false.
        return albumList;
    }
}
