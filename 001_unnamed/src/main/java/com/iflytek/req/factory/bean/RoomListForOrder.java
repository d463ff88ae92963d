/*
 * Plain holder of a booked room's number and name, both strings, with getters and setters.
 */
package com.iflytek.req.factory.bean;

/**
 * The room a booking was made for.
 */
public class RoomListForOrder {

	private String roomNo;
	private String roomName;

	public String getRoomNo() {
		return roomNo;
	}

	public void setRoomNo(String roomNo) {
		this.roomNo = roomNo;
	}

	public String getRoomName() {
		return roomName;
	}

	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}
}
