package com.torbevo.kalaok.entitys;

import android.os.Parcel;
import android.os.Parcelable;

import com.iflytek.browser.photobrowser.IPhotoInfoListener;

import java.io.Serializable;

/**
 * One uploaded photo of a user or a KTV: its id, the thumbnail and the full-size picture. The
 * photo browser shows it like a photo on the device, by the thumbnail's address.
 */
public class PhotoInfo implements IPhotoInfoListener, Serializable {

	private static final long serialVersionUID = 1L;

	public static final Parcelable.Creator<PhotoInfo> CREATOR = new Parcelable.Creator<PhotoInfo>() {

		@Override
		public PhotoInfo createFromParcel(Parcel source) {
			// Same order as writeToParcel.
			PhotoInfo info = new PhotoInfo();
			info.pid = source.readInt();
			info.pic = source.readString();
			info.bigPic = source.readString();
			info.photoName = source.readString();
			info.photoTime = source.readLong();
			info.photoSize = source.readInt();
			info.status = source.readInt() == 1;
			return info;
		}

		@Override
		public PhotoInfo[] newArray(int size) {
			return new PhotoInfo[size];
		}
	};

	public int pid;
	public String pic;
	public String bigPic;

	private String photoName;
	private long photoTime;
	private int photoSize;
	private boolean status;

	@Override
	public void setPhotoId(String photoId) {
		pid = Integer.parseInt(photoId);
	}

	@Override
	public String getPhotoId() {
		return String.valueOf(pid);
	}

	@Override
	public void setPhotoUri(String photoUri) {
		pic = photoUri;
	}

	@Override
	public String getPhotoUri() {
		return pic;
	}

	/**
	 * The address has no scheme prefix to take off, so this is the same as getPhotoUri.
	 */
	@Override
	public String getRealPhotoUri() {
		return pic;
	}

	@Override
	public void setPhotoName(String photoName) {
		this.photoName = photoName;
	}

	@Override
	public String getPhotoName() {
		return photoName;
	}

	@Override
	public void setPhotoTime(long photoTime) {
		this.photoTime = photoTime;
	}

	@Override
	public long getPhotoTime() {
		return photoTime;
	}

	@Override
	public void setPhotoSize(int size) {
		this.photoSize = size;
	}

	@Override
	public int getPhotoSize() {
		return photoSize;
	}

	@Override
	public void setStatus(boolean status) {
		this.status = status;
	}

	@Override
	public boolean isSelectStatus() {
		return status;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(pid);
		dest.writeString(pic);
		dest.writeString(bigPic);
		dest.writeString(photoName);
		dest.writeLong(photoTime);
		dest.writeInt(photoSize);
		dest.writeInt(status ? 1 : 0);
	}
}
