package com.iflytek.req.factory.bean;

import java.util.List;

/**
 * A kind of coupon that can be used on an order; one entry may stand for several coupons of that kind.
 */
public class CouponBean {

	private String name;
	private int count;
	private List<String> couponIds;
	private boolean selected;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public List<String> getCouponIds() {
		return couponIds;
	}

	public void setCouponIds(List<String> couponIds) {
		this.couponIds = couponIds;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
