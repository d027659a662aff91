/*
 * Serializable attribute value with its own id, the owning attributeId, the value text, a type
 * code and creator fields.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class AttributeBean implements Serializable{
    public Integer   id;

    public Integer   attributeId;

    public String value;

    public int    type;         //属性类型

    public String ct;
    public String cuserId;
    public String name;
}
