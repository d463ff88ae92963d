/* Stand-in for the Alipay SDK's NetErrorException (not served): a request failed on the network. */
package com.alipay.sdk.exception;

public class NetErrorException extends Exception {

    public NetErrorException() {
    }

    public NetErrorException(String message) {
        super(message);
    }
}
