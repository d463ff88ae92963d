/*
 * Stand-in for the Aliyun OSS 1.x SDK's OSSException (not served): a failed object transfer and
 * its cause.
 */
package com.alibaba.sdk.android.oss.model;

public class OSSException extends Exception {
    private final Exception exception;

    public OSSException(Exception exception) {
        super(exception);
        this.exception = exception;
    }

    public Exception getException() {
        return exception;
    }
}
