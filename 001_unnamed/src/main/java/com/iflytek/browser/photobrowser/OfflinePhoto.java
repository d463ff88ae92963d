package com.iflytek.browser.photobrowser;

import android.os.Parcel;
import android.os.Parcelable;

import com.iflytek.utils.json.Jsonable;

import unnamed.OfflinePhotoCreator;

public class OfflinePhoto implements IPhotoInfoListener,Jsonable {
	public String photoId;
	public String photoUri;
	public String photoName;
	public long photoTime;
	public int photoSize;
	public boolean status;

	public static final Parcelable.Creator<OfflinePhoto> CREATOR = new OfflinePhotoCreator();


	@Override
	public void setPhotoId(String photoId) {
		this.photoId = photoId;
	}

	@Override
	public void setPhotoUri(String photoUri) {
		this.photoUri = photoUri;
	}

	@Override
	public void setPhotoName(String photoName) {
		this.photoName = photoName;
	}

	@Override
	public void setPhotoTime(long photoTime) {
		this.photoTime = photoTime;
	}

	@Override
	public void setStatus(boolean status) {
		this.status = status;
		
	}

	
	@Override
	public String getPhotoId() {
		return photoId;
	}

	@Override
	public String getPhotoUri() {
		return "file:///"+photoUri;
	}

	@Override
	public String getPhotoName() {
		return photoName;
	}

	@Override
	public long getPhotoTime() {
		return photoTime;
	}
	
	@Override
	public boolean isSelectStatus() {
		return status;
	}
	
	@Override
	public int getPhotoSize() {
		return photoSize;
	}
	
	@Override
	public void setPhotoSize(int size) {
		this.photoSize = size;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// The creator must read back in this order: three strings, a long, an int, then status
		// written as a String value.
		parcel.writeString(photoId);
		parcel.writeString(photoUri);
		parcel.writeString(photoName);
		parcel.writeLong(photoTime);
		parcel.writeInt(photoSize);
		parcel.writeValue(String.valueOf(status));
	}

	@Override
	public String getRealPhotoUri() {
		// Returns the path without the prefix that getPhotoUri adds.
		return photoUri;
	}
	
}
