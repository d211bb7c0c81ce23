// Stand-in for the Baidu Map search SDK (com.baidu.mapapi.search), which no registry serves.
// Callback of GeoCoder requests.
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {

    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
