package com.iflytek.req.factory.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A bookable time segment of a room on one day, with its prices.
 */
public class RoomOrderSegmentList implements Serializable {

	private String name;
	/** Start and end in milliseconds since 1970. */
	private long fromTime;
	private long toTime;
	/** Earliest time of the segment that can still be booked. */
	private long canOrderFromTime;
	/** Durations, in hours, that can be booked. */
	private List<String> hours;
	private float priceOfHour;
	/** Price of the whole segment. */
	private float priceOfSegment;
	private boolean canOrder;
	/** Background drawable picked locally for the list item. */
	private int bgResId;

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

	public long getCanOrderFromTime() {
		return canOrderFromTime;
	}

	public void setCanOrderFromTime(long canOrderFromTime) {
		this.canOrderFromTime = canOrderFromTime;
	}

	public List<String> getHours() {
		return hours;
	}

	public void setHours(List<String> hours) {
		this.hours = hours;
	}

	public float getPriceOfHour() {
		return priceOfHour;
	}

	public void setPriceOfHour(float priceOfHour) {
		this.priceOfHour = priceOfHour;
	}

	public float getPriceOfSegment() {
		return priceOfSegment;
	}

	public void setPriceOfSegment(float priceOfSegment) {
		this.priceOfSegment = priceOfSegment;
	}

	public boolean isCanOrder() {
		return canOrder;
	}

	public void setCanOrder(boolean canOrder) {
		this.canOrder = canOrder;
	}

	public int getBgResId() {
		return bgResId;
	}

	public void setBgResId(int bgResId) {
		this.bgResId = bgResId;
	}
}
