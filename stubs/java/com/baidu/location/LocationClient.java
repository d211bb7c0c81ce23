// Stand-in for the Baidu Location SDK (com.baidu.location), which no registry serves.
// Location is a device: instead of GPS/network positioning this client reports a fixed place
// read from the system property "app.location", written "lat,lng,city" (optionally followed by
// ",province,district,address"), default "39.915,116.404,北京市". The coordinates are reported as
// given, in whatever coordinate type the option asks for. After start() the fix goes to every
// registered listener on the main thread; with a scan span of 1000 ms or more it is repeated at
// that interval until stop(). The address parts are filled only when the option asks for them.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class LocationClient {

    private static final String PLACE_PROPERTY = "app.location";
    private static final String DEFAULT_PLACE = "39.915,116.404,北京市";
    /** Location type of a successful network fix. */
    private static final int TYPE_NETWORK_LOCATION = 161;

    private final Context context;
    private final List<Object> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation fix = currentFix();
            for (Object listener : new ArrayList<>(listeners)) {
                if (!started) {
                    return;
                }
                if (listener instanceof BDLocationListener) {
                    ((BDLocationListener) listener).onReceiveLocation(fix);
                } else {
                    ((BDAbstractLocationListener) listener).onReceiveLocation(fix);
                }
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    /**
     * Converts a fix to another coordinate type. Supported: "bd09ll2gcj" (BD-09 to GCJ-02, the
     * published inverse of the BD-09 offset).
     */
    public static BDLocation getBDLocationInCoorType(BDLocation location, String coorType) {
        if (location == null) {
            return null;
        }
        if (!"bd09ll2gcj".equals(coorType)) {
            throw new IllegalArgumentException("unsupported coordinate conversion: " + coorType);
        }
        double xPi = Math.PI * 3000.0 / 180.0;
        double x = location.getLongitude() - 0.0065;
        double y = location.getLatitude() - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
        BDLocation converted = copy(location);
        converted.longitude = z * Math.cos(theta);
        converted.latitude = z * Math.sin(theta);
        return converted;
    }

    private static BDLocation copy(BDLocation from) {
        BDLocation to = new BDLocation();
        to.latitude = from.latitude;
        to.longitude = from.longitude;
        to.radius = from.radius;
        to.direction = from.direction;
        to.locType = from.locType;
        to.city = from.city;
        to.province = from.province;
        to.district = from.district;
        to.addrStr = from.addrStr;
        return to;
    }

    private BDLocation currentFix() {
        String place = System.getProperty(PLACE_PROPERTY, DEFAULT_PLACE);
        String[] parts = place.split(",", -1);
        if (parts.length < 2) {
            throw new IllegalStateException(PLACE_PROPERTY + " must be \"lat,lng,city\": " + place);
        }
        BDLocation fix = new BDLocation();
        try {
            fix.latitude = Double.parseDouble(parts[0].trim());
            fix.longitude = Double.parseDouble(parts[1].trim());
        } catch (NumberFormatException e) {
            throw new IllegalStateException(PLACE_PROPERTY + " must be \"lat,lng,city\": " + place, e);
        }
        fix.locType = TYPE_NETWORK_LOCATION;
        if (option.needsAddress()) {
            fix.city = part(parts, 2);
            fix.province = part(parts, 3);
            fix.district = part(parts, 4);
            fix.addrStr = part(parts, 5);
        }
        return fix;
    }

    private static String part(String[] parts, int index) {
        if (index >= parts.length) {
            return null;
        }
        String value = parts[index].trim();
        return value.isEmpty() ? null : value;
    }
}
