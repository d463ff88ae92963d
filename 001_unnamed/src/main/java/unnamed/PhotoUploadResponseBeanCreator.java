/*
 * Parcelable creator that rebuilds a PhotoUploadResponseBean through its parcel constructor;
 * newArray returns an array of the given size with every slot null.
 */
package unnamed;

import android.os.Parcel;

import com.iflytek.share.renren.PhotoUploadResponseBean;

public final class PhotoUploadResponseBeanCreator implements
		android.os.Parcelable.Creator<PhotoUploadResponseBean> {
	public final PhotoUploadResponseBean createFromParcel(Parcel parcel) {
		return new PhotoUploadResponseBean(parcel);
	}

	public final PhotoUploadResponseBean[] newArray(int size) {
		return new PhotoUploadResponseBean[size];
	}
}
