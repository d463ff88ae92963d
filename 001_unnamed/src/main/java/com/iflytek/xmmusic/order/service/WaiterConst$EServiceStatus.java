package com.iflytek.xmmusic.order.service;

/**
 * Service progress states. isServiceCompleted compares against the COMPLETED value.
 */
public enum WaiterConst$EServiceStatus {
	WAIT_RSP("WAIT_RSP"),
	RESPONDED("RESPONDED"),
	PROCESSING("PROCESSING"),
	DELIVERING("DELIVERING"),
	COMPLETED("COMPLETED");
	
	private String value;
	private WaiterConst$EServiceStatus(String value) {
		this.value = value;
	}
	
	public final String getValue() {
		return value;
	}
}
