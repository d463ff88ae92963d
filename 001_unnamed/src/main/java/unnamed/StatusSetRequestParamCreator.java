/*
 * Parcelable creator that rebuilds a StatusSetRequestParam through its parcel constructor and
 * allocates arrays of the requested size for the framework.
 */
package unnamed;

import android.os.Parcel;

import com.iflytek.share.renren.StatusSetRequestParam;

public final class StatusSetRequestParamCreator implements
		android.os.Parcelable.Creator<StatusSetRequestParam> {
	public final StatusSetRequestParam createFromParcel(Parcel parcel) {
		return new StatusSetRequestParam(parcel);
	}

	public final StatusSetRequestParam[] newArray(int size) {
		return new StatusSetRequestParam[size];
	}
}
