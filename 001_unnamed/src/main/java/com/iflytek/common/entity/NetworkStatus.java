package com.iflytek.common.entity;

/**
 * Posted when the network connection comes or goes.
 */
public class NetworkStatus {
	private boolean connected;

	public NetworkStatus(boolean connected) {
		this.connected = connected;
	}
}
