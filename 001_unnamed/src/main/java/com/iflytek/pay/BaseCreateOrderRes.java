/*
 * Holds the order number and the payment type names returned when an order is created. The setter
 * stores the list it is given, so callers share that list object.
 */
package com.iflytek.pay;

import java.util.List;

import com.iflytek.utils.json.Jsonable;

/**
 * 创建订单的结果：订单号和可用的支付方式
 */
public class BaseCreateOrderRes implements Jsonable {
    private String orderNo;
    private List<String> paymentTypes;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public List<String> getPaymentTypes() {
        return paymentTypes;
    }

    public void setPaymentTypes(List<String> paymentTypes) {
        this.paymentTypes = paymentTypes;
    }
}
