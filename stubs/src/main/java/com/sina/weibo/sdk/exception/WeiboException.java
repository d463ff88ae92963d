/* Stand-in for the Weibo SDK's WeiboException (not served): a failed Weibo sign-in or share. */
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {

    public WeiboException(String message) {
        super(message);
    }
}
