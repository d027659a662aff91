// Stand-in for AMap's RegeocodeQuery: the point to reverse geocode and the search radius in metres.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    private final LatLonPoint point;
    final float radius;

    /**
     * latLonType is ignored, so a point passed with GeocodeSearch.GPS is searched as it is rather
     * than converted as the SDK does.
     */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
