// Stand-in for the Baidu Map search SDK (com.baidu.mapapi.search), which no registry serves.
// One place (point of interest) of a search result.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {

    public String name;
    public String address;
    public String city;
    public String province;
    public String area;
    public LatLng location;

    public PoiInfo() {
    }
}
