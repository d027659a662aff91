// Stand-in for AMap's location client (a device service): the position is the setting chongdu.location, the address the API stand-in's.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.geocoder.GeocodeResult;

/**
 * The position comes from the system property chongdu.location ("latitude,longitude"); with needAddress its
 * address from the API stand-in's places (GeocodeSearch). Without the setting every request ends in error 13
 * (no position available). One answer per startLocation, on the main thread.
 */
public class AMapLocationClient {
    private final Context context;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) throws Exception {
        this.context = context;
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Reports one position (or an error) to the listener on the main thread. */
    public void startLocation() {
        // Each call answers once, whatever interval or once-location option was set. AMap's client
        // instead keeps reporting at the set interval until stopLocation, unless once-location is
        // on.
        started = true;
        String setting = System.getProperty("chongdu.location", "");
        String[] latLng = setting.split(",");
        AMapLocation location = new AMapLocation("lbs");
        if (latLng.length < 2) {
            location.setErrorCode(13);
            location.setErrorInfo("定位失败，未设置位置 (chongdu.location)");
            deliver(location);
            return;
        }
        try {
            location.setLatitude(Double.parseDouble(latLng[0].trim()));
            location.setLongitude(Double.parseDouble(latLng[1].trim()));
        } catch (NumberFormatException e) {
            location.setErrorCode(13);
            location.setErrorInfo("定位失败，位置设置有误 (chongdu.location)");
            deliver(location);
            return;
        }
        if (!option.needAddress) {
            deliver(location);
            return;
        }
        try {
            GeocodeSearch search = new GeocodeSearch(context);
            search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                    if (rCode == 1000 && result != null) {
                        RegeocodeAddress a = result.getRegeocodeAddress();
                        location.setProvince(a.getProvince());
                        location.setCity(a.getCity());
                        location.setCityCode(a.getCityCode());
                        location.setDistrict(a.getDistrict());
                        location.setAdCode(a.getAdCode());
                        location.setAddress(a.getFormatAddress());
                    } else {
                        location.setErrorCode(4);
                        location.setErrorInfo("请求地址失败 " + rCode);
                    }
                    deliver(location);
                }

                @Override
                public void onGeocodeSearched(GeocodeResult result, int rCode) {
                }
            });
            search.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(location.getLatitude(), location.getLongitude()),
                    3000, GeocodeSearch.AMAP));
        } catch (Exception e) {
            location.setErrorCode(4);
            location.setErrorInfo(String.valueOf(e));
            deliver(location);
        }
    }

    private void deliver(AMapLocation location) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (started && listener != null) listener.onLocationChanged(location);
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }
}
