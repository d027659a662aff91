// Stand-in for AMap's RegeocodeAddress: the administrative parts of an address.
package com.amap.api.services.geocoder;

import java.util.List;

public class RegeocodeAddress {
    String province;
    String city;
    String cityCode;
    String district;
    String adCode;
    String township;
    String neighborhood;
    String building;
    String formatAddress;
    List<BusinessArea> businessAreas;

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getTownship() {
        return township;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public String getBuilding() {
        return building;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public List<BusinessArea> getBusinessAreas() {
        return businessAreas;
    }
}
