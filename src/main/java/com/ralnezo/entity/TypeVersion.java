/*
 * Pairs a boxed id with a boxed type code.
 */
package com.ralnezo.entity;

public class TypeVersion {
    public Integer id;
    public Integer type;
}
