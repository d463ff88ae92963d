package com.iflytek.chat.entitys;

import java.util.List;

/**
 * Pictures attached to a chat message: thumbnails, full-size pictures and the uploaded files.
 */
public class ChattingPicEntity {

	private List<String> smallImages;
	private List<String> images;
	private List<String> files;
	/** 0 when the picture is sent in its small form. */
	private int isBigPic;

	public List<String> getSmallImages() {
		return smallImages;
	}

	public void setSmallImages(List<String> smallImages) {
		this.smallImages = smallImages;
	}

	public List<String> getImages() {
		return images;
	}

	public void setImages(List<String> images) {
		this.images = images;
	}

	public List<String> getFiles() {
		return files;
	}

	public void setFiles(List<String> files) {
		this.files = files;
	}

	public int getIsBigPic() {
		return isBigPic;
	}

	public void setIsBigPic(int isBigPic) {
		this.isBigPic = isBigPic;
	}
}
