/*
 * Carries one count as a String, so callers parse it before numeric use.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class CouponsCountEntity implements Serializable {
    private String count;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
