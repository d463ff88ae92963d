/*
 * Stand-in for xUtils 2's ResponseInfo (not served): the result of a request; only the result is
 * kept.
 */
package com.lidroid.xutils.http;

import org.apache.http.HttpResponse;

public class ResponseInfo<T> {
    public T result;

    public ResponseInfo(HttpResponse response, T result, boolean resultFromCache) {
        this.result = result;
    }
}
