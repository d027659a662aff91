/*
 * Pairs an attribute name with its list of AddAttr values.
 */
package com.ralnezo.entity;

import java.util.List;

public class AddAllAttr {
    public String name;
    public List<AddAttr> attributeValues;
}
