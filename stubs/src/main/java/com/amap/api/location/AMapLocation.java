/*
 * Stand-in for the AMap location SDK's AMapLocation (not served): a position from Android's
 * LocationManager. City and address would need a geocoding server, so they are empty.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public AMapLocation(Location location) {
        super(location);
    }

    public AMapLocException getAMapException() {
        return new AMapLocException();
    }

    public String getCityCode() {
        return "";
    }

    public String getCity() {
        return "";
    }

    public String getAddress() {
        return "";
    }
}
