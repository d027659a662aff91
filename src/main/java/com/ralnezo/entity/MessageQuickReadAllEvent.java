/*
 * Carries one message string fixed by the only constructor. With no no-arg constructor, every
 * instance starts with the caller's value, which may be null.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class MessageQuickReadAllEvent implements Serializable {
    private String msg;

    public MessageQuickReadAllEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
