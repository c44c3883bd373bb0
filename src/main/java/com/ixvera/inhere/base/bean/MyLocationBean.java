/*
 * Plain holder for a latitude and longitude pair; unlike the reply beans it has setters, so code
 * can fill it in before storing it.
 */
package com.ixvera.inhere.base.bean;

/**
 * 最近一次定位（SPObjectUtils 以 "location" 保存）。
 */
public class MyLocationBean {
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
