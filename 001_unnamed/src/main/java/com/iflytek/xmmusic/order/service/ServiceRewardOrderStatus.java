/*
 * Order status bean for a service reward order, keyed by its reward number, which it also reports
 * as the generic order number.
 */
package com.iflytek.xmmusic.order.service;

import com.iflytek.req.factory.bean.BaseOrderStatus;
import com.iflytek.utils.json.FastJson;

public class ServiceRewardOrderStatus extends BaseOrderStatus
{
	private String serviceRewardNo;
	public String getServiceRewardNo() {
		return serviceRewardNo;
	}
	public void setServiceRewardNo(String serviceRewardNo) {
		this.serviceRewardNo = serviceRewardNo;
	}
	
	@Override
	public String getOrderNo() {
		return serviceRewardNo;
	}
	
	@Override
	public String toString() {
		// Serialises the whole bean through FastJson, so every getter-backed field shows up in the
		// text.
		return FastJson.toJson(this);
	}
}
