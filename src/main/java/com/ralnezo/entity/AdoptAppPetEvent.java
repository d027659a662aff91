/*
 * Wraps one message String; the only constructor requires it, and setMsg can replace it later.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class AdoptAppPetEvent implements Serializable {
    private String msg;

    public AdoptAppPetEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
