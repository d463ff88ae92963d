package com.torbevo.kalaok.entitys;

/**
 * A system message as the message list shows it.
 */
public class PushSystemData {

	public String message;
	/** Formatted time. */
	public String time;
	/** Time in milliseconds, for sorting. */
	public long timestamp;
}
