/*
 * Records one chosen goods spec as six Strings: id, value, num, price, spec name and spec name
 * value. It can be built empty and filled by setters, or filled at once by the six-argument
 * constructor.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class SelectGoodSpecEntity implements Serializable {
    private String id;
    private String num;
    private String price;
    private String specName;
    private String specNameValue;
    private String value;

    public SelectGoodSpecEntity() {
    }

    /**
     * Argument order is id, value, num, price, specName, specNameValue, which differs from field
     * order. All six are Strings, so a swapped pair compiles silently; for example, passing num
     * where value belongs stores the count in value.
     */
    public SelectGoodSpecEntity(String id, String value, String num, String price, String specName, String specNameValue) {
        this.id = id;
        this.value = value;
        this.num = num;
        this.price = price;
        this.specName = specName;
        this.specNameValue = specNameValue;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getSpecNameValue() {
        return specNameValue;
    }

    public void setSpecNameValue(String specNameValue) {
        this.specNameValue = specNameValue;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
