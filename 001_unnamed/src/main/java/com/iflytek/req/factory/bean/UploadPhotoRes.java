package com.iflytek.req.factory.bean;

/**
 * Result of a picture upload.
 */
public class UploadPhotoRes {

	private String pic;

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}
}
