package com.iflytek.room.data;

/**
 * Pushed when the number of users in the room changes.
 */
public class RoomUserCountChangeMsg {

	private int roomUserCount;

	public int getRoomUserCount() {
		return roomUserCount;
	}

	public void setRoomUserCount(int roomUserCount) {
		this.roomUserCount = roomUserCount;
	}
}
