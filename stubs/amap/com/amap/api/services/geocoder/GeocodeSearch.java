// Stand-in for AMap's geocoder (needs a key and network): reverse geocodes a point with the API stand-in's places.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PlaceService;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** Answers on the main thread: code 1000 and the address of the nearest place, or an error code and null. */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        Map<String, String> f = new LinkedHashMap<>();
        f.put("location", query.getPoint().getLongitude() + "," + query.getPoint().getLatitude());
        f.put("radius", String.valueOf((int) query.radius));
        PlaceService.get("geocode/regeo", f, (data, code) -> {
            if (listener != null) {
                listener.onRegeocodeSearched(data == null ? null : new RegeocodeResult(query, address(data)), code);
            }
        });
    }

    static RegeocodeAddress address(JSONObject d) {
        RegeocodeAddress a = new RegeocodeAddress();
        a.province = d.optString("province");
        a.city = d.optString("city");
        a.cityCode = d.optString("cityCode");
        a.district = d.optString("district");
        a.adCode = d.optString("adCode");
        a.township = d.optString("township");
        a.neighborhood = d.optString("neighborhood");
        a.building = d.optString("building");
        a.formatAddress = d.optString("formatAddress");
        List<BusinessArea> areas = new ArrayList<>();
        JSONArray b = d.optJSONArray("businessAreas");
        for (int i = 0; b != null && i < b.length(); i++) areas.add(new BusinessArea(b.optString(i)));
        a.businessAreas = areas;
        return a;
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
