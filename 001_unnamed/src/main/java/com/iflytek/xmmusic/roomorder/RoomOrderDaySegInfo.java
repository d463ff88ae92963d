/*
 * Holds one room's booking data for one day: the ktvCode, room code, room number, day string and
 * that day's segment list. It is Serializable, so it can be passed as the roomOrderDaySegKey extra
 * to RoomOrderTimeSelActivity.
 */
package com.iflytek.xmmusic.roomorder;

import com.iflytek.req.factory.bean.RoomOrderSegmentList;
import com.iflytek.utils.json.Jsonable;

import java.io.Serializable;

/**
 *  预定大轴基本信息（某天时间段数据）
 */
public class RoomOrderDaySegInfo implements Jsonable,Serializable{

	private String ktvCode;
	private String roomCode;
	private String roomNo;
	private String day;
	/**
	 * This must not be null when the object reaches RoomOrderTimeSelActivity, because its onCreate
	 * and hasHours read it without a check.
	 */
	private RoomOrderSegmentList segmentInfo;
	
	public RoomOrderDaySegInfo()
	{
		
	}
	
	public RoomOrderDaySegInfo(String ktvCode, String roomCode, String roomNo,
			String day,RoomOrderSegmentList segmentInfo) {
		this.ktvCode = ktvCode;
		this.roomCode = roomCode;
		this.roomNo = roomNo;
		this.day = day;
		this.segmentInfo = segmentInfo;
	}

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

	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public RoomOrderSegmentList getSegmentInfo() {
		return segmentInfo;
	}

	public void setSegmentInfo(RoomOrderSegmentList segmentInfo) {
		this.segmentInfo = segmentInfo;
	}
	
}
