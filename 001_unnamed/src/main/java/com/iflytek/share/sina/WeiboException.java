/*
 * Weibo exception that can carry a numeric status code alongside the usual message and cause. The
 * code stays -1 unless a constructor that takes it, or setStatusCode, sets it.
 */
package com.iflytek.share.sina;

/**
 * 微博的异常类
 */
public class WeiboException extends Exception {

    private static final long serialVersionUID = 475022994858770424L;
    private int statusCode = -1;

    public WeiboException() {
        super();
    }

    public WeiboException(String detailMessage) {
        super(detailMessage);
    }

    public WeiboException(Throwable throwable) {
        super(throwable);
    }

    public WeiboException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    /**
     * Only the status code is recorded; message and cause stay null.
     */
    public WeiboException(int statusCode) {
        this.statusCode = statusCode;
    }

    public WeiboException(String message, int statusCode) {
        // Chains to the message constructor, then overwrites the default -1.
        this(message);
        this.statusCode = statusCode;
    }

    public WeiboException(String message, Exception cause) {
        super(message, cause);
    }

    public WeiboException(String message, Exception cause, int statusCode) {
        super(message, cause);
        this.statusCode = statusCode;
    }

    public WeiboException(Exception cause) {
        super(cause);
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

}
