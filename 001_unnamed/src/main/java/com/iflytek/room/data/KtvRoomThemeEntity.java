/*
 * Holds one room theme as a plain bean: an id, name, image, coin amount, subject text, image list
 * and a selection flag. It carries the Jsonable marker. Each field is read and written only
 * through its own getter and setter, which neither check nor convert values, so nulls and any int
 * pass through unchanged.
 */
package com.iflytek.room.data;

import com.iflytek.utils.json.Jsonable;

import java.util.List;

public class KtvRoomThemeEntity implements Jsonable {
	private int    roomThemeID;
	private String roomThemeName;
	private String roomThemeImage;
	private int    kCoin;
	private String roomThemeSubject;
	/**
	 * The getter is isSelected() and the setter is setSelected(), so the accessor names differ
	 * from the field name.
	 */
	private boolean isSelected;
	/**
	 * getImages returns the same list reference that setImages stored, so later changes to that
	 * list are seen through both. The field stays null until the setter is called.
	 */
	private List<String> images;
	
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
	public int getkCoin() {
		return kCoin;
	}
	public void setkCoin(int kCoin) {
		this.kCoin = kCoin;
	}
	public String getRoomThemeSubject() {
		return roomThemeSubject;
	}
	public void setRoomThemeSubject(String roomThemeSubject) {
		this.roomThemeSubject = roomThemeSubject;
	}
	public boolean isSelected() {
		return isSelected;
	}
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
	public List<String> getImages() {
		return images;
	}
	public void setImages(List<String> images) {
		this.images = images;
	}

}
