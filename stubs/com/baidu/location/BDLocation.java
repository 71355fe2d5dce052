// Stand-in for Baidu location's BDLocation: a position handed on from Android's LocationManager.
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;

    public BDLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return "";
    }

    public String getAddrStr() {
        return latitude + "," + longitude;
    }
}
