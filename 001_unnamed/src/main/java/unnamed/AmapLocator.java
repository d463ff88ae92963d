/*
 * Starts network-only location requests through the AMap location SDK as soon as it is
 * constructed. Each fix whose error code is 0 is passed to the LocationCallback as latitude,
 * longitude, city code, city and address. The SDK calls back into onLocationChanged(AMapLocation),
 * while the platform Location callbacks stay empty. release() unregisters this listener, destroys
 * the manager and drops the callback.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;

/**
 * 高德地图定位
 */
public final class AmapLocator implements AMapLocationListener
{

    /**
     * Null if construction failed before getInstance returned, and again after release().
     */
    private LocationManagerProxy locationManager = null;

    private LocationCallback callback = null;

    /**
     * 定位
     *
     * @param context 上下文
     */
    public AmapLocator(Context context, LocationCallback callback)
    {
        this.callback = callback;
        // Any failure is only printed, so the object can exist without any updates requested.
        try
        {
            locationManager = LocationManagerProxy
                    .getInstance(context);
            /*
             * 设置false表示纯网络定位；
             * 请求定位的参数依次为定位provider、时间间隔（毫秒）、距离间隔（米）、定位监听者
             */
            locationManager.setGpsEnable(false);
            int repeatTime = 60 * 1000;// 1分钟
            // The interval is 60 × 1000 = 60000 ms and the distance is 15.
            locationManager.requestLocationData("lbs", repeatTime, 15, this);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * 释放资源
     */
    public final void release()
    {
        if (locationManager != null)
        {
            locationManager.removeUpdates(this);
            locationManager.destroy();
        }
        locationManager = null;
        // Once the callback is cleared, a fix that still arrives after release is not forwarded.
        callback = null;
    }

    @Override
    public final void onLocationChanged(Location location)
    {
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras)
    {
    }

    @Override
    public final void onProviderEnabled(String provider)
    {
    }

    @Override
    public final void onProviderDisabled(String provider)
    {
    }

    @Override
    public final void onLocationChanged(AMapLocation location)
    {

        if (location != null)
        {
            // Results with any other error code are dropped without notice.
            if (location.getAMapException().getErrorCode() == 0)
            {
                Double geoLat = location.getLatitude();
                Double geoLng = location.getLongitude();

                if (callback != null)
                {
                    callback.onLocationResult(geoLat, geoLng,
                            location.getCityCode(), location.getCity(),
                            location.getAddress());
                }
                StringBuilder builder = new StringBuilder();
                builder.append("geoLat: ").append(geoLat).append(" geoLng")
                        .append(geoLng).append(" 城市编码:").append(location.getCityCode()).append("--")
                        .append(location.getAddress());
            }
        }
    }

}
