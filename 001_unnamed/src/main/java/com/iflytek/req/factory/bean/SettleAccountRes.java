package com.iflytek.req.factory.bean;

import java.util.List;

/**
 * Settlement of a shop order: the products with their current prices, and the total.
 */
public class SettleAccountRes {

	private List<StockBean> stock;
	private float totalPrice;

	public List<StockBean> getStock() {
		return stock;
	}

	public void setStock(List<StockBean> stock) {
		this.stock = stock;
	}

	public float getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(float totalPrice) {
		this.totalPrice = totalPrice;
	}
}
