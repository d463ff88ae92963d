/*
 * This message payload names a KTV, a room, a user id and the id of the current song. It has plain
 * getters and setters and implements Jsonable.
 */
package com.iflytek.xmmusic.roomorder;

import com.iflytek.utils.json.Jsonable;

/**
 *  通知歌曲列表更新消息
 */
public class SongListChangeMsg implements Jsonable{

	private String ktvCode;
	private String nowSongId;
	private int userId;
	private String roomCode;
	
	public String getKtvCode() {
		return ktvCode;
	}
	public void setKtvCode(String ktvCode) {
		this.ktvCode = ktvCode;
	}
	public String getNowSongId() {
		return nowSongId;
	}
	public void setNowSongId(String nowSongId) {
		this.nowSongId = nowSongId;
	}
	public int getUserId() {
		return userId;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	public String getRoomCode() {
		return roomCode;
	}
	public void setRoomCode(String roomCode) {
		this.roomCode = roomCode;
	}
	
}
