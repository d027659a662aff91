/*
 * Provides the top node in a province, city, area tree for a picker view. Its city list holds the
 * PickerCity children, and each of those holds its own area list. Implementing IPickerViewData
 * lets the picker library ask every item for its display text.
 */
package com.ralnezo.entity;

import com.contrarywind.interfaces.IPickerViewData;
import java.io.Serializable;
import java.util.List;

public class PickerProvince implements Serializable, IPickerViewData {
    private List<PickerCity> city;
    private String provincename;

    public List<PickerCity> getCity() {
        return city;
    }

    public void setCity(List<PickerCity> city) {
        this.city = city;
    }

    public String getProvincename() {
        return provincename;
    }

    public void setProvincename(String provincename) {
        this.provincename = provincename;
    }

    /**
     * Returns provincename as the picker label. This is null if setProvincename was never called.
     */
    @Override
    public String getPickerViewText() {
        return provincename;
    }
}
