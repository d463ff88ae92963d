/*
 * Stand-in for the Alipay SDK's ResultStatus (not served): payment result codes, a() the code and
 * b() the memo.
 */
package com.alipay.sdk.app;

public enum ResultStatus {
    CANCELED(6001, "payment cancelled"),
    PARAMS_ERROR(4001, "parameter error");

    private final int code;
    private final String memo;

    ResultStatus(int code, String memo) {
        this.code = code;
        this.memo = memo;
    }

    /** The status with this code, or null if none has it. */
    public static ResultStatus b(int code) {
        for (ResultStatus status : values()) {
            if (status.code == code) {
                return status;
            }
        }
        return null;
    }

    public int a() {
        return code;
    }

    public String b() {
        return memo;
    }
}
