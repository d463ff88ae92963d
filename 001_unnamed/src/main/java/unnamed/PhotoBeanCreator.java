/*
 * Parcelable creator that rebuilds a PhotoBean from a parcel through its parcel constructor and
 * makes typed arrays.
 */
package unnamed;

import android.os.Parcel;

import com.iflytek.share.renren.PhotoBean;

public final class PhotoBeanCreator implements
		android.os.Parcelable.Creator<PhotoBean> {
	public final PhotoBean createFromParcel(Parcel parcel) {
		return new PhotoBean(parcel);
	}

	public final PhotoBean[] newArray(int size) {
		return new PhotoBean[size];
	}
}
