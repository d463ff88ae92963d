package com.iflytek.req.factory.bean;

import java.util.List;

/**
 * Result of creating a room order: its number and the payment types it can be paid with.
 */
public class CreateRoomOrderRes {

	private String orderNo;
	private List<String> paymentTypes;

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public List<String> getPaymentTypes() {
		return paymentTypes;
	}

	public void setPaymentTypes(List<String> paymentTypes) {
		this.paymentTypes = paymentTypes;
	}
}
