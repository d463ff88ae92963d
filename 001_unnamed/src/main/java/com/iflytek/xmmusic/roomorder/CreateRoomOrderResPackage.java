/*
 * Bundles the result of a room-order request with the room data it was made for, so the whole set
 * can travel in an Intent as a Serializable. RoomOrderSuccessActivity reads the order number from
 * createRoomOrderRes, and the room name, type and times from roomListItemData. The type of each
 * field must itself be serializable, or writing the package into the Bundle fails.
 */
package com.iflytek.xmmusic.roomorder;

import com.iflytek.req.factory.bean.CreateOrderStatus;
import com.iflytek.req.factory.bean.CreateRoomOrderRes;
import com.iflytek.utils.json.Jsonable;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.io.Serializable;

public class CreateRoomOrderResPackage implements Jsonable,
		Serializable {

	// 订单创建请求的flag,表示是否已经有了请求的响应
	private boolean reqRes;
	// 开房间的响应数据
	private CreateRoomOrderRes createRoomOrderRes;
	// 开房间的状态
	private String status;
	// 开房间的房间数据
	private XMRoomListItemData roomListItemData;
	// 开房间Flag
	private CreateOrderStatus createOrderStatus;

	public boolean isReqRes() {
		return reqRes;
	}

	public void setReqRes(boolean reqRes) {
		this.reqRes = reqRes;
	}

	public CreateRoomOrderRes getCreateRoomOrderRes() {
		return createRoomOrderRes;
	}

	public void setCreateRoomOrderRes(
			CreateRoomOrderRes createRoomOrderRes) {
		this.createRoomOrderRes = createRoomOrderRes;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public XMRoomListItemData getRoomListItemData() {
		return roomListItemData;
	}

	public void setRoomListItemData(XMRoomListItemData roomListItemData) {
		this.roomListItemData = roomListItemData;
	}

	public CreateOrderStatus getCreateOrderStatus() {
		return createOrderStatus;
	}

	public void setCreateOrderStatus(CreateOrderStatus createOrderStatus) {
		this.createOrderStatus = createOrderStatus;
	}

	public BaseResultJson getBaseResultJson() {
		return baseResultJson;
	}

	public void setBaseResultJson(BaseResultJson baseResultJson) {
		this.baseResultJson = baseResultJson;
	}
	private BaseResultJson baseResultJson;
}
