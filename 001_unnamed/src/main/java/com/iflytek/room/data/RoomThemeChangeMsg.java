/*
 * Holder of a pushed theme change: theme id, name, image and subject, each set and read through
 * plain accessors.
 */
package com.iflytek.room.data;

/**
 * Pushed when the room's theme changes.
 */
public class RoomThemeChangeMsg {

	/**
	 * Stays 0 until set, so an unset id and an id of 0 look the same.
	 */
	private int roomThemeID;
	private String roomThemeName;
	private String roomThemeImage;
	private String roomThemeSubject;

	public int getRoomThemeID() {
		return roomThemeID;
	}

	public void setRoomThemeID(int roomThemeID) {
		this.roomThemeID = roomThemeID;
	}

	public String getRoomThemeName() {
		return roomThemeName;
	}

	public void setRoomThemeName(String roomThemeName) {
		this.roomThemeName = roomThemeName;
	}

	public String getRoomThemeImage() {
		return roomThemeImage;
	}

	public void setRoomThemeImage(String roomThemeImage) {
		this.roomThemeImage = roomThemeImage;
	}

	public String getRoomThemeSubject() {
		return roomThemeSubject;
	}

	public void setRoomThemeSubject(String roomThemeSubject) {
		this.roomThemeSubject = roomThemeSubject;
	}
}
