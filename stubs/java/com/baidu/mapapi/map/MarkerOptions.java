// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves.
// Options of a marker overlay.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions {

    public enum MarkerAnimateType {
        grow
    }

    private BitmapDescriptor icon;
    private LatLng position;
    private MarkerAnimateType animateType;

    public MarkerOptions() {
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions animateType(MarkerAnimateType type) {
        this.animateType = type;
        return this;
    }
}
