/*
 * Contract for one payment method: given its parameters, it performs the payment and returns the
 * outcome.
 */
package com.iflytek.lib.pay;

/**
 *  @描述 支付任务
 */
public interface IPayTask<T extends IPayParams> {

    PayResult<T> pay(T params);

}
