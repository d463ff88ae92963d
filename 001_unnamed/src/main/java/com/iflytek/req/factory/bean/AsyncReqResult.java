/*
 * Holds a result that may arrive asynchronously: a request ID, a poll interval, a poll count, an
 * expiry, and a flag that is true for asynchronous return and false for synchronous.
 */
package com.iflytek.req.factory.bean;

import com.iflytek.utils.json.Jsonable;

public class AsyncReqResult implements Jsonable {

	private String reqID;
	private int pollInterval;
	private int pollCount;
	private int expire;
	
	// true表示异步返回，false表示同步返回
	private boolean async;

	public String getReqID() {
		return reqID;
	}

	public void setReqID(String reqID) {
		this.reqID = reqID;
	}

	public int getPollInterval() {
		return pollInterval;
	}

	public void setPollInterval(int pollInterval) {
		this.pollInterval = pollInterval;
	}

	public int getPollCount() {
		return pollCount;
	}

	public void setPollCount(int pollCount) {
		this.pollCount = pollCount;
	}

	public int getExpire() {
		return expire;
	}

	public void setExpire(int expire) {
		this.expire = expire;
	}

	/**
	 * Stays false, the synchronous case, until setAsync is called.
	 */
	public boolean isAsync() {
		return async;
	}

	public void setAsync(boolean async) {
		this.async = async;
	}
	
}
