/* Stand-in for the old WeChat SDK's BaseResp (not served): the WeChat app's answer to a request. */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;
}
