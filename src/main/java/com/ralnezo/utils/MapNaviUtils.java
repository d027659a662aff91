/*
 * Builds a deep-link URI for the chosen map app and sends it as an ACTION_VIEW intent tied to that
 * app's package. Callers check isGdMapInstalled or isBaiduMapInstalled to pick an app. Both open
 * methods launch through start, which turns a failed launch into a toast. Baidu coordinates are
 * converted by gcj02ToBd09 first; AMap gets them unchanged.
 */
package com.ralnezo.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.ralnezo.base.TaziApplication;

/**
 * Route navigation in an installed map app: AMap (高德, GCJ-02 coordinates as the app keeps them) or
 * Baidu Map (converted to BD-09). A start of 0,0 means "from where I am".
 */
public class MapNaviUtils {

    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";

    public static boolean isGdMapInstalled() {
        return isInstalled(PN_GAODE_MAP);
    }

    public static boolean isBaiduMapInstalled() {
        return isInstalled(PN_BAIDU_MAP);
    }

    /**
     * Uses the application singleton instead of a passed-in context, so it returns false if that
     * instance doesn't exist yet. NameNotFoundException means the package is not installed.
     */
    private static boolean isInstalled(String packageName) {
        TaziApplication app = TaziApplication.getInstance();
        if (app == null) return false;
        try {
            app.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens AMap's route planning from (slat, slon, sname) to (dlat, dlon, dname).
     */
    public static void openGaoDeNavi(Context context, double slat, double slon, String sname,
                                     double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("amapuri://route/plan/?sourceApplication=")
                .append(Uri.encode("宠嘟"));
        // If either start coordinate is exactly 0, the whole start, including sname, is left out
        // and the map app plans from its current location.
        if (slat != 0 && slon != 0) {
            uri.append("&slat=").append(slat).append("&slon=").append(slon)
                    .append("&sname=").append(Uri.encode(sname == null ? "" : sname));
        }
        // The destination is always sent. A null name becomes an empty parameter rather than the
        // text null.
        uri.append("&dlat=").append(dlat).append("&dlon=").append(dlon)
                .append("&dname=").append(Uri.encode(dname == null ? "" : dname))
                .append("&dev=0&t=0");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()));
        // Setting the package keeps other apps from handling the link. If the app is missing,
        // startActivity throws and start shows the toast.
        intent.setPackage(PN_GAODE_MAP);
        start(context, intent);
    }

    /**
     * Opens Baidu Map's driving directions to (dlat, dlon, dname); the points are converted from GCJ-02.
     */
    public static void openBaiDuNavi(Context context, double slat, double slon, String sname,
                                     double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("baidumap://map/direction?");
        if (slat != 0 && slon != 0) {
            // The start point is converted only when it is sent, following the same 0 rule as the
            // AMap method.
            double[] s = gcj02ToBd09(slat, slon);
            // The origin parameter ends with &, so the destination parameter can follow directly.
            uri.append("origin=latlng:").append(s[0]).append(',').append(s[1])
                    .append("|name:").append(Uri.encode(sname == null ? "" : sname)).append('&');
        }
        double[] d = gcj02ToBd09(dlat, dlon);
        // coord_type is set to bd09ll to match the converted values. src carries the calling app's
        // package name.
        uri.append("destination=latlng:").append(d[0]).append(',').append(d[1])
                .append("|name:").append(Uri.encode(dname == null ? "" : dname))
                .append("&coord_type=bd09ll&mode=driving&src=").append(context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()));
        intent.setPackage(PN_BAIDU_MAP);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        try {
            // Any launch failure, including ActivityNotFoundException, becomes a toast instead of
            // a crash.
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showToast(context, "打开地图失败");
        }
    }

    /**
     * GCJ-02 (AMap) to BD-09 (Baidu): {lat, lng}.
     */
    public static double[] gcj02ToBd09(double lat, double lng) {
        // The conversion works in polar form. z is the distance from the origin plus a small sine
        // term, and theta is the angle plus a small cosine term, both computed with xPi.
        double xPi = Math.PI * 3000.0 / 180.0;
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * xPi);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * xPi);
        // The sine part gives the latitude and the cosine part the longitude, matching atan2(lat,
        // lng); fixed offsets are then added. For input 0,0, z is 0, so the result is exactly
        // {0.006, 0.0065}.
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }
}
