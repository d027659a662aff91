/*
 * Links a value string to an attribute through its numeric id.
 */
package com.ralnezo.entity;

public class AddValueAttr {
    public Integer attributeId;
    public String value;
}
