/*
 * Holds one of the user's coupons: id, name, kind, value with its unit, usage scope, an
 * explanation text, expiry time and three state flags. It is a plain Serializable bean. Each
 * setter stores its value as given, and no field is checked or derived from another.
 */
package com.iflytek.req.factory.bean;

import java.io.Serializable;

/**
 * One of the user's coupons.
 */
public class CouponListBean implements Serializable {

	private String couponId;
	private String couponName;
	/** Kind of coupon, 1 to 5. */
	private int typeId;
	/** Amount or discount the coupon gives. */
	private int typeValue;
	/**
	 * Unit text paired with typeValue.
	 */
	private String unit;
	/**
	 * Scope text stored as given.
	 */
	private String useScope;
	/** Why the coupon can't be used, shown when it is not valid. */
	private String couponDetail;
	/** Milliseconds since 1970. */
	private long expiredTime;
	/**
	 * The valid, expired and used flags are separate booleans. This class derives none of them
	 * from the others or from expiredTime.
	 */
	private boolean valid;
	private boolean expired;
	private boolean used;

	public String getCouponId() {
		return couponId;
	}

	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}

	public String getCouponName() {
		return couponName;
	}

	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}

	public int getTypeId() {
		return typeId;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public int getTypeValue() {
		return typeValue;
	}

	public void setTypeValue(int typeValue) {
		this.typeValue = typeValue;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getUseScope() {
		return useScope;
	}

	public void setUseScope(String useScope) {
		this.useScope = useScope;
	}

	public String getCouponDetail() {
		return couponDetail;
	}

	public void setCouponDetail(String couponDetail) {
		this.couponDetail = couponDetail;
	}

	public long getExpiredTime() {
		return expiredTime;
	}

	/**
	 * No check against the current time is made here; expiry state lives only in the expired flag.
	 */
	public void setExpiredTime(long expiredTime) {
		this.expiredTime = expiredTime;
	}

	public boolean isValid() {
		return valid;
	}

	public void setValid(boolean valid) {
		this.valid = valid;
	}

	public boolean isExpired() {
		return expired;
	}

	public void setExpired(boolean expired) {
		this.expired = expired;
	}

	public boolean isUsed() {
		return used;
	}

	public void setUsed(boolean used) {
		this.used = used;
	}
}
