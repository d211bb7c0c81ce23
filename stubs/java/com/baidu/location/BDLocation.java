// Stand-in for the Baidu Location SDK (com.baidu.location), which no registry serves:
// one location fix. LocationClient fills the fields of the fixes it reports.
package com.baidu.location;

public class BDLocation {

    /** Fix failed on the location server. */
    public static final int TypeServerError = 167;
    /** Fix failed because the network could not be reached. */
    public static final int TypeNetWorkException = 63;
    /** Fix failed because the device state allows none (e.g. airplane mode, no permission). */
    public static final int TypeCriteriaException = 62;

    double latitude;
    double longitude;
    float radius;
    float direction;
    int locType;
    String city;
    String province;
    String district;
    String addrStr;

    public BDLocation() {
    }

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

    /** Accuracy radius in metres. */
    public float getRadius() {
        return radius;
    }

    /** Heading in degrees, clockwise from north. */
    public float getDirection() {
        return direction;
    }

    public int getLocType() {
        return locType;
    }

    /** Null unless the client option asked for the address. */
    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
