/*
 * Holds a created room package order: the order ID, the room code and number, the order start
 * time, and a count of hours. Each field has a getter and setter, and neither checks its value.
 */
package com.iflytek.req.factory.bean;

import com.iflytek.utils.json.Jsonable;

public class CreateRoomPkgRes implements Jsonable{

	private int packageOrderId;
	
	private String roomCode;
	
	private String roomNo;
	
	/**
	 * Stored as a long, while the other numeric fields are int.
	 */
	private long orderFromTime;
	
	private int hours;
	
	public int getPackageOrderId() {
		return packageOrderId;
	}
	
	public void setPackageOrderId(int packageOrderId) {
		this.packageOrderId = packageOrderId;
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

	public long getOrderFromTime() {
		return orderFromTime;
	}

	public void setOrderFromTime(long orderFromTime) {
		this.orderFromTime = orderFromTime;
	}

	public int getHours() {
		return hours;
	}

	public void setHours(int hours) {
		this.hours = hours;
	}
	
}
