/*
 * Holds an entry with a code, a name, a freight type, an mType value and an edit flag. The strings
 * start null and edit starts false. Boolean edit uses the isEdit accessor, while the other fields
 * use get and set.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class ProEntity implements Serializable {
    private String code;
    /**
     * edit is a primitive boolean, so it reads false until setEdit(true) is called. It has no
     * separate unset state.
     */
    private boolean edit;
    private String freightType;
    private String mType;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public String getFreightType() {
        return freightType;
    }

    public void setFreightType(String freightType) {
        this.freightType = freightType;
    }

    /**
     * The accessor names keep the field's lowercase m, as getmType and setmType. Code that finds
     * properties by getter name has to use this spelling.
     */
    public String getmType() {
        return mType;
    }

    public void setmType(String mType) {
        this.mType = mType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
