// Stand-in for the Baidu Map search SDK (com.baidu.mapapi.search), which no registry serves.
// Result of a geocoding request.
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {

    private final String address;

    GeoCodeResult(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
