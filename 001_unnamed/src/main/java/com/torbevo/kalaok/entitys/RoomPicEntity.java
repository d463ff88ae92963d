package com.torbevo.kalaok.entitys;

/**
 * One picture of a KTV's rooms.
 */
public class RoomPicEntity {

	private String url;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
