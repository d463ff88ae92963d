/*
 * Holds one location fix: province, city, city code and coordinates. It can be built empty and
 * filled through setters, or built at once from possibly null coordinates. isLocationValid is the
 * single check callers use to decide whether the fix can be used.
 */
package com.iflytek.location;

import java.io.Serializable;

import android.text.TextUtils;

import com.iflytek.utils.json.Jsonable;

/**
 * 定位结果：省、市、城市编码和经纬度。存为 JSON，也用序列化做深拷贝
 */
public class LocationEntity implements Jsonable, Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Text fields start as empty strings rather than null, so a default-built entity fails
     * isLocationValid through the empty cityCode.
     */
    private String province = "";
    private String city = "";
    private String cityCode = "";
    private double longitude;
    private double latitude;

    public LocationEntity() {
    }

    /**
     * Boxed Double parameters let callers pass null, and a null coordinate becomes 0. For example,
     * a call with null longitude and latitude 30.5 stores 0 and 30.5, which still counts as valid
     * if cityCode is set.
     */
    public LocationEntity(String province, String city, String cityCode,
            Double longitude, Double latitude) {
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
        this.longitude = longitude == null ? 0 : longitude;
        this.latitude = latitude == null ? 0 : latitude;
    }

    /**
     * 有城市编码和经纬度时定位才有效
     */
    public boolean isLocationValid() {
        // One nonzero coordinate is enough; exactly (0, 0) counts as no fix, as does a null or
        // empty cityCode.
        return !TextUtils.isEmpty(cityCode) && (longitude != 0 || latitude != 0);
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
}
