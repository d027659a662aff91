/*
 * Holds one message string passed to the constructor; setMsg can replace it afterwards, null
 * included.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class ServiceEvent implements Serializable {
    private String msg;

    public ServiceEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
