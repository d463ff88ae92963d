/*
 * Stand-in for the AMap location SDK's LocationManagerProxy (not served). It hands requests on to
 * Android's LocationManager and reports each position it gets as an AMapLocation. AMap's "lbs"
 * provider is the network provider; with GPS enabled the GPS provider is asked too. A position the
 * LocationManager already knows is reported first, once the request call has returned.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Each requested listener is wrapped in a Forwarder, kept in the map by listener, which turns
 * every Location into an AMapLocation and passes status and provider calls through unchanged.
 * removeUpdates and destroy find the registrations through that map, so they unregister only
 * forwarders made by this same proxy instance.
 */
public class LocationManagerProxy {
    private final LocationManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<AMapLocationListener, Forwarder> forwarders =
            new HashMap<AMapLocationListener, Forwarder>();
    private boolean gpsEnable = true;

    private LocationManagerProxy(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy(context);
    }

    public void setGpsEnable(boolean enable) {
        gpsEnable = enable;
    }

    public void requestLocationData(String provider, long minTime, float minDistance,
            final AMapLocationListener listener) {
        final Forwarder forwarder = new Forwarder(listener);
        forwarders.put(listener, forwarder);
        String name = "lbs".equals(provider) ? LocationManager.NETWORK_PROVIDER : provider;
        manager.requestLocationUpdates(name, minTime, minDistance, forwarder, Looper.getMainLooper());
        if (gpsEnable && !LocationManager.GPS_PROVIDER.equals(name)) {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minTime, minDistance, forwarder,
                    Looper.getMainLooper());
        }
        final Location last = manager.getLastKnownLocation(name);
        if (last != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Skipped if the listener was removed in the meantime.
                    if (forwarders.get(listener) == forwarder) {
                        forwarder.onLocationChanged(last);
                    }
                }
            });
        }
    }

    public void removeUpdates(AMapLocationListener listener) {
        Forwarder forwarder = forwarders.remove(listener);
        if (forwarder != null) {
            manager.removeUpdates(forwarder);
        }
    }

    public void destroy() {
        for (Forwarder forwarder : forwarders.values()) {
            manager.removeUpdates(forwarder);
        }
        forwarders.clear();
    }

    private static class Forwarder implements LocationListener {
        private final AMapLocationListener listener;

        Forwarder(AMapLocationListener listener) {
            this.listener = listener;
        }

        @Override
        public void onLocationChanged(Location location) {
            listener.onLocationChanged(new AMapLocation(location));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            listener.onStatusChanged(provider, status, extras);
        }

        @Override
        public void onProviderEnabled(String provider) {
            listener.onProviderEnabled(provider);
        }

        @Override
        public void onProviderDisabled(String provider) {
            listener.onProviderDisabled(provider);
        }
    }
}
