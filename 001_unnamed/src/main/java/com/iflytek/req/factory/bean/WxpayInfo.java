package com.iflytek.req.factory.bean;

/**
 * Parameters for paying with WeChat.
 */
public class WxpayInfo {

}
