/*
 * Groups brands under one pinName key, each brand being an id and a name.
 */
package com.ralnezo.entity;

import java.util.List;

public class GoodsBrandBeans {
    public String pinName;
    public List<BrandInfo> brandList;
    public class BrandInfo{
        public long id;
        public String name;
    }
}
