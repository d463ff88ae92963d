/*
 * Serializable holder of a shop delivery room: room code, number, name and category name, built
 * empty or with all four at once.
 */
package com.iflytek.req.factory.bean;

import java.io.Serializable;

/**
 * A room of the KTV that shop orders can be delivered to.
 */
public class RoomListForShopping implements Serializable {

	private String roomCode;
	private String roomNo;
	private String name;
	private String categoryName;

	/**
	 * Leaves all four fields null, to be filled through the setters.
	 */
	public RoomListForShopping() {
	}

	/**
	 * The argument order is name, roomNo, categoryName, roomCode, unlike the field order; since
	 * all four are strings, swapped arguments compile without any warning.
	 */
	public RoomListForShopping(String name, String roomNo, String categoryName, String roomCode) {
		this.name = name;
		this.roomNo = roomNo;
		this.categoryName = categoryName;
		this.roomCode = roomCode;
	}

	public String getRoomCode() {
		return roomCode;
	}

	public void setRoomCode(String roomCode) {
		this.roomCode = roomCode;
	}

	public String getRoomNo() {
		return roomNo;
	}

	public void setRoomNo(String roomNo) {
		this.roomNo = roomNo;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
}
