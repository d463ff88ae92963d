/* Stand-in for the Weibo SDK's BaseRequest (not served): a request to the Weibo app. */
package com.sina.weibo.sdk.api.share;

public abstract class BaseRequest {
    public String transaction;
}
