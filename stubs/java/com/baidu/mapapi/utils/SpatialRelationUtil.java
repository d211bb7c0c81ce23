// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves.
// Plane geometry on latitude/longitude points.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class SpatialRelationUtil {

    /** Whether point lies inside the polygon (ray casting); false for fewer than three corners. */
    public static boolean isPolygonContainsPoint(List<LatLng> polygon, LatLng point) {
        if (polygon == null || point == null || polygon.size() < 3) {
            return false;
        }
        boolean inside = false;
        int n = polygon.size();
        for (int i = 0, j = n - 1; i < n; j = i++) {
            LatLng a = polygon.get(i);
            LatLng b = polygon.get(j);
            if ((a.latitude > point.latitude) != (b.latitude > point.latitude)) {
                double crossLng = (b.longitude - a.longitude) * (point.latitude - a.latitude)
                        / (b.latitude - a.latitude) + a.longitude;
                if (point.longitude < crossLng) {
                    inside = !inside;
                }
            }
        }
        return inside;
    }

    /** The point of the polyline nearest to point; null for an empty line. */
    public static LatLng getNearestPointFromLine(List<LatLng> line, LatLng point) {
        if (line == null || point == null || line.isEmpty()) {
            return null;
        }
        if (line.size() == 1) {
            return line.get(0);
        }
        LatLng best = null;
        double bestDistance = Double.MAX_VALUE;
        for (int i = 0; i + 1 < line.size(); i++) {
            LatLng a = line.get(i);
            LatLng b = line.get(i + 1);
            double dx = b.longitude - a.longitude;
            double dy = b.latitude - a.latitude;
            double lengthSquared = dx * dx + dy * dy;
            double t = lengthSquared == 0 ? 0
                    : ((point.longitude - a.longitude) * dx + (point.latitude - a.latitude) * dy) / lengthSquared;
            t = Math.max(0, Math.min(1, t));
            double lng = a.longitude + t * dx;
            double lat = a.latitude + t * dy;
            double distance = (lng - point.longitude) * (lng - point.longitude)
                    + (lat - point.latitude) * (lat - point.latitude);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = new LatLng(lat, lng);
            }
        }
        return best;
    }
}
