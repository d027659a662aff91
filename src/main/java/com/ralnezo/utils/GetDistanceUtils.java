/*
 * Formats the great-circle distance between two points for display. getDistance parses the four
 * strings and treats a point at exactly 0,0, or any failure to parse (including null), as unknown.
 * Otherwise it passes the numbers to getMeters, which applies the haversine formula with
 * EARTH_RADIUS in metres. The singleton is created lazily under synchronization and holds no
 * state.
 */
package com.ralnezo.utils;

import java.text.DecimalFormat;

/**
 * Straight-line distance between two points given as longitude and latitude text, for display:
 * "850m", "3.2km". A point that is missing, unparsable or 0,0 (no position known) gives "未知".
 */
public class GetDistanceUtils {

    private static final double EARTH_RADIUS = 6378137.0;
    private static GetDistanceUtils instance;

    public static synchronized GetDistanceUtils getInstance() {
        if (instance == null) {
            instance = new GetDistanceUtils();
        }
        return instance;
    }

    private GetDistanceUtils() {
    }

    public String getDistance(String lng1, String lat1, String lng2, String lat2) {
        double meters;
        try {
            double aLng = Double.parseDouble(lng1), aLat = Double.parseDouble(lat1);
            double bLng = Double.parseDouble(lng2), bLat = Double.parseDouble(lat2);
            if ((aLng == 0 && aLat == 0) || (bLng == 0 && bLat == 0)) {
                return "未知";
            }
            meters = getMeters(aLng, aLat, bLng, bLat);
        } catch (Exception e) {
            return "未知";
        }
        // Rounding happens after this check, so 999.6 m shows as "1000m". From 1000 m on, the
        // value is in kilometres with one decimal, e.g. 1234 m gives "1.2km".
        if (meters < 1000) {
            return Math.round(meters) + "m";
        }
        return new DecimalFormat("0.0").format(meters / 1000) + "km";
    }

    /**
     * Haversine distance in metres.
     */
    public double getMeters(double lng1, double lat1, double lng2, double lat2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);
        // s is the central angle between the two points in radians; multiplying it by the radius
        // gives the arc length.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return s * EARTH_RADIUS;
    }
}
