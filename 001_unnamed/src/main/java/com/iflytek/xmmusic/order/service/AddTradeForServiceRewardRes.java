/*
 * Response bean for creating a pay trade for a service reward; it adds the reward order number to
 * the fields inherited from BaseAddPayTradeRes.
 */
package com.iflytek.xmmusic.order.service;

import com.iflytek.req.factory.bean.BaseAddPayTradeRes;

public class AddTradeForServiceRewardRes extends BaseAddPayTradeRes
{
	private String serviceRewardNo;
	public String getServiceRewardNo() {
		return serviceRewardNo;
	}
	public void setServiceRewardNo(String serviceRewardNo) {
		this.serviceRewardNo = serviceRewardNo;
	}
}
