// Stand-in for the Baidu Map search SDK (com.baidu.mapapi.search), which no registry serves.
// Result of a reverse geocoding request; getPoiList() is null when no nearby places were found.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class ReverseGeoCodeResult {

    private final List<PoiInfo> poiList;

    ReverseGeoCodeResult(List<PoiInfo> poiList) {
        this.poiList = poiList;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }
}
