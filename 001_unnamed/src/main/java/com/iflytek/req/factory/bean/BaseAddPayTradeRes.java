package com.iflytek.req.factory.bean;

import com.iflytek.utils.json.Jsonable;

/**
 * Each payment channel has its own field, and the getters apply no defaults, so a channel that was
 * never filled returns null.
 */
public class BaseAddPayTradeRes implements Jsonable {
	private String tradeNo;
	private String paymentType;
	private String alipayInfo;
	private String alipayQrInfo;
	private HmcardPayInfo hmcardPayInfo;
	private WxpayInfo wxpayInfo;

	/**
	 * This is an int, so an unset payExpire reads as 0 rather than null, and a real 0 can't be
	 * told apart from a missing value.
	 */
	private int payExpire;

	/**
	 * @return the tradeNo
	 */
	public String getTradeNo() {
		return tradeNo;
	}

	/**
	 * @param tradeNo
	 *            the tradeNo to set
	 */
	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}

	/**
	 * @return the paymentType
	 */
	public String getPaymentType() {
		return paymentType;
	}

	/**
	 * @param paymentType
	 *            the paymentType to set
	 */
	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	/**
	 * @return the alipayInfo
	 */
	public String getAlipayInfo() {
		return alipayInfo;
	}

	/**
	 * @param alipayInfo
	 *            the alipayInfo to set
	 */
	public void setAlipayInfo(String alipayInfo) {
		this.alipayInfo = alipayInfo;
	}

	/**
	 * @return the hmcardPayInfo
	 */
	public HmcardPayInfo getHmcardPayInfo() {
		return hmcardPayInfo;
	}

	/**
	 * @param hmcardPayInfo
	 *            the hmcardPayInfo to set
	 */
	public void setHmcardPayInfo(HmcardPayInfo hmcardPayInfo) {
		this.hmcardPayInfo = hmcardPayInfo;
	}

	/**
	 * @return the wxpayInfo
	 */
	public WxpayInfo getWxpayInfo() {
		return wxpayInfo;
	}

	/**
	 * @param wxpayInfo
	 *            the wxpayInfo to set
	 */
	public void setWxpayInfo(WxpayInfo wxpayInfo) {
		this.wxpayInfo = wxpayInfo;
	}

	/**
	 * alipayQrInfo is separate from alipayInfo; neither falls back to the other.
	 */
	public String getAlipayQrInfo() {
		return alipayQrInfo;
	}

	public void setAlipayQrInfo(String alipayQrInfo) {
		this.alipayQrInfo = alipayQrInfo;
	}

	/**
	 * @return the payExpire
	 */
	public int getPayExpire() {
		return payExpire;
	}

	/**
	 * @param payExpire
	 *            the payExpire to set
	 */
	public void setPayExpire(int payExpire) {
		this.payExpire = payExpire;
	}

}
