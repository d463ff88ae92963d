/*
 * Waiter profile and service figures as returned for an order. The fields cover the avatar, sex
 * code, ktv code, name, the score for this order and the average score, the interaction count, and
 * the reward totals. The order's own reward is kept apart from the running sum.
 */
package com.iflytek.xmmusic.order.service;

import com.iflytek.utils.json.Jsonable;

public class WaiterInfo implements Jsonable
{
	private String avatar;
	/**
	 * Only 0 and 1 have a meaning here. Any other value leaves both isWoman() and isMan() false.
	 */
	private int sex;//0:woman 1:man
	private String ktvCode;
	private String userName;
	
	private float serviceScore;//服务评分
	private float serviceScoreAvg;//平均服务得分
	private int serviceTimes;//互动次数
	private float serviceRewardSum;//共获得打赏金额


	private float serviceReward;//获得该单的打赏金额
	
	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public String getKtvCode() {
		return ktvCode;
	}

	public void setKtvCode(String ktvCode) {
		this.ktvCode = ktvCode;
	}

	public float getServiceScore() {
		return serviceScore;
	}

	public void setServiceScore(float serviceScore) {
		this.serviceScore = serviceScore;
	}

	public float getServiceScoreAvg() {
		return serviceScoreAvg;
	}

	public void setServiceScoreAvg(float serviceScoreAvg) {
		this.serviceScoreAvg = serviceScoreAvg;
	}

	public int getServiceTimes() {
		return serviceTimes;
	}

	public void setServiceTimes(int serviceTimes) {
		this.serviceTimes = serviceTimes;
	}

	public float getServiceRewardSum() {
		return serviceRewardSum;
	}

	public void setServiceRewardSum(float serviceRewardSum) {
		this.serviceRewardSum = serviceRewardSum;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public float getServiceReward() {
		return serviceReward;
	}

	public void setServiceReward(float serviceReward) {
		this.serviceReward = serviceReward;
	}

	/**
	 * Checks the raw code, so a missing sex field (default 0) also reads as woman.
	 */
	public boolean isWoman() {
		return sex == 0;
	}

	/**
	 * True only for the code 1. A value such as 2 is neither man nor woman by these checks.
	 */
	public boolean isMan() {
		return sex == 1;
	}
}
