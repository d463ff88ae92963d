/*
 * Plain holder of member-card payment settings: a password-required flag, an order type number and
 * a title, each read and written only through its getter and setter.
 */
package com.iflytek.req.factory.bean;

/**
 * How a payment with the member card is made.
 */
public class HmcardPayInfo {

	private boolean needPassword;
	private int orderType;
	private String title;

	public boolean isNeedPassword() {
		return needPassword;
	}

	public void setNeedPassword(boolean needPassword) {
		this.needPassword = needPassword;
	}

	public int getOrderType() {
		return orderType;
	}

	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
