package com.iflytek.req.factory.bean;

/**
 * Payment state of an order, as polled or pushed by the server.
 */
public class BaseOrderStatus {

	private String orderNo;
	/** State name the pay flows check, e.g. a paid state. */
	private String status;
	/** Text describing the state. */
	private String statusDetail;

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatusDetail() {
		return statusDetail;
	}

	public void setStatusDetail(String statusDetail) {
		this.statusDetail = statusDetail;
	}
}
