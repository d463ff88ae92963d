/*
 * Data needed to create a room-booking order. It is Serializable so it can travel as an Intent
 * extra and be deep-copied before payment. It is Jsonable for requests.
 */
package com.iflytek.xmmusic.roomorder;

import com.iflytek.utils.json.Jsonable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 创建包房订单 实体类
 * 
 */
public class CreateRoomOrderParams implements Jsonable, Serializable {
	/**
	 * Written into log paths as the ktvid, for example "/ktvid_" followed by this value.
	 */
	private String ktvCode; // ktvid
	private String ktvName; // ktv名称
	private String roomOrderContacts;// 联系人
	/**
	 * Parsed with the pattern yyyy-MM-dd when the booking screen builds its month and day text.
	 */
	private String day;// 开始日期 format："yyyy-MM-dd"(2015-08-05)
	/**
	 * Shown as the number of hours to sing.
	 */
	private int hours;// 预约时长(小时)
	/**
	 * Not set by either constructor; the booking screen fills it in a copy only after the phone
	 * number passes validation.
	 */
	private String userPhone;// 联系人电话
	/**
	 * May be null; nothing in this class checks it.
	 */
	private ArrayList<String> couponIds;// 优惠券couponId
	/**
	 * Epoch milliseconds whose hour and minute are shown as the start time.
	 */
	private long orderFromTime;// 预定开始时间戳

	/**
	 * Empty or not, this value decides which booking screen opens: empty gives the normal one,
	 * non-empty gives the customized package one.
	 */
	private String packageNo; // ktv套餐编号
	private String packageDescription; // ktv定制套餐描述信息
	private String type;// 包房类型编号
	private String typeName; // 包房类型名称
	/**
	 * Not set by the full constructor, only by its setter.
	 */
	private String packageName; // ktv套餐名称
	private String roomDescription;// 房间描述

	/**
	 * Compared with totalFeeAfter; when they differ, the booking screen shows their difference as
	 * the discount.
	 */
	private float totalFee;// 订单总价 元
	private float totalFeeAfter;// 使用优惠券后订单总价 元

	public CreateRoomOrderParams() {
		super();
	}

	/**
	 * Takes every field except userPhone and packageName, which stay null until their setters run.
	 * The list is stored as given.
	 */
	public CreateRoomOrderParams(String ktvCode, String ktvName,
			String roomOrderContacts, String day, long orderFromTime,
			int hours, ArrayList<String> couponIds, String packageNo,
			String packageDescription, String type, String typeName,
			 String roomDescription, float totalFee, float totalFeeAfter) {
		super();
		this.ktvCode = ktvCode;
		this.ktvName = ktvName;
		this.roomOrderContacts = roomOrderContacts;
		this.day = day;
		this.orderFromTime = orderFromTime;
		this.hours = hours;
		this.couponIds = couponIds;
		this.packageNo = packageNo;
		this.packageDescription = packageDescription;
		this.type = type;
		this.typeName = typeName;
		this.roomDescription = roomDescription;
		this.totalFee = totalFee;
		this.totalFeeAfter = totalFeeAfter;
	}

	public String getKtvCode() {
		return ktvCode;
	}

	public void setKtvCode(String ktvCode) {
		this.ktvCode = ktvCode;
	}

	public String getKtvName() {
		return ktvName;
	}

	public void setKtvName(String ktvName) {
		this.ktvName = ktvName;
	}

	public String getRoomOrderContacts() {
		return roomOrderContacts;
	}

	public void setRoomOrderContacts(String roomOrderContacts) {
		this.roomOrderContacts = roomOrderContacts;
	}

	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public int getHours() {
		return hours;
	}

	public void setHours(int hours) {
		this.hours = hours;
	}

	public ArrayList<String> getCouponIds() {
		return couponIds;
	}

	public void setCouponIds(ArrayList<String> couponIds) {
		this.couponIds = couponIds;
	}

	public long getOrderFromTime() {
		return orderFromTime;
	}

	public void setOrderFromTime(long orderFromTime) {
		this.orderFromTime = orderFromTime;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public String getPackageNo() {
		return packageNo;
	}

	public void setPackageNo(String packageNo) {
		this.packageNo = packageNo;
	}

	public String getPackageDescription() {
		return packageDescription;
	}

	public void setPackageDescription(String packageDescription) {
		this.packageDescription = packageDescription;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getRoomDescription() {
		return roomDescription;
	}

	public void setRoomDescription(String roomDescription) {
		this.roomDescription = roomDescription;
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
