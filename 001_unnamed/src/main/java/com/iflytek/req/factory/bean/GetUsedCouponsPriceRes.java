package com.iflytek.req.factory.bean;

import java.util.List;

/**
 * Price of a shop order with the coupons that can be used on it.
 */
public class GetUsedCouponsPriceRes {

	private List<StockBean> stock;
	private List<CouponBean> couponList;
	private float totalFee;
	/** Price after the coupons. */
	private float totalFeeAfter;

	public List<StockBean> getStock() {
		return stock;
	}

	public void setStock(List<StockBean> stock) {
		this.stock = stock;
	}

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
}
