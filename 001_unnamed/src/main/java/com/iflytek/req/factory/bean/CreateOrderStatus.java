package com.iflytek.req.factory.bean;

/**
 * State of a newly created room order.
 */
public class CreateOrderStatus {

}
