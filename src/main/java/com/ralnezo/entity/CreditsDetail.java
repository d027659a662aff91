/*
 * One integral record: ct, a description, and a score held as a double.
 */
package com.ralnezo.entity;

public class CreditsDetail {
    public String ct;
    public String description;
    public Double score;
}
