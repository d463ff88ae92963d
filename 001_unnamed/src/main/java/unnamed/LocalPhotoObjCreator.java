/*
 * Rebuilds a LocalPhotoObj from a Parcel. The read order (four strings, then the status value,
 * then the upload status) must match the order in which the object was written.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.iflytek.browser.photobrowser.LocalPhotoObj;
import com.iflytek.browser.photobrowser.LocalPhotoObj.EUploadStatus;

public final class LocalPhotoObjCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		LocalPhotoObj obj = new LocalPhotoObj();
		obj.imageID = parcel.readString();
		obj.imageName = parcel.readString();
		obj.imageInfo = parcel.readString();
		obj.imagePath = parcel.readString();
		// Status is read as a String and converted to a boolean: true only for "true" in any
		// letter case, and false for null.
		obj.status = Boolean.valueOf((String) parcel.readValue(Boolean.class
				.getClassLoader()));
		obj.uploadStatus = (EUploadStatus) parcel
				.readValue(EUploadStatus.class.getClassLoader());
		return obj;
	}

	@Override
	public final Object[] newArray(int size) {
		return new LocalPhotoObj[size];
	}
}
