/*
 * Holds a single name string.
 */
package com.ralnezo.entity;

public class HotBean {
    public String name;
}
