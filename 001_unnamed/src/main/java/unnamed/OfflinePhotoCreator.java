/*
 * Rebuilds an OfflinePhoto from a Parcel by reading the id, URI and name strings, the time as a
 * long, the size as an int, and then the status, in the order they were written.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.iflytek.browser.photobrowser.OfflinePhoto;

public final class OfflinePhotoCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		OfflinePhoto photo = new OfflinePhoto();
		photo.photoId = parcel.readString();
		photo.photoUri = parcel.readString();
		photo.photoName = parcel.readString();
		photo.photoTime = parcel.readLong();
		photo.photoSize = parcel.readInt();
		photo.status = Boolean.valueOf((String) parcel.readValue(Boolean.class
				.getClassLoader()));
		return photo;
	}

	@Override
	public final Object[] newArray(int size) {
		return new OfflinePhoto[size];
	}
}
