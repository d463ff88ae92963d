package com.iflytek.req.factory.bean;

/**
 * Result of starting the payment of a shop order.
 */
public class StockAddPayTradeRes extends BaseAddPayTradeRes {

}
