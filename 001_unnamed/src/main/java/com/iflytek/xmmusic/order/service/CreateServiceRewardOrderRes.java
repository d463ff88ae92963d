package com.iflytek.xmmusic.order.service;

import com.iflytek.pay.BaseCreateOrderRes;

/**
 * 创建服务员打赏订单的结果
 */
public class CreateServiceRewardOrderRes extends BaseCreateOrderRes {
}
