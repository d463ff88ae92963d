package com.iflytek.room.data;

/**
 * Pushed when the room's subject changes.
 */
public class RoomSubjectChangeMsg {

	private String roomSubject;

	public String getRoomSubject() {
		return roomSubject;
	}

	public void setRoomSubject(String roomSubject) {
		this.roomSubject = roomSubject;
	}
}
