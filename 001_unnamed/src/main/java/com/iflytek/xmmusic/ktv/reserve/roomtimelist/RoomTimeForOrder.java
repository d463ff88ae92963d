/*
 * Holds the choices offered when booking a room time: parallel arrays of dates, start times and
 * durations, the preselected value and index of each, a business-hours text and an order start
 * time. The date and time getters wrap their arrays as fixed-size lists, and hours are turned into
 * decimal strings. getOrderBeginTime rebuilds the start time from defaultDate and defaultTime on
 * each call, so those two fields must be set before it is read.
 */
package com.iflytek.xmmusic.ktv.reserve.roomtimelist;

import com.iflytek.utils.json.Jsonable;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RoomTimeForOrder implements Jsonable, Serializable
{
	private String[] dates;
	private String[] times;
	private int[] hours;
	private String defaultDate;
	private String defaultTime;
	private int defaultHour;
	private int defaultDateIndex;
	private int defaultTimeIndex;
	private int defaultHourIndex;
	private String businessTimeSegments;
	private long orderBeginTime;

	public List<String> getDates()
	{
		// Arrays.asList returns a fixed-size view backed by the array, so set() on it changes
		// dates and add or remove throws; a null array throws NullPointerException.
		return Arrays.asList(this.dates);
	}

	public void setDates(String[] dates)
	{
		this.dates = dates;
	}

	public List<String> getTimes()
	{
		return Arrays.asList(this.times);
	}

	public void setTimes(String[] times)
	{
		this.times = times;
	}

	public List<String> getHours()
	{
		// Each int becomes its decimal string, e.g. {1, 2, 3} gives ["1", "2", "3"]; the list is a
		// fresh copy, so edits to it leave hours untouched.
		List<String> result = new ArrayList<String>(hours.length);
		for (int hour : hours)
			result.add(String.valueOf(hour));

		return result;
	}

	public void setHours(int[] hours)
	{
		this.hours = hours;
	}

	public String getDefaultDate()
	{
		return defaultDate;
	}

	public void setDefaultDate(String defaultDate)
	{
		this.defaultDate = defaultDate;
	}

	public String getDefaultTime()
	{
		return defaultTime;
	}

	public void setDefaultTime(String defaultTime)
	{
		this.defaultTime = defaultTime;
	}

	public int getDefaultHour()
	{
		return defaultHour;
	}

	public void setDefaultHour(int defaultHour)
	{
		this.defaultHour = defaultHour;
	}

	public int getDefaultDateIndex()
	{
		return defaultDateIndex;
	}

	public void setDefaultDateIndex(int defaultDateIndex)
	{
		this.defaultDateIndex = defaultDateIndex;
	}

	public int getDefaultTimeIndex()
	{
		return defaultTimeIndex;
	}

	public void setDefaultTimeIndex(int defaultTimeIndex)
	{
		this.defaultTimeIndex = defaultTimeIndex;
	}

	public int getDefaultHourIndex()
	{
		return defaultHourIndex;
	}

	public void setDefaultHourIndex(int defaultHourIndex)
	{
		this.defaultHourIndex = defaultHourIndex;
	}

	public long getOrderBeginTime()
	{
		// The pattern expects the date as year-month-day and the time as hour:minute joined by one
		// space, parsed in the device's default time zone.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

		try
		{
			// This overwrites the field on success, so a value from setOrderBeginTime is returned
			// only when parsing fails; a null defaultDate or defaultTime yields the text "null",
			// which fails to parse.
			orderBeginTime = format.parse(defaultDate + " " + defaultTime).getTime();
		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}

		return orderBeginTime;
	}

	public void setOrderBeginTime(long orderBeginTime)
	{
		this.orderBeginTime = orderBeginTime;
	}

	public String getBusinessTimeSegments()
	{
		return businessTimeSegments;
	}

	public void setBusinessTimeSegments(String businessTimeSegments)
	{
		this.businessTimeSegments = businessTimeSegments;
	}
}
