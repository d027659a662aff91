/*
 * Provides a city node in a province, city, area tree for a picker view. The list of PickerArea
 * items gives the next level down. Implementing IPickerViewData lets the picker library read a
 * display label from each item. Both fields start null.
 */
package com.ralnezo.entity;

import com.contrarywind.interfaces.IPickerViewData;
import java.io.Serializable;
import java.util.List;

public class PickerCity implements Serializable, IPickerViewData {
    private List<PickerArea> area;
    private String cityname;

    public List<PickerArea> getArea() {
        return area;
    }

    public void setArea(List<PickerArea> area) {
        this.area = area;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    /**
     * Returns cityname as the label shown in the picker wheel. A city with no name set returns
     * null.
     */
    @Override
    public String getPickerViewText() {
        return cityname;
    }
}
