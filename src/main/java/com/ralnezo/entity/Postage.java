/*
 * Wraps one postage amount as a boxed double.
 */
package com.ralnezo.entity;

public class Postage {
    public Double postage;
}
