package com.iflytek.req.factory.bean;

/**
 * A time segment of a room package on one day.
 */
public class RoomPackageTimeSegInfo {

	private String name;
	/** Start and end in milliseconds since 1970. */
	private long fromTime;
	private long toTime;
	private boolean canOrder;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getFromTime() {
		return fromTime;
	}

	public void setFromTime(long fromTime) {
		this.fromTime = fromTime;
	}

	public long getToTime() {
		return toTime;
	}

	public void setToTime(long toTime) {
		this.toTime = toTime;
	}

	public boolean isCanOrder() {
		return canOrder;
	}

	public void setCanOrder(boolean canOrder) {
		this.canOrder = canOrder;
	}
}
