/* Stand-in for the Alipay SDK's UnZipException (not served): unpacking a response failed. */
package com.alipay.sdk.exception;

public class UnZipException extends Exception {

    public UnZipException(String message) {
        super(message);
    }
}
