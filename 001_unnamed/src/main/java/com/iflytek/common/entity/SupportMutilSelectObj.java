package com.iflytek.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.SupportMutilSelectObjCreator;

/**
 * How many photos the photo browser lets the user pick at least and at most.
 */
public class SupportMutilSelectObj implements Parcelable {

	public static final Parcelable.Creator<SupportMutilSelectObj> CREATOR = new SupportMutilSelectObjCreator();

	private int min;
	private int max;

	public int getMin() {
		return min;
	}

	public void setMin(int min) {
		this.min = min;
	}

	public int getMax() {
		return max;
	}

	public void setMax(int max) {
		this.max = max;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// SupportMutilSelectObjCreator reads min, then max.
		dest.writeInt(min);
		dest.writeInt(max);
	}
}
