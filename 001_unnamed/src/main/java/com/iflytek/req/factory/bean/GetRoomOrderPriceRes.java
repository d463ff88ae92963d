/*
 * Holds a room order price result: a coupon list, the total fee before and after, an integer user
 * discount, and a price. Nothing is computed between them, and each setter stores its argument as
 * given.
 */
package com.iflytek.req.factory.bean;

import com.iflytek.utils.json.Jsonable;

import java.util.List;

public class GetRoomOrderPriceRes implements Jsonable{
	private List<CouponBean> couponList;

	private float totalFee;
	private float totalFeeAfter;
	private int userDiscount;
	private float price;
	
	/**
	 * Returns the stored list itself, or null if none was set.
	 */
	public List<CouponBean> getCouponList() {
		return couponList;
	}

	public void setCouponList(List<CouponBean> couponList) {
		this.couponList = couponList;
	}

	public float getTotalFee() {
		return totalFee;
	}

	public void setTotalFee(float totalFee) {
		this.totalFee = totalFee;
	}

	public float getTotalFeeAfter() {
		return totalFeeAfter;
	}

	public void setTotalFeeAfter(float totalFeeAfter) {
		this.totalFeeAfter = totalFeeAfter;
	}

	public int getUserDiscount() {
		return userDiscount;
	}

	public void setUserDiscount(int userDiscount) {
		this.userDiscount = userDiscount;
	}

	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}
}
