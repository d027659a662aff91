/*
 * Holds one SKU's attribute values, spec, stock and prices, and reads values through a getter that
 * falls back between two lists.
 */
package com.ralnezo.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SkuAttrInfo implements Serializable {
    public Integer id;//ID  如果为-1  几乎为新加
    private List<AttrInfo> attributeValues;
    public List<AttrInfo> skuValueList;//属性参数集合

    /**
     * Never returns null: an unset skuValueList takes the same attributeValues list, or a new
     * empty list when both are null, and that choice is cached.
     */
    public List<AttrInfo> getSkuValueList() {
        if (skuValueList == null) {
            if (attributeValues == null) {
                skuValueList = new ArrayList<>();
            } else {
                skuValueList = attributeValues;
            }
        }
        return skuValueList;
    }

    public String spec;//sku属性表
    public Integer num;//库存  可能是数量
    public Double price;//单价 (sku最优价格)
    public Double minPrice;//最小价格
    public Double maxPrice;//最大价格
}
