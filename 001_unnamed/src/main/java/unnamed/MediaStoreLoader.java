/*
 * Loads local images from the MediaStore into one album per bucket and reports start and finish
 * through UiHandler to the callback. execute sets loading, posts message 0 and runs LoadTask;
 * LoadTask calls queryAlbums and posts message 1 with the result. cancel clears loading, which
 * stops the query loop and makes LoadTask drop the result. Albums appear in the order their first
 * image turns up, with the most recently modified images first.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;

import com.iflytek.xmmusic.activitys.KtvApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * 相册load
 * 
 */
public final class MediaStoreLoader extends BaseAction {
    /**
     * Built in the constructor, so callback events arrive on the looper of the thread that created
     * the loader.
     */
    UiHandler handler;
    /**
     * Set by execute and cleared by cancel; read by the query loop and by LoadTask.
     */
    boolean loading;

    // 已存储文件现了的path
    private Map<String, String> seenPaths;

    public MediaStoreLoader() {
        handler = new UiHandler(this);
    }

    final List<PhotoAlbum> queryAlbums() {

        // Created fresh for each query and cleared at its end; it keeps one path from being added
        // twice within a query.
        seenPaths = new HashMap<String, String>();

        final Uri source = Images.Media.EXTERNAL_CONTENT_URI;
        final String[] projection = { BaseColumns._ID, Images.Media.BUCKET_ID, Images.Media.BUCKET_DISPLAY_NAME, Images.Media.DISPLAY_NAME,
                Images.Media.DATA, Images.Media.SIZE };
        // Sorts rows newest modified first, so each album's photos come in that order.
        final String order = Images.Media.DATE_MODIFIED + " desc";
        Cursor cursor;
        ContentResolver contentResolver = KtvApplication.getInstance().getContentResolver();
        cursor = contentResolver.query(source, projection, null, null, order);
        Map<String, PhotoAlbum> bucketMap;
        bucketMap = new HashMap<String, PhotoAlbum>();
        List<PhotoAlbum> albums = new ArrayList<PhotoAlbum>();
        if (cursor != null) {
            try {
                // Checked before every row, so a cancel ends the query early and returns the
                // albums gathered so far.
                while (loading && cursor.moveToNext()) {
                    final String bucketId = cursor.getString(cursor.getColumnIndex(Images.Media.BUCKET_ID));
                    // A new bucket id creates an album and appends it to the result; later rows of
                    // the same bucket reuse that album.
                    PhotoAlbum folder = bucketMap.get(bucketId);
                    if (folder == null) {
                        folder = new PhotoAlbum();
                        bucketMap.put(bucketId, folder);
                        albums.add(folder);
                    }
                    // Each row rewrites the name, so the name from the last row of the bucket
                    // stands.
                    folder.setName(cursor.getString(cursor.getColumnIndex(Images.Media.BUCKET_DISPLAY_NAME)));

                    final LocalPhotoItem item = new LocalPhotoItem();
                    item.setTitle(cursor.getString(cursor.getColumnIndex(BaseColumns._ID)));
                    item.setDescription(cursor.getString(cursor.getColumnIndex(Images.Media.DISPLAY_NAME)));
                    cursor.getLong(cursor.getColumnIndex(Images.Media.SIZE));
                    item.setSubtitle(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));

                    File imageFile = new File(item.getSubtitle());

                    // An item is added only when its path is new in this query and names an
                    // existing regular file, so an album can end up with no photos.
                    if (!seenPaths.containsKey(item.getSubtitle())) {
                        if (imageFile.isFile()) {

                            folder.getPhotos().add(item);
                            seenPaths.put(item.getSubtitle(), item.getSubtitle());
                        }
                    }

                    // Kept equal to the size of the photos list after every row.
                    folder.photoCount = folder.getPhotos().size();
                }
            } catch (Throwable e) {
                if (cursor != null) {
                    cursor.close();
                }
                seenPaths.clear();
                throw e;
            }
        }

        if (cursor != null) {
            cursor.close();
        }

        seenPaths.clear();

        return albums;
    }

    @Override
    public final void execute() {
        // Without mounted external storage nothing happens: no start message, no task and no
        // callback.
        if (!KtvHelper.isExternalStorageMounted()) {
            return;
        }

        loading = true;

        // Message 0 makes UiHandler call onLoadStart.
        handler.sendEmptyMessage(0);

        TaskRunner<List<PhotoAlbum>> runner = new TaskRunner<List<PhotoAlbum>>();
        runner.executeWithCallback(new LoadTask(this));

    }

    @Override
    public final void cancel() {
        // Only clears the flag; a running query stops at its next row.
        loading = false;
    }
}
