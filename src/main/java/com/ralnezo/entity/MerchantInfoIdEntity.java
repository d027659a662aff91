/*
 * Holds one id string in a serializable object; the field stays null until setId is called.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class MerchantInfoIdEntity implements Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
