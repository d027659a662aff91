/*
 * Pairs an int id with a reason text. The id reads 0 until set, so an unset id looks the same as a
 * real id of 0.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class ReturnReasonEntity implements Serializable {
    private int id;
    private String reason;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
