/*
 * Parcelable creator that rebuilds a Renren object from a parcel and creates Renren arrays.
 */
package unnamed;

import android.os.Parcel;

import com.iflytek.share.renren.Renren;

public final class RenrenCreator implements
		android.os.Parcelable.Creator<Renren> {
	public final Renren createFromParcel(Parcel parcel) {
		return new Renren(parcel);
	}

	public final Renren[] newArray(int size) {
		return new Renren[size];
	}
}
