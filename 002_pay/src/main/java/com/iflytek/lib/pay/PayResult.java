/*
 * Carries the outcome of one payment attempt: a status from the nested enum, the parameters the
 * task used, and an optional failure message.
 */
package com.iflytek.lib.pay;

/**
 *  @描述 支付结果：状态、所用参数和失败说明
 */
public class PayResult<T extends IPayParams> {

    private PayResultStatus status;

    private T params;

    private String message;

    /**
     * Leaves the message null.
     */
    public PayResult(PayResultStatus status, T params) {
        this(status, params, null);
    }

    public PayResult(PayResultStatus status, T params, String message) {
        super();
        this.status = status;
        this.params = params;
        this.message = message;
    }

    public PayResultStatus getStatus() {
        return status;
    }

    public static enum PayResultStatus {
        SUCCESS, HANDLING, CANCEl, FAILED
    }

}
