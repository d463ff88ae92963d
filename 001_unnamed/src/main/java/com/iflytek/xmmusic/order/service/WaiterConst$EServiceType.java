package com.iflytek.xmmusic.order.service;

/**
 * Service types and the string used for each in data, returned by getType.
 */
public enum WaiterConst$EServiceType {
	CALLSERVICE("callingService"),
	KTVSTOCKORDER("ktvStockOrder");
	
	private String type;
	
	private WaiterConst$EServiceType(String type) {
		this.type = type;
	}
	
	public final String getType() {
		return type;
	}
}
