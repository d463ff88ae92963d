/*
 * Serializable holder of one room package: number, KTV code, name, description, price and image
 * list, each set and read through plain accessors.
 */
package com.iflytek.req.factory.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A room package (room time with extras) a KTV sells.
 */
public class RoomPackageListInfo implements Serializable {

	private String no;
	private String ktvCode;
	private String name;
	private String description;
	/**
	 * Stays 0 until set.
	 */
	private float price;
	/**
	 * Null until setImages is called; the setter keeps the given list itself, so later changes by
	 * the caller show through getImages.
	 */
	private List<String> images;

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public String getKtvCode() {
		return ktvCode;
	}

	public void setKtvCode(String ktvCode) {
		this.ktvCode = ktvCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public List<String> getImages() {
		return images;
	}

	public void setImages(List<String> images) {
		this.images = images;
	}
}
