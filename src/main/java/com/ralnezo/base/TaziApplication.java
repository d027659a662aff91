/*
 * Application entry. It keeps a static instance and starts Hawk storage, and once the user has
 * accepted the agreement it takes a single location fix whose results go into Hawk. It also reads
 * the channel from manifest meta-data and clears login data to restart at the login screen. It
 * holds the province, city and area lists that address pickers share.
 */
package com.ralnezo.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.orhanobut.hawk.Hawk;
import com.ralnezo.entity.PickerArea;
import com.ralnezo.entity.PickerCity;
import com.ralnezo.entity.PickerProvince;
import com.ralnezo.utils.DefaultValue;

import java.util.ArrayList;

/**
 * 应用入口：初始化本地存储，同意协议后定位，保存省市区选择数据，登录失效时回到登录页
 */
public class TaziApplication extends Application {

    /**
     * Set in onCreate, so getInstance returns null only before the application has started.
     */
    private static TaziApplication instance;

    /**
     * Parallel lists: options2Items.get(p) holds the cities of province p, and
     * options3Items.get(p).get(c) the areas of city c in that province.
     */
    private ArrayList<PickerProvince> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<PickerCity>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<PickerArea>>> options3Items = new ArrayList<>();

    public static TaziApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Hawk must be initialised before any get or put, including the agreement check below.
        Hawk.init(this).build();
        // on later starts; on the first, WelcomeActivity locates once the agreement is accepted
        if (Hawk.get("isConfirmAgreement", false)) {
            locate();
        }
    }

    /**
     * 定位一次，保存经纬度、城市、城市编码（市级区划码，如 330100）和地址
     */
    public void locate() {
        try {
            AMapLocationClient client = new AMapLocationClient(this);
            client.setLocationOption(new AMapLocationClientOption().setOnceLocation(true));
            client.setLocationListener(location -> {
                // The client is single-use: it is destroyed on the first callback, whatever the
                // result.
                client.onDestroy();
                // Only a zero error code stores values; on failure the previously saved location
                // stays.
                if (location.getErrorCode() == 0) {
                    // Stored as strings, so readers must parse the coordinates back into numbers.
                    Hawk.put("latitude", String.valueOf(location.getLatitude()));
                    Hawk.put("longitude", String.valueOf(location.getLongitude()));
                    Hawk.put("city", location.getCity());
                    Hawk.put("cityCode", DefaultValue.getCity(location.getAdCode()));
                    Hawk.put("location", location.getAddress());
                }
            });
            client.startLocation();
        } catch (Exception e) {
            // A failure to build or start the client is only logged.
            e.printStackTrace();
        }
    }

    /**
     * 渠道名：清单中 UMENG_CHANNEL 的值
     */
    public static String getChannelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                // Null when the key is absent; the method also returns null when there is no
                // meta-data or the package is not found.
                return info.metaData.getString("UMENG_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 登录失效：清除保存的用户与 token，打开登录页
     */
    public void reLogin() {
        // Both keys are removed before the login screen opens, so it starts signed out.
        Hawk.delete(BaseInterface.SHARED_PREFERENCES_KEY_LOGIN_MODEL);
        Hawk.delete(BaseInterface.SHARED_PREFERENCES_KEY_TOKEN);
        Intent intent = new Intent();
        intent.setClassName(this, "com.ralnezo.ui.login.LoginActivity");
        // NEW_TASK is required when starting an activity from the application context. CLEAR_TOP
        // closes screens above an existing login page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public ArrayList<PickerProvince> getOptions1Items() {
        return options1Items;
    }

    public void setOptions1Items(ArrayList<PickerProvince> options1Items) {
        // Replaces the list reference; callers of the getter hold the object, not a copy.
        this.options1Items = options1Items;
    }

    public ArrayList<ArrayList<PickerCity>> getOptions2Items() {
        return options2Items;
    }

    public void setOptions2Items(ArrayList<ArrayList<PickerCity>> options2Items) {
        this.options2Items = options2Items;
    }

    public ArrayList<ArrayList<ArrayList<PickerArea>>> getOptions3Items() {
        return options3Items;
    }

    public void setOptions3Items(ArrayList<ArrayList<ArrayList<PickerArea>>> options3Items) {
        this.options3Items = options3Items;
    }
}
