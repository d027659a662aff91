/*
 * Attribute value record in which attributeValueId defaults to id.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class AttrInfo implements Serializable{
    public Integer id;
    public String value;
    public Integer attributeValueId;
    public Integer type;// 属性类型
    public void setId(Integer id) {
        this.id = id;
        attributeValueId = id;
    }

    /**
     * Copies id in lazily when unset: with id 7 and attributeValueId null it returns 7 and keeps
     * that value.
     */
    public Integer getAttributeValueId() {
        if(null==attributeValueId){
            attributeValueId = id;
        }
        return attributeValueId;
    }
}
