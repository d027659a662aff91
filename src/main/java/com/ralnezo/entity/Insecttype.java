/*
 * Supplies an IPickerViewData entry made of an int id and a name.
 */
package com.ralnezo.entity;

import com.contrarywind.interfaces.IPickerViewData;
import java.io.Serializable;

public class Insecttype implements Serializable, IPickerViewData {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The picker shows only the name, and a null name is passed through unchanged.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
