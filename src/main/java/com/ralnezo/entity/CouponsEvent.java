/*
 * Wraps one extra string. There is no no-arg constructor, so every instance is built with a value.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class CouponsEvent implements Serializable {
    private String extra;

    public CouponsEvent(String extra) {
        this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
