// Stand-in for the Baidu Map search SDK (com.baidu.mapapi.search), which no registry serves.
// Geocoding is a vendor service. With no service behind it, the only known place is the one the
// location stand-in reports: the system property "app.location", "lat,lng,city[,province,district,
// address]" (default "39.915,116.404,北京市"). A reverse geocoding request within 1 km of that point
// is answered on the main thread with that one place (named by its address, else its city); any
// other point gets a result that holds no places (getPoiList() null).
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.Collections;
import java.util.List;

public class GeoCoder {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null || option.location == null) {
            return false;
        }
        final List<PoiInfo> places = placesNear(option.location);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(places));
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    private static List<PoiInfo> placesNear(LatLng point) {
        String[] parts = System.getProperty("app.location", "39.915,116.404,北京市").split(",", -1);
        PoiInfo place = new PoiInfo();
        place.location = new LatLng(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
        double dLat = Math.toRadians(point.latitude - place.location.latitude);
        double dLng = Math.toRadians(point.longitude - place.location.longitude)
                * Math.cos(Math.toRadians(place.location.latitude));
        if (6371 * Math.hypot(dLat, dLng) > 1) {
            return null;
        }
        place.city = part(parts, 2);
        place.province = part(parts, 3);
        place.area = part(parts, 4);
        place.address = part(parts, 5);
        place.name = place.address != null ? place.address : place.city;
        return Collections.singletonList(place);
    }

    private static String part(String[] parts, int index) {
        return index < parts.length && !parts[index].trim().isEmpty() ? parts[index].trim() : null;
    }
}
