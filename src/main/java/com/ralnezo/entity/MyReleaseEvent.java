/*
 * Holds one message string set by the only constructor. setMsg can replace it later, and nothing
 * here reads or checks its content.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class MyReleaseEvent implements Serializable {
    private String msg;

    public MyReleaseEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
