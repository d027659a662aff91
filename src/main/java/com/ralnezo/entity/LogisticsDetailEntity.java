/*
 * Holds an acceptStation text and an acceptTime, both as raw Strings. The class compares nothing,
 * so ordering entries by time requires parsing acceptTime elsewhere.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class LogisticsDetailEntity implements Serializable {
    private String acceptStation;
    private String acceptTime;

    public String getAcceptStation() {
        return acceptStation;
    }

    public void setAcceptStation(String acceptStation) {
        this.acceptStation = acceptStation;
    }

    public String getAcceptTime() {
        return acceptTime;
    }

    public void setAcceptTime(String acceptTime) {
        this.acceptTime = acceptTime;
    }
}
