/*
 * Holds one trace entry's station, time and remark as strings.
 */
package com.ralnezo.entity;

public class TracesBean {

    public String AcceptStation;
    public String AcceptTime;
    public String Remark;
}
