/*
 * Stand-in for the Aliyun OSS 1.x SDK's AccessControlList (not served): who may read a bucket's
 * objects.
 */
package com.alibaba.sdk.android.oss.model;

public enum AccessControlList {
    PRIVATE, PUBLIC_READ
}
