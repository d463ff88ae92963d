/*
 * Reads the device's external image media entries into OfflinePhoto objects, newest modified
 * first. UploadRunnable calls queryPhotos in its background step and posts the result, and the
 * handler forwards start and finish messages to callback. The loading flag both stops the row loop
 * when cleared and decides whether the finish message is sent.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import com.iflytek.browser.photobrowser.OfflinePhoto;
import com.iflytek.xmmusic.activitys.KtvApplication;

import java.util.ArrayList;
import java.util.List;

public final class OfflinePhotoLoader {
	public PhotoLoaderCallback callback;
	public boolean loading;
	/**
	 * Handler's no-argument constructor binds to the Looper of the constructing thread, so the
	 * loader must be built on a thread that has one.
	 */
	public Handler handler = new OfflinePhotoLoaderHandler(
			this);

	List<OfflinePhoto> queryPhotos() {
		Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		ContentResolver contentResolver = KtvApplication.getInstance()
				.getContentResolver();
		String[] fields = new String[] { "_id", "_display_name", "_data",
				"_size" };
		String[] mime = new String[1];

		mime[0] = "image/jpeg";
		Cursor cursor = contentResolver.query(uri, fields, null, null,
				"date_modified desc");
		List<OfflinePhoto> list = new ArrayList<OfflinePhoto>();
		try {
			if (cursor != null) {
				int total = cursor.getCount();
				// Clearing loading during the query stops the loop and returns the rows read so
				// far.
				while ((this.loading) && (cursor.moveToNext())) {
					OfflinePhoto photo = new OfflinePhoto();
					photo.setPhotoId(cursor.getString(cursor
							.getColumnIndex("_id")));
					photo.setPhotoName(cursor.getString(cursor
							.getColumnIndex("_display_name")));
					photo.setPhotoSize((int) cursor.getLong(cursor
							.getColumnIndex("_size")));
					photo.setPhotoUri(cursor.getString(cursor
							.getColumnIndex("_data")));
					list.add(photo);

					// Each row sends message 2 carrying KtvHelper.parseCirculationRate of rows read to total
					// rows, truncated to int, as a String.
					Message msg = Message.obtain();
					msg.what = 2;
					msg.obj = String
							.valueOf((int) KtvHelper.parseCirculationRate(list.size(),
									total));
					this.handler.sendMessage(msg);
				}
			}
		} finally {
			// The cursor is closed even if reading a row throws.
			if (cursor != null)
				cursor.close();
		}
		return list;
	}
}
