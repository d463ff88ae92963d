/*
 * Holds one room choice for an order: the room entry, its type, the venue code, a request id and
 * the booked time span. Being Serializable, it travels inside CreateRoomOrderResPackage, where
 * RoomOrderSuccessActivity reads the room name, number, type name and both times.
 */
package com.iflytek.xmmusic.roomorder;

import com.iflytek.req.factory.bean.RoomListForOrder;
import com.iflytek.utils.json.Jsonable;
import com.iflytek.xmmusic.xm.XMRoomTypeEntity;

import java.io.Serializable;

public class XMRoomListItemData implements Jsonable, Serializable {
	private RoomListForOrder roomListForOrderEntity;
	private XMRoomTypeEntity roomTypeData;
	private String requestID;
	/**
	 * fromTime and toTime are epoch milliseconds; RoomOrderSuccessActivity turns their difference
	 * into whole hours.
	 */
	private long fromTime;
	private long toTime;
	private String ktvCode;

	public RoomListForOrder getRoomListForOrderEntity() {
		return roomListForOrderEntity;
	}

	public void setRoomListForOrderEntity(
			RoomListForOrder roomListForOrderEntity) {
		this.roomListForOrderEntity = roomListForOrderEntity;
	}

	public XMRoomTypeEntity getRoomTypeData() {
		return roomTypeData;
	}

	public void setRoomTypeData(XMRoomTypeEntity roomTypeData) {
		this.roomTypeData = roomTypeData;
	}

	public String getRequestID() {
		return requestID;
	}

	public void setRequestID(String requestID) {
		this.requestID = requestID;
	}

	public long getFromTime() {
		return fromTime;
	}

	public void setFromTime(long fromTime) {
		this.fromTime = fromTime;
	}

	public long getToTime() {
		return toTime;
	}

	public void setToTime(long toTime) {
		this.toTime = toTime;
	}

	public String getKtvCode() {
		return ktvCode;
	}

	public void setKtvCode(String ktvCode) {
		this.ktvCode = ktvCode;
	}
}
