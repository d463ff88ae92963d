package com.iflytek.req.factory.bean;

import com.iflytek.utils.json.Jsonable;

public class StockAddTradeReqParam implements Jsonable {

	private String orderNo;
	private String ktvCode;
	private String roomCode;
	private String paymentType;
	
	/**
	 * This leaves all four fields null; set them through the setters before use.
	 */
	public StockAddTradeReqParam() {
		super();
	}
	
	/**
	 * All four parameters are Strings, so swapped arguments still compile; keep the order orderNo,
	 * ktvCode, roomCode, paymentType.
	 */
	public StockAddTradeReqParam(String orderNo, String ktvCode, String roomCode, String paymentType) {
		super();
		this.orderNo = orderNo;
		this.ktvCode = ktvCode;
		this.roomCode = roomCode;
		this.paymentType = paymentType;
	}

	/**
	 * @return the orderNo
	 */
	public String getOrderNo() {
		return orderNo;
	}

	/**
	 * @param orderNo the orderNo to set
	 */
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	/**
	 * @return the paymentType
	 */
	public String getPaymentType() {
		return paymentType;
	}

	/**
	 * @param paymentType the paymentType to set
	 */
	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	/**
	 * @return the ktvCode
	 */
	public String getKtvCode() {
		return ktvCode;
	}

	/**
	 * @param ktvCode the ktvCode to set
	 */
	public void setKtvCode(String ktvCode) {
		this.ktvCode = ktvCode;
	}

	/**
	 * @return the roomCode
	 */
	public String getRoomCode() {
		return roomCode;
	}

	/**
	 * @param roomCode the roomCode to set
	 */
	public void setRoomCode(String roomCode) {
		this.roomCode = roomCode;
	}
	
}
