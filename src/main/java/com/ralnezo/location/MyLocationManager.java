/*
 * Gets a device location and reverse-geocodes it over HTTP for a host that implements IMyLocation.
 * beginLocatioon uses judgeProvider to pick an enabled provider, checks location permission,
 * subscribes the host to updates and returns the last cached fix. getLocationByLonAndLat sends
 * that fix, or coordinates passed in, to the geocoder and reports the parsed result through the
 * host's callbacks. The provider and location service from the latest beginLocatioon call are kept
 * in fields.
 */
package com.ralnezo.location;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.ralnezo.base.BaseConfig;
import com.ralnezo.core.net.http.retrofit.RetrofitUtils;
import com.ralnezo.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 位置信息
 */

public class MyLocationManager  {

    /**
     * Provider chosen by the latest beginLocatioon call; null when no provider was enabled.
     */
    private String provider;
    private LocationManager locationManager;
    /**
     * The host must also implement LocationListener, because beginLocatioon casts it to one;
     * otherwise that cast throws ClassCastException.
     */
    private IMyLocation activity;


    public MyLocationManager(IMyLocation acitvity) {
        this.activity = acitvity;
    }


    /**
     * Returns null in three cases: no provider is enabled, neither fine nor coarse permission is
     * held, or the provider has no cached fix. Only the last case leaves updates registered.
     */
    public Location beginLocatioon() {
        Location location = null;
        locationManager = activity.getLocationManager();
        provider = judgeProvider(locationManager);

        if (provider != null) {
            if (ActivityCompat.checkSelfPermission(activity.getMyContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(activity.getMyContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            // Asks for fixes at least 10000 ms apart with a 0 m minimum distance. Later fixes
            // reach the host's listener methods, not this return value.
            locationManager.requestLocationUpdates(provider, 10000, 0, (LocationListener) activity);

            location = locationManager.getLastKnownLocation(provider);

            if (location == null) {
                ToastUtils.showToast(activity.getMyContext(), "为了获取更好的定位服务，请在定位中使用WLAN和移动网络");
            }

        } else {
            Toast.makeText(activity.getMyContext(), "不存在位置提供器的情况", Toast.LENGTH_SHORT).show();
        }

        return location;

    }


    /**
     * A non-null location overrides lat and lon; otherwise the strings are sent as given. A new
     * client is built on each call, and its scalars converter keeps the body a String so Gson can
     * parse it below.
     */
    public void getLocationByLonAndLat(Location location, String lat, String lon) {
        if (location != null) {
            lat = "" + location.getLatitude();
            lon = "" + location.getLongitude();
        }

        IApiServer iApiServer = new Retrofit.Builder()
                .client(RetrofitUtils.okHttpClient_back())
                .baseUrl(BaseConfig.BaseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
                .create(IApiServer.class);
        iApiServer.locationInfo(getParams(lat, lon)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                MyLocationBean myLocationBean = null;
                try {
                    Gson gson = new Gson();
                    // Gson yields null for a null body, and that null then fails at getStatus.
                    // That case and malformed JSON both only print a stack trace, so neither host
                    // callback runs.
                    myLocationBean = gson.fromJson(response.body(), MyLocationBean.class);

                    // A nonzero status returns without any callback, so the host is told nothing
                    // about geocoder-level errors.
                    if (myLocationBean.getStatus() != 0) { // 表示错误
                       return;
                    }
                    activity.onSuccessGeocoder(myLocationBean);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                activity.onFileGeocoder(t);
            }
        });
    }

    /**
     * Checks enabled providers in the order network, passive, GPS and returns the first match.
     * With only gps and passive enabled, it returns passive.
     */
    public String judgeProvider(LocationManager locationManager) {

        List<String> prodiverlist = locationManager.getProviders(true);

        if (prodiverlist.contains(LocationManager.NETWORK_PROVIDER)) {
            return LocationManager.NETWORK_PROVIDER;
        } else if (prodiverlist.contains(LocationManager.PASSIVE_PROVIDER)) {
            return LocationManager.PASSIVE_PROVIDER;
        } else if (prodiverlist.contains(LocationManager.GPS_PROVIDER)) {
            return LocationManager.GPS_PROVIDER;
        } else {
            Toast.makeText(activity.getMyContext(), "没有可用的位置提供器", Toast.LENGTH_SHORT).show();
            return null;
        }
    }


    private Map<String, String> getParams(String lat, String lon) {
        Map<String, String> map = new HashMap<>();
        map.put("output", "json");
        map.put("pois", "1");
        map.put("ak", BaseConfig.AK);
        // Latitude comes first, joined by a comma: "31.2" and "121.5" give "31.2,121.5".
        map.put("location", lat + "," + lon);
        return map;

    }
}
