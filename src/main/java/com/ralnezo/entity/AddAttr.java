/*
 * Carries one attribute value string, used inside AddAllAttr's list.
 */
package com.ralnezo.entity;

public class AddAttr {
    public String value;
}
