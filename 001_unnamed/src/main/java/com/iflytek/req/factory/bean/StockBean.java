package com.iflytek.req.factory.bean;

/**
 * A product of the KTV's shop (drinks, snacks), with the quantity the user picked.
 */
public class StockBean {

	private int stockID;
	private String name;
	private String pic;
	private String unit;
	private float price;
	/** Price factor; below 1 the product is on discount. */
	private float discount;
	/** Quantity picked by the user. */
	private int count;

	public int getStockID() {
		return stockID;
	}

	public void setStockID(int stockID) {
		this.stockID = stockID;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public float getDiscount() {
		return discount;
	}

	public void setDiscount(float discount) {
		this.discount = discount;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
