/*
 * Holds the service state of a stock order: the attendant's details, the service score, the source
 * and type, and the service status. Flags are stored as int 1/0, and the boolean helpers compare
 * them with 1. The status and type strings are matched against the WaiterConst enums.
 */
package com.iflytek.xmmusic.order.service;

import com.iflytek.utils.json.Jsonable;

import java.io.Serializable;

public class StockOrderServiceStatus implements Jsonable, Serializable
{
	/**
	 * Stored as an int, 1 meaning evaluated. Any other value, for example 2, makes isEvaluated()
	 * return false.
	 */
	private int isEvaluation;
	private int isReward;
	private int attendantUserId;
	private String attendantAvatar;
	private String attendantUserName;
	
	private float serviceScore;//服务评分
	private String source;
	private String type;
	private String serviceStatus;
	private String serviceStatusText;
	
	public String getAttendantUserName() {
		return attendantUserName;
	}

	public void setAttendantUserName(String attendantUserName) {
		this.attendantUserName = attendantUserName;
	}

	public String getAttendantAvatar() {
		return attendantAvatar;
	}

	public void setAttendantAvatar(String attendantAvatar) {
		this.attendantAvatar = attendantAvatar;
	}

	public int getIsEvaluation() {
		return isEvaluation;
	}

	public void setIsEvaluation(int isEvaluation) {
		this.isEvaluation = isEvaluation;
	}
	
	/**
	 * Boolean overload that maps true to 1 and false to 0, so isEvaluated() reads it back
	 * unchanged.
	 */
	public void setIsEvaluation(boolean isEvaluation) {
		if (isEvaluation) {
			this.isEvaluation = 1;
		} else {
			this.isEvaluation = 0;
		}
	}

	public int getIsReward() {
		return isReward;
	}

	public void setIsReward(int isReward) {
		this.isReward = isReward;
	}
	
	/**
	 * Same 1/0 mapping as setIsEvaluation(boolean), read back by isRewarded().
	 */
	public void setIsReward(boolean isReward) {
		if (isReward) {
			this.isReward = 1;
		} else {
			this.isReward = 0;
		}
	}

	public int getAttendantUserId() {
		return attendantUserId;
	}

	public void setAttendantUserId(int attendantUserId) {
		this.attendantUserId = attendantUserId;
	}

	public float getServiceScore() {
		return serviceScore;
	}

	public void setServiceScore(float serviceScore) {
		this.serviceScore = serviceScore;
	}

	public String getServiceStatus() {
		return serviceStatus;
	}

	public void setServiceStatus(String serviceStatus) {
		this.serviceStatus = serviceStatus;
	}

	public String getServiceStatusText() {
		return serviceStatusText;
	}

	public void setServiceStatusText(String serviceStatusText) {
		this.serviceStatusText = serviceStatusText;
	}

	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	public boolean isEvaluated() {
		return isEvaluation == 1;
	}
	
	public boolean isRewarded() {
		return isReward == 1;
	}
	
	/**
	 * The call is made on the enum's constant string, so a null serviceStatus gives false instead
	 * of throwing. The match is exact and case-sensitive against "COMPLETED".
	 */
	public boolean isServiceCompleted() {
		return WaiterConst.EServiceStatus.COMPLETED.getValue().equals(serviceStatus);
	}
	
	/**
	 * True only when type equals "ktvStockOrder" exactly. A null type gives false.
	 */
	public boolean isStockOrderServiceType() {
		return WaiterConst.EServiceType.KTVSTOCKORDER.getType().equals(type);
	}
}
