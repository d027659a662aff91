/*
 * Picker item holding an area name and code; the picker shows getPickerViewText, which returns the
 * name.
 */
package com.ralnezo.entity;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * @ClassName PickerArea
 */
public class PickerArea implements IPickerViewData {
    /**
     * Both fields start as empty strings, so an unset name or code reads "" rather than null; the
     * one-argument constructor leaves the code empty.
     */
    private String areaname = "";
    private String areacode = "";

    public PickerArea() {
    }


    public PickerArea(String areaname) {
        this.areaname = areaname;
    }


    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }

    public String getAreacode() {
        return areacode;
    }

    @Override
    public String getPickerViewText() {
        return this.areaname;
    }
}
