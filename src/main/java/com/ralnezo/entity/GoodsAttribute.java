/*
 * Attribute group of a product type, holding its AttributeBean values.
 */
package com.ralnezo.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class GoodsAttribute implements Serializable {
    public Integer id;
    public String name;
    public Integer typeId;
    public Integer type;  // 属性类型
    public String  ct;
    public String  cuserId;
    public String attributeName;
    public List<AttributeBean> attributeValues;
    /**
     * Falls back to attributeName when name is null or empty and writes it into name, so later
     * reads skip the check.
     */
    public String getName(){
        if (TextUtils.isEmpty(name)){
            name = attributeName;
        }
        return name;
    }
}
