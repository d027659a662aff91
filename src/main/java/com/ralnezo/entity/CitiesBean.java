/*
 * An empty Serializable holder whose only member is an empty nested DatasBean class.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class CitiesBean implements Serializable {

    public static class DatasBean implements Serializable {
    }
}
