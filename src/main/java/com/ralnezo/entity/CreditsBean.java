/*
 * Holds the total and current integral amounts as boxed doubles, which are null when unset.
 */
package com.ralnezo.entity;

public class CreditsBean {

    public Double totalIntegral;
    public Double currentIntegral;
}
