package com.iflytek.lib.pay;

/**
 *  @描述 支付任务使用的参数
 */
public interface IPayParams {
}
