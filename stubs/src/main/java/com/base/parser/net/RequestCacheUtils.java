/*
 * Stand-in for iFlytek's in-house com.base.parser.net RequestCacheUtils (not served): the request
 * cache modes.
 */
package com.base.parser.net;

public class RequestCacheUtils {

    public enum RequestType {
        NORMAL, CACHE_W, CACHE_RW_LONG, CACHE_RW_SHORT, INFINITE
    }
}
