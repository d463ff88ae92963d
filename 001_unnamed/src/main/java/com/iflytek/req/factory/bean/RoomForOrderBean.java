/*
 * Serializable holder of one bookable room: its KTV and room codes, room number, room name, photo
 * list and RoomOrderSegmentInfo list. The setters keep the lists they are given and the getters
 * return those same objects, so callers share and can change them.
 */
package com.iflytek.req.factory.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A room that can be booked, with its pictures and the bookable segments of the coming days.
 */
public class RoomForOrderBean implements Serializable {

	private String ktvCode;
	private String roomCode;
	private String roomNo;
	private String roomName;
	/**
	 * Null until setPhotos is called, so check it before iterating.
	 */
	private List<String> photos;
	/**
	 * Null until setSegmentInfo is called; no ordering of the segments is enforced here.
	 */
	private List<RoomOrderSegmentInfo> segmentInfo;

	public String getKtvCode() {
		return ktvCode;
	}

	public void setKtvCode(String ktvCode) {
		this.ktvCode = ktvCode;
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

	public String getRoomName() {
		return roomName;
	}

	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}

	public List<String> getPhotos() {
		return photos;
	}

	public void setPhotos(List<String> photos) {
		this.photos = photos;
	}

	public List<RoomOrderSegmentInfo> getSegmentInfo() {
		return segmentInfo;
	}

	public void setSegmentInfo(List<RoomOrderSegmentInfo> segmentInfo) {
		this.segmentInfo = segmentInfo;
	}
}
