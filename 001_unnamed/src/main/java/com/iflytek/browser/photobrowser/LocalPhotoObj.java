package com.iflytek.browser.photobrowser;

import android.os.Parcel;
import android.os.Parcelable;

import com.iflytek.utils.json.Jsonable;

import java.util.HashMap;

import unnamed.LocalPhotoObjCreator;

public class LocalPhotoObj implements Parcelable, Jsonable {

	/**
	 * 上传状态
	 */
	public enum EUploadStatus {
		waiting, uploading, error, uploadCompleted
	}
	
	public static final Parcelable.Creator<LocalPhotoObj> CREATOR = new LocalPhotoObjCreator();

	/**
	 * Filled per instance in the constructor and not written to the Parcel.
	 */
	private HashMap<EUploadStatus, String> mapDesc = new HashMap<EUploadStatus, String>();
	
	
	public boolean status;
	
	public  EUploadStatus uploadStatus;
	
	public String imageID;
	public String imageName;
	public String imageInfo;
	public String imagePath;

	public LocalPhotoObj(){
		
		mapDesc.put(EUploadStatus.waiting, "等待");
		mapDesc.put(EUploadStatus.uploading, "上传中");
		mapDesc.put(EUploadStatus.error, "错误");
		mapDesc.put(EUploadStatus.uploadCompleted, "成功");
		
		// New objects start as waiting, so getUploadStatus first returns "等待".
		uploadStatus = EUploadStatus.waiting;
		
	}

	 public String getUploadStatus() {
		return mapDesc.get(uploadStatus);
	}
	
	
	 public void setUploadStatus(EUploadStatus uploadStatus) {
		this.uploadStatus = uploadStatus;
	}
	
	public boolean isStatus() {
		return status;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	public String getImageID() {
		return imageID;
	}

	public void setImageID(String imageID) {
		this.imageID = imageID;
	}

	public String getImageName() {
		return imageName;
	}

	public void setImageName(String imageName) {
		this.imageName = imageName;
	}

	public String getImageInfo() {
		return imageInfo;
	}

	public void setImageInfo(String imageInfo) {
		this.imageInfo = imageInfo;
	}

	public String getImagePath() {
		return imagePath;
	}
	
	public void setImagePath(String uri) {
		this.imagePath = "file://"+uri;
	}

	public String getRealImagePath(){
		return imagePath.substring(7);
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// The creator must read fields in this order: four strings, then status written as a
		// String, then the enum through writeValue.
		parcel.writeString(imageID);
		parcel.writeString(imageName);
		parcel.writeString(imageInfo);
		parcel.writeString(imagePath);
		
		parcel.writeValue(String.valueOf(status));
		
		parcel.writeValue(uploadStatus);
	}
}
