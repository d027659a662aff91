/*
 * Stateless helpers that build map link strings by plain concatenation and pass app checks and
 * coordinate conversion on to MapNaviUtils.
 */
package com.ralnezo.widget;

import android.net.Uri;

import com.ralnezo.utils.MapNaviUtils;

/**
 * Map app links for PopGuide: AMap and Baidu Map schemes, the AMap web page, and the GCJ-02 to
 * BD-09 conversion Baidu needs.
 */
public class OpenLocalMapUtil {

    public static boolean isGdMapInstalled() {
        return MapNaviUtils.isGdMapInstalled();
    }

    public static boolean isBaiduMapInstalled() {
        return MapNaviUtils.isBaiduMapInstalled();
    }

    /**
     * AMap navigation to (lat, lon): androidamap://navi?sourceApplication=..&poiname=..&lat=..&lon=..&dev=0
     */
    public static String getGdMapUri(String appName, String lat, String lon, String name) {
        // Only the app and place names are URI-encoded; lat and lon go in exactly as given.
        return "androidamap://navi?sourceApplication=" + Uri.encode(appName) + "&poiname=" + Uri.encode(name)
                + "&lat=" + lat + "&lon=" + lon + "&dev=0";
    }

    /**
     * {lat, lon} in BD-09 for a GCJ-02 point.
     */
    public static double[] gaoDeToBaidu(double lat, double lon) {
        return MapNaviUtils.gcj02ToBd09(lat, lon);
    }

    /**
     * Baidu Map place marker at (lat, lon) in BD-09.
     */
    public static String getBaiduMapUri(String lat, String lon, String name, String src) {
        // location is given in lat,lon order; src is appended unencoded.
        return "baidumap://map/marker?location=" + lat + "," + lon + "&title=" + Uri.encode(name)
                + "&content=" + Uri.encode(name) + "&coord_type=bd09ll&src=" + src;
    }

    /**
     * The AMap web page with a marker, for when no map app is installed.
     */
    public static String getWebGdMapUri(String lat, String lon, String name) {
        // The web link takes position as lon,lat, the reverse of the Baidu link, so the two
        // arguments swap places here.
        return "https://uri.amap.com/marker?position=" + lon + "," + lat + "&name=" + Uri.encode(name)
                + "&src=com.ralnezo.chongdu&coordinate=gaode&callnative=0";
    }
}
