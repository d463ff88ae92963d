/*
 * Enumerates the payment menu types that a charge menu can distinguish.
 */
package com.iflytek.coin.charge.menu;

/**
 *  付费菜单类型
 */
public enum EPayMenuType {

    /**
     * 支付宝充值类型
     */
    ALIPAY_COIN_CHARGE,
    
    ALIPAY_ROOM_ORDER,
    
    ALIPAY_STOCK_ORDER,
    
    /**
     * 微信支付类型
     */
    WEIXIN
}
