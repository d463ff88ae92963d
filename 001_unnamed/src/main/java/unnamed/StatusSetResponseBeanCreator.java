/*
 * Parcelable creator that rebuilds a StatusSetResponseBean through its parcel constructor and
 * allocates arrays of the requested size for the framework.
 */
package unnamed;

import android.os.Parcel;

import com.iflytek.share.renren.StatusSetResponseBean;

public final class StatusSetResponseBeanCreator implements
		android.os.Parcelable.Creator<StatusSetResponseBean> {
	public final StatusSetResponseBean createFromParcel(Parcel parcel) {
		return new StatusSetResponseBean(parcel);
	}

	public final StatusSetResponseBean[] newArray(int size) {
		return new StatusSetResponseBean[size];
	}
}
