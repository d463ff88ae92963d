/*
 * Serializable holder of a shop category's numeric id and name, read and written through plain
 * getters and setters.
 */
package com.iflytek.req.factory.bean;

import java.io.Serializable;

/**
 * A category of the KTV's shop.
 */
public class StockCategoryBean implements Serializable {

	private int categoryID;
	private String categoryName;

	public int getCategoryID() {
		return categoryID;
	}

	public void setCategoryID(int categoryID) {
		this.categoryID = categoryID;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
}
