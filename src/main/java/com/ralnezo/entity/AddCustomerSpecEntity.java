/*
 * Pairs a name with a list of String values; both start null, and getValues returns the stored
 * list itself, so edits made through it change this object.
 */
package com.ralnezo.entity;

import java.io.Serializable;
import java.util.List;

public class AddCustomerSpecEntity implements Serializable {
    private String name;
    private List<String> values;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getValues() {
        return values;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }
}
