/*
 * Serializable bean with a single int status, which reads 0 until setStatus is called.
 */
package com.ralnezo.location;

import java.io.Serializable;

public class MyLocationBean implements Serializable {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
