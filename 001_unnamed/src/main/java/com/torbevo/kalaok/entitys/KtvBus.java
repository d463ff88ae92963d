package com.torbevo.kalaok.entitys;

/**
 * Opening hours of a KTV and the bus lines that reach it.
 */
public class KtvBus {

	public String openingTime;
	public String busLines;
}
