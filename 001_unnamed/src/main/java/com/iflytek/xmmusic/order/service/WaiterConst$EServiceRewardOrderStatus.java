package com.iflytek.xmmusic.order.service;

/**
 * Reward payment order states. Each value string equals its constant name.
 */
public enum WaiterConst$EServiceRewardOrderStatus {
	CREATE("CREATE"),
	ORDER_TRADING("ORDER_TRADING"),
	ORDER_TRADE_SUCCESS("ORDER_TRADE_SUCCESS"),
	ORDER_TRADE_FAILED("ORDER_TRADE_FAILED"),
	;
	
	private String status;
	private WaiterConst$EServiceRewardOrderStatus(String status) {
		this.status = status;
	}
	
	public final String getValue() {
		return status;
	}
}
