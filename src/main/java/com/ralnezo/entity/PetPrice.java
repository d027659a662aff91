/*
 * Holds a minimum and a maximum price, both as strings.
 */
package com.ralnezo.entity;

public class PetPrice {
    public String minPrice;
    public String maxPrice;
}
