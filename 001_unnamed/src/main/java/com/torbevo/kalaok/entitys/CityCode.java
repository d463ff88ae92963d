package com.torbevo.kalaok.entitys;

/**
 * A city and the code the server knows it by.
 */
public class CityCode {

	public String cityName;
	public String cityCode;
}
