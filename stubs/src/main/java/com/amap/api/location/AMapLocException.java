/*
 * Stand-in for the AMap location SDK's location error (not served): a position here always comes
 * without error.
 */
package com.amap.api.location;

public class AMapLocException extends Exception {

    /** 0: no error. */
    public int getErrorCode() {
        return 0;
    }
}
