/*
 * Carries a nearby KTV between components either as a Parcelable, through CREATOR and
 * writeToParcel, or by Java serialization. The parcel layout is positional: createFromParcel reads
 * the eleven values in the same order writeToParcel writes them. Adding, removing or moving a
 * field therefore needs the same change in both places, or every later value is read into the
 * wrong field.
 */
package com.torbevo.kalaok.entitys;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * A KTV in the nearby list.
 */
public class NearbyKtvInfo implements Parcelable, Serializable {

	private static final long serialVersionUID = 1L;

	public static final Parcelable.Creator<NearbyKtvInfo> CREATOR = new Parcelable.Creator<NearbyKtvInfo>() {

		@Override
		public NearbyKtvInfo createFromParcel(Parcel source) {
			// Same order as writeToParcel.
			NearbyKtvInfo info = new NearbyKtvInfo();
			info.id = source.readInt();
			info.ktvCode = source.readString();
			info.name = source.readString();
			info.url = source.readString();
			info.phone = source.readString();
			info.address = source.readString();
			info.ktvDescription = source.readString();
			info.range = source.readString();
			info.level = source.readInt();
			// createStringArrayList builds a new ArrayList, or returns null when a null list was
			// written, which matches writeStringList(null).
			info.pics = source.createStringArrayList();
			// The index is private but still goes through the parcel, so the list position
			// survives the trip.
			info.index = source.readInt();
			return info;
		}

		@Override
		public NearbyKtvInfo[] newArray(int size) {
			return new NearbyKtvInfo[size];
		}
	};

	public int id;
	public String ktvCode;
	public String name;
	/** Picture shown for the KTV. */
	public String url;
	public String phone;
	public String address;
	public String ktvDescription;
	/** Distance text. */
	public String range;
	/** 1 shows the level icon. */
	public int level;
	/** Picture URLs. */
	public List<String> pics;

	/** Position of the KTV in the list it was picked from. */
	private int index;

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written into the parcel.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(ktvCode);
		dest.writeString(name);
		dest.writeString(url);
		dest.writeString(phone);
		dest.writeString(address);
		dest.writeString(ktvDescription);
		dest.writeString(range);
		dest.writeInt(level);
		// The list may be null; writeStringList records that, and it reads back as null.
		dest.writeStringList(pics);
		dest.writeInt(index);
	}
}
