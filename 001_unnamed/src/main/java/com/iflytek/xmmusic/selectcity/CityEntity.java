/*
 * Holds a city's code, name and coordinates. They are either set field by field or copied at once
 * from a location result. It is Serializable, so it can be stored or passed whole.
 */
package com.iflytek.xmmusic.selectcity;

import java.io.Serializable;

import com.iflytek.location.LocationEntity;
import com.iflytek.utils.json.Jsonable;

/**
 * 城市列表中的一个城市
 */
public class CityEntity implements Jsonable, Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Code and name start as empty strings, not null, so a city built with the no-argument
     * constructor can be shown or compared without null checks.
     */
    private String cityCode = "";
    private String cityName = "";
    /**
     * Coordinates stay 0.0 when they are never set.
     */
    private double longitude;
    private double latitude;

    public CityEntity() {
    }

    /**
     * 由定位结果得到的城市
     */
    public CityEntity(LocationEntity location) {
        // Copies whatever the location holds, so a null code or city name from LocationEntity
        // replaces the empty-string defaults with null.
        this.cityCode = location.getCityCode();
        this.cityName = location.getCity();
        this.longitude = location.getLongitude();
        this.latitude = location.getLatitude();
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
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
