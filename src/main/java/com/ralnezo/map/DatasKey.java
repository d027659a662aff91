package com.ralnezo.map;

/**
 * describe: 传值key
 */
public class DatasKey {
    //定位信息
    public static final String LOCATION_INFO = "locationInfo";
    //搜索信息
    public static final String SEARCH_INFO = "searchInfo";
}
