/*
 * Payment types, each carrying a tag string identical to its constant name, e.g. WXPAY has tag
 * "WXPAY".
 */
package com.iflytek.pay;

/**
 * 支付类型
 */
public enum PayType {

    /**
     * 支付宝
     */
    ALIPAY("ALIPAY"),

    /**
     * 微信支付
     */
    WXPAY("WXPAY"),

    HMCARD("HMCARD");

    private String tag;

    PayType(String tag) {
        this.tag = tag;
    }

    public final String getTag() {
        return tag;
    }
}
