/*
 * Converts between the map SDK's location, POI and reverse-geocode result types. Every method
 * returns null for null input, and also when any step throws, after printing the stack trace, so
 * callers must handle null. Street and business area map to each other in both directions, so a
 * PoiItem converted to AMapLocation and back keeps that value.
 */
package com.ralnezo.map;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeResult;

/**
 * describe: 数据转换工具类
 */
public class DataConversionUtils {

    /**
     * 转换为定位信息类
     */
    public static AMapLocation changeToAMapLocation(PoiItem poiItem) {
        if (poiItem != null) {
            try {
                AMapLocation aMapLocation = new AMapLocation("lbs");
                aMapLocation.setAdCode(poiItem.getAdCode());
                // The parts are joined with no separator, and a null part becomes the text "null".
                // For example, province P, city C, district D and snippet S give "PCDS".
                aMapLocation.setAddress(poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
                aMapLocation.setCity(poiItem.getCityName());
                aMapLocation.setCityCode(poiItem.getCityCode());
                aMapLocation.setDistrict(poiItem.getAdName());
                // A PoiItem without a point throws here, and the whole conversion yields null.
                aMapLocation.setLatitude(poiItem.getLatLonPoint().getLatitude());
                aMapLocation.setLongitude(poiItem.getLatLonPoint().getLongitude());
                aMapLocation.setPoiName(poiItem.getTitle());
                aMapLocation.setProvince(poiItem.getProvinceName());
                aMapLocation.setStreet(poiItem.getBusinessArea());
                return aMapLocation;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * 转换为poi类
     */
    public static PoiItem changeToPoiItem(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            try {
                // The title is the first non-empty value among description, POI name and street,
                // falling back to the "[位置]" placeholder. For example, an empty description and
                // POI name "X" give "X".
                String name = aMapLocation.getDescription();
                if (TextUtils.isEmpty(name)) {
                    name = aMapLocation.getPoiName();
                }
                if (TextUtils.isEmpty(name)) {
                    name = aMapLocation.getStreet();
                }
                if (TextUtils.isEmpty(name)) {
                    name = "[位置]";
                }

                // The building id becomes the item id and the full address becomes its snippet,
                // while latitude and longitude are copied into a new point.
                PoiItem poiItem = new PoiItem(aMapLocation.getBuildingId(),
                        new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude()),
                        name,
                        aMapLocation.getAddress());
                poiItem.setAdCode(aMapLocation.getAdCode());
                poiItem.setAdName(aMapLocation.getDistrict());
                poiItem.setBusinessArea(aMapLocation.getStreet());
                poiItem.setCityCode(aMapLocation.getCityCode());
                poiItem.setCityName(aMapLocation.getCity());
                poiItem.setProvinceName(aMapLocation.getProvince());
                return poiItem;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 逆解析结果转换为poi
     */
    public static PoiItem changeToPoiItem(RegeocodeResult regeocodeResult) {
        if (regeocodeResult != null) {
            try {
                // Reverse-geocode results use the same fallback order: building, then
                // neighborhood, then township, then the placeholder.
                String name = regeocodeResult.getRegeocodeAddress().getBuilding();
                if (TextUtils.isEmpty(name)) {
                    name = regeocodeResult.getRegeocodeAddress().getNeighborhood();
                }
                if (TextUtils.isEmpty(name)) {
                    name = regeocodeResult.getRegeocodeAddress().getTownship();
                }
                if (TextUtils.isEmpty(name)) {
                    name = "[位置]";
                }
                // The point comes from the query that was reverse-geocoded, not from the address.
                // The id is the building name even when it is empty and the title fell back.
                PoiItem poiItem = new PoiItem(regeocodeResult.getRegeocodeAddress().getBuilding(), regeocodeResult.getRegeocodeQuery().getPoint(), name,
                        regeocodeResult.getRegeocodeAddress().getFormatAddress());
                poiItem.setAdCode(regeocodeResult.getRegeocodeAddress().getAdCode());
                poiItem.setAdName(regeocodeResult.getRegeocodeAddress().getDistrict());
                // Only the first business area is used. An empty area list throws here, so the
                // result is null rather than an item without a business area.
                poiItem.setBusinessArea(regeocodeResult.getRegeocodeAddress().getBusinessAreas().get(0).getName());
                poiItem.setCityCode(regeocodeResult.getRegeocodeAddress().getCityCode());
                poiItem.setCityName(regeocodeResult.getRegeocodeAddress().getCity());
                poiItem.setProvinceName(regeocodeResult.getRegeocodeAddress().getProvince());
                return poiItem;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }


}
