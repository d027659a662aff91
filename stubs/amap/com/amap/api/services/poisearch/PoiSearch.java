// Stand-in for AMap's POI search (needs a key and network): searches the API stand-in's places around a point.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceService;
import com.amap.api.services.core.PoiItem;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class PoiSearch {
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /** Answers on the main thread: code 1000 and the page of places, or an error code and a null result. */
    public void searchPOIAsyn() {
        Map<String, String> f = new LinkedHashMap<>();
        f.put("keywords", query.keyword);
        f.put("city", query.city);
        if (bound != null) {
            f.put("location", bound.center.getLongitude() + "," + bound.center.getLatitude());
            f.put("radius", String.valueOf(bound.radius));
        }
        f.put("page", String.valueOf(Math.max(1, query.pageNum)));
        f.put("offset", String.valueOf(query.pageSize));
        PlaceService.get("place/around", f, (data, code) -> {
            if (listener == null) return;
            if (data == null) {
                listener.onPoiSearched(null, code);
                return;
            }
            ArrayList<PoiItem> pois = new ArrayList<>();
            JSONArray a = data.optJSONArray("pois");
            for (int i = 0; a != null && i < a.length(); i++) pois.add(PlaceService.poi(a.optJSONObject(i)));
            int count = data.optInt("count");
            int pages = (count + query.pageSize - 1) / query.pageSize;
            listener.onPoiSearched(new PoiResult(query, pois, pages), code);
        });
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String keyword;
        final String city;
        int pageSize = 20;
        int pageNum = 1;

        /**
         * ctgr is ignored, so no POI type filter is sent, unlike the SDK, which narrows the search
         * to those types.
         */
        public Query(String keyword, String ctgr, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = Math.max(1, pageSize);
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        /**
         * distanceSort is ignored, so the places come in the order the place service gives, not
         * sorted by distance as the SDK does when it is true.
         */
        public SearchBound(LatLonPoint center, int radius, boolean distanceSort) {
            this.center = center;
            this.radius = radius;
        }
    }
}
